/*
 * Holds one fixed sequence of DataOutput calls, its reference bytes and its read-back check. write
 * runs the sequence, and expected runs it through java.io.DataOutputStream to get the bytes other
 * writers must match. check reads the values back in the same order and asserts each one, so any
 * change to write needs the matching change in check.
 */
package com.dravivik.util.buffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One mix of every DataOutput call, the bytes DataOutputStream writes for it, and its read-back.
 */
final class Mix
{
    /**
     * Contains 2- and 3-byte encoded characters and is longer than 16 bytes.
     */
    static final String TEXT = "h\u00e9llo \u20ac, a string longer than the 16-byte buffer";

    static final byte[] BLOCK = new byte[20];

    /**
     * i * 13 is cast to byte, so values from i = 10 (130) on wrap to negative bytes.
     */
    static
    {
        for (int i = 0; i < BLOCK.length; i++)
            BLOCK[i] = (byte) (i * 13);
    }

    static void write(DataOutput out) throws IOException
    {
        writeValues(out);
        // writeBytes keeps only the low byte of each char, so this is 3 bytes, decoded in check as
        // ISO-8859-1.
        out.writeBytes("ab\u00e9");
        // Each char takes 2 bytes and is read back with readChar.
        out.writeChars("xyz");
        out.writeUTF(TEXT);
        out.write(BLOCK);
        // check reads this slice together with BLOCK in one readFully of 25 bytes.
        out.write(BLOCK, 2, 5);
    }

    /** One value of each type; ObjBuf writes these too. */
    static void writeValues(DataOutput out) throws IOException
    {
        // Only the low 8 bits are written, so 0x1FF becomes 0xFF, which readUnsignedByte returns
        // as 255.
        out.write(0x1FF);
        out.writeBoolean(true);
        out.writeByte(-2);
        out.writeShort(-3);
        out.writeChar('\u20ac');
        out.writeInt(0x12345678);
        out.writeLong(-0x123456789ABCDEFL);
        out.writeFloat(1.5f);
        out.writeDouble(-2.25);
    }

    static byte[] expected() throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        write(new DataOutputStream(bytes));
        return bytes.toByteArray();
    }

    static void check(DataInput in) throws IOException
    {
        checkValues(in);
        byte[] abc = new byte[3];
        in.readFully(abc);
        assertEquals("ab\u00e9", new String(abc, "ISO-8859-1"));
        assertEquals('x', in.readChar());
        assertEquals('y', in.readChar());
        assertEquals('z', in.readChar());
        assertEquals(TEXT, in.readUTF());
        byte[] block = new byte[BLOCK.length + 5];
        // One readFully spans both block writes, so a reader must join them.
        in.readFully(block, 0, block.length);
        byte[] want = new byte[block.length];
        System.arraycopy(BLOCK, 0, want, 0, BLOCK.length);
        System.arraycopy(BLOCK, 2, want, BLOCK.length, 5);
        assertArrayEquals(want, block);
    }

    static void checkValues(DataInput in) throws IOException
    {
        assertEquals(0xFF, in.readUnsignedByte());
        assertEquals(true, in.readBoolean());
        assertEquals(-2, in.readByte());
        assertEquals(-3, in.readShort());
        assertEquals('\u20ac', in.readChar());
        assertEquals(0x12345678, in.readInt());
        assertEquals(-0x123456789ABCDEFL, in.readLong());
        assertEquals(1.5f, in.readFloat());
        assertEquals(-2.25, in.readDouble());
    }
}
