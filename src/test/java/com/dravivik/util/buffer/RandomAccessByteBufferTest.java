/*
 * Tests RandomAccessByteBuffer built with chunk size 4. The tests cover writes and reads across
 * chunk boundaries, both directly and through its streams, and copying to and from streams. They
 * also cover the error thrown for reads past the stored chunks, where the input stream ends, and
 * writing into a caller's array given with setBuffer.
 */
package com.dravivik.util.buffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;

import org.junit.jupiter.api.Test;

class RandomAccessByteBufferTest
{
    @Test
    void writesSeeksAndReadsAcrossChunks() throws Exception
    {
        RandomAccessByteBuffer r = new RandomAccessByteBuffer(4);
        r.write(new byte[] {0, 1, 2, 3, 4, 5}, 0, 6);
        r.write((byte) 6);
        r.getOutputStream().write(new byte[] {7, 8, (byte) 200});
        // 6 + 1 + 3 bytes written from position 0.
        assertEquals(10, r.getPosition());

        r.seek(5);
        byte[] b = new byte[3];
        // Positions 5 to 7 come from three separate writes.
        r.read(b, 0, 3);
        assertArrayEquals(new byte[] {5, 6, 7}, b);
        r.seek(2);
        assertEquals(2, r.read());
        r.seek(9);
        // Byte 200 is stored as a negative byte; InputStream.read returns it as 200.
        assertEquals(200, r.getInputStream().read());
        r.seek(3);
        // Positions 3 to 5 cross the chunk boundary at 4.
        assertEquals(3, r.getInputStream().read(b, 0, 3));
        assertArrayEquals(new byte[] {3, 4, 5}, b);
    }

    @Test
    void copiesStreamsInAndOut() throws Exception
    {
        RandomAccessByteBuffer r = new RandomAccessByteBuffer(4);
        r.write(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6, 7}), 7);
        r.seek(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        r.read(out, 5);
        assertArrayEquals(new byte[] {2, 3, 4, 5, 6}, out.toByteArray());

        // Asking for 3 bytes from a stream holding 2 fails with EOFException.
        assertThrows(EOFException.class, () -> r.write(new ByteArrayInputStream(new byte[2]), 3));
    }

    @Test
    void readingPastTheLastChunkFails()
    {
        RandomAccessByteBuffer r = new RandomAccessByteBuffer(4);
        r.write(new byte[4], 0, 4);
        r.seek(0);
        // Past the last chunk this read throws ArrayIndexOutOfBoundsException, not EOFException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> r.read(new byte[9], 0, 9));
        assertThrows(ArrayIndexOutOfBoundsException.class, r::read);
    }

    @Test
    void theStreamEndsAtTheLastChunkAndAWriteThereAppends() throws Exception
    {
        RandomAccessByteBuffer r = new RandomAccessByteBuffer(4);
        r.write(new byte[] {1, 2, 3, 4, 5}, 0, 5);
        r.seek(2);
        // From position 2 the stream gives positions 2 to 7, up to the end of the second 4-byte
        // chunk, though only 5 bytes were written.
        assertEquals(6, r.getInputStream().read(new byte[10], 0, 10));
        assertEquals(-1, r.getInputStream().read());
        // The reads left the position at 8, so this byte goes there.
        r.write((byte) 9);
        r.seek(8);
        assertEquals(9, r.read());
    }

    @Test
    void setBufferWritesIntoTheCallersArray()
    {
        byte[] a = new byte[6];
        RandomAccessByteBuffer r = new RandomAccessByteBuffer(4);
        // Offset 2 counts as position 2 and only 3 bytes of the array are used.
        r.setBuffer(a, 2, 3);
        r.write(new byte[] {7, 8, 9, 10}, 0, 4);
        // The fourth byte, 10, is stored outside the array, since a[5] stays 0.
        assertArrayEquals(new byte[] {0, 0, 7, 8, 9, 0}, a);
        assertEquals(6, r.getPosition());
        r.seek(5);
        assertEquals(10, r.read());
        // Position 3 maps to a[3].
        r.seek(3);
        assertEquals(8, r.read());
    }
}
