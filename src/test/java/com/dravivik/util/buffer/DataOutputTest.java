/*
 * Checks that three DataOutput writers (BufferedDataOutput, OutputStreamDataOutput and
 * RandomAccessByteBufferDataOutput) each produce exactly the bytes DataOutputStream writes for the
 * Mix sequence, that close writes buffered bytes out, and that writeUTF enforces its length limit.
 */
package com.dravivik.util.buffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.UTFDataFormatException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class DataOutputTest
{
    @Test
    void eachWriterGivesTheBytesOfDataOutputStream() throws Exception
    {
        byte[] expected = Mix.expected();

        ByteArrayOutputStream a = new ByteArrayOutputStream();
        // Mix.TEXT alone is longer than this 16-byte buffer, so writes must cross buffer
        // boundaries.
        BufferedDataOutput buffered = new BufferedDataOutput(new DataOutputStream(a), 16);
        Mix.write(buffered);
        buffered.flush();
        assertArrayEquals(expected, a.toByteArray());

        ByteArrayOutputStream c = new ByteArrayOutputStream();
        OutputStreamDataOutput stream = new OutputStreamDataOutput(c, 16);
        Mix.write(stream);
        stream.flush();
        assertArrayEquals(expected, c.toByteArray());

        RandomAccessByteBuffer r = new RandomAccessByteBuffer(32);
        RandomAccessByteBufferDataOutput random = new RandomAccessByteBufferDataOutput(16, r);
        Mix.write(random);
        random.flush();
        // Writing started at position 0, so getPosition is the count of bytes written; seek(0) is
        // needed before reading them back.
        byte[] got = new byte[r.getPosition()];
        r.seek(0);
        r.read(got, 0, got.length);
        assertArrayEquals(expected, got);
    }

    @Test
    void closeWritesWhatIsStillBuffered() throws Exception
    {
        ByteArrayOutputStream a = new ByteArrayOutputStream();
        BufferedDataOutput out = new BufferedDataOutput(new DataOutputStream(a), 16);
        out.writeInt(0x01020304);
        out.close();
        assertArrayEquals(new byte[] {1, 2, 3, 4}, a.toByteArray());
    }

    @Test
    void writeUTFRejectsMoreThan65535EncodedBytes()
    {
        // 21846 euro signs at 3 bytes each encode to 65538 bytes, just past the 65535 that the
        // 2-byte length allows; 21845 would fit exactly.
        char[] c = new char[21846];
        Arrays.fill(c, '\u20ac');
        BufferedDataOutput out = new BufferedDataOutput(new DataOutputStream(new ByteArrayOutputStream()), 16);
        assertThrows(UTFDataFormatException.class, () -> out.writeUTF(new String(c)));
    }
}
