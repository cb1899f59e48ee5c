/*
 * Tests ObjBuf through a subclass that refuses object reads and writes. One test writes the Mix
 * values, a string, an id and a slice into a buffer created with size 0, rewinds and reads them
 * back. The other loads DataOutputStream bytes with setBuffer from an offset and reads them all.
 */
package com.dravivik.util.buffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ObjBufTest
{
    /** The library leaves readObject and writeObject to its caller. */
    static class Buf extends ObjBuf
    {
        Buf(int initSize)
        {
            super(initSize);
        }

        public Object readObject()
        {
            throw new UnsupportedOperationException();
        }

        public void writeObject(Object o)
        {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    void writesGrowFromNothingAndReadBack() throws Exception
    {
        // Starting at size 0 means the first write already has to grow the buffer.
        Buf o = new Buf(0);
        Mix.writeValues(o);
        o.writeUTF(Mix.TEXT);
        o.writeId(99L);
        o.write(Mix.BLOCK, 2, 5);

        // Rewinds so that reads start at the first written byte.
        o.position(0);
        Mix.checkValues(o);
        assertEquals(Mix.TEXT, o.readUTF());
        assertEquals(99L, o.readId());
        byte[] block = new byte[5];
        o.readFully(block);
        assertArrayEquals(new byte[] {Mix.BLOCK[2], Mix.BLOCK[3], Mix.BLOCK[4], Mix.BLOCK[5], Mix.BLOCK[6]}, block);
    }

    @Test
    void setBufferReadsDataOutputStreamBytesFromTheOffset() throws Exception
    {
        byte[] mix = Mix.expected();
        byte[] a = new byte[mix.length + 3];
        System.arraycopy(mix, 0, a, 3, mix.length);

        Buf o = new Buf(4);
        // Here the third argument is a length, mix.length, unlike the end index ByteArrayDataInput
        // takes.
        o.setBuffer(a, 3, mix.length);
        Mix.check(o);
        // Zero left shows the reads used exactly the given bytes.
        assertEquals(0, o.available());
    }
}
