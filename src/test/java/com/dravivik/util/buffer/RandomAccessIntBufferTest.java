/*
 * Tests RandomAccessIntBuffer built with chunk size 4. It fills the buffer from int arrays, single
 * ints and a DataInputStream, then reads back across chunk boundaries, including into a
 * DataOutputStream. It also covers single writes and reads next to an array call that ends exactly
 * on a chunk boundary.
 */
package com.dravivik.util.buffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.jupiter.api.Test;

class RandomAccessIntBufferTest
{
    @Test
    void writesSeeksAndReadsAcrossChunks() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        for (int i = 10; i < 15; i++)
            data.writeInt(i);

        // Five big-endian ints, 20 bytes.
        byte[] tens = bytes.toByteArray();

        RandomAccessIntBuffer r = new RandomAccessIntBuffer(4);
        r.write(new int[] {0, 1, 2}, 0, 3);
        r.write(3);
        // Reads 5 ints into positions 4 to 8, so the position becomes 9.
        r.write(new DataInputStream(new ByteArrayInputStream(tens)), 5);
        assertEquals(9, r.getPosition());

        r.seek(6);
        // Position 6 is the third int from tens, 12.
        assertEquals(12, r.read());
        r.seek(2);
        int[] d = new int[5];
        // Positions 2 to 6 cross from the first chunk into the second.
        r.read(d, 0, 5);
        assertArrayEquals(new int[] {2, 3, 10, 11, 12}, d);

        r.seek(4);
        bytes.reset();
        // Writes positions 4 to 8 as ints, so the bytes must equal tens.
        r.read(data, 5);
        assertArrayEquals(tens, bytes.toByteArray());
    }

    @Test
    void singleIntsAfterAnArrayCallEndingOnAChunkBoundary()
    {
        RandomAccessIntBuffer r = new RandomAccessIntBuffer(4);
        r.write(new int[] {1, 2, 3, 4}, 0, 4);
        // The array write ended exactly at 4, so this int must start the next chunk.
        r.write(5);
        r.seek(0);
        int[] d = new int[5];
        r.read(d, 0, 5);
        assertArrayEquals(new int[] {1, 2, 3, 4, 5}, d);

        r = new RandomAccessIntBuffer(4);
        for (int i = 0; i < 8; i++)
            r.write(i);
        r.seek(0);
        r.read(d, 0, 4);
        // The array read ended at the chunk boundary, so the next single read comes from the
        // second chunk.
        assertEquals(4, r.read());
    }
}
