package com.dravivik.util.buffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.UTFDataFormatException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class UTFBufferTest
{
    /** 1-, 2- and 3-byte chars and char 0, which is written as C0 80. */
    static final String S = "a\u0000\u00e9\u20acbc\u07ff\u0800";

    @Test
    void encodesAndDecodesAsDataOutputStream() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeUTF(S);
        byte[] want = Arrays.copyOfRange(bytes.toByteArray(), 2, bytes.size());

        // Small buffers, so strings go through the char buffer in parts and the byte buffer grows.
        UTFBuffer u = new UTFBuffer(3, 2);
        assertEquals(want.length, u.getUTFLength(S));

        byte[] a = new byte[want.length + 1];
        assertEquals(want.length, u.writeUTF(S, a, 1));
        assertArrayEquals(want, Arrays.copyOfRange(a, 1, a.length));

        bytes.reset();
        assertEquals(want.length, u.writeUTF(S, new DataOutputStream(bytes)));
        assertArrayEquals(want, bytes.toByteArray());

        int[] len = new int[1];
        byte[] got = u.getUTF(S, len);
        assertArrayEquals(want, Arrays.copyOf(got, len[0]));

        StringBuffer sb = new StringBuffer();
        UTFBuffer.readUTF(a, 1, sb, want.length);
        assertEquals(S, sb.toString());

        sb.setLength(0);
        new UTFBuffer(3, 2).readUTF(new DataInputStream(new ByteArrayInputStream(want)), sb, want.length);
        assertEquals(S, sb.toString());
    }

    @Test
    void malformedInputIsRejected()
    {
        StringBuffer sb = new StringBuffer();
        assertThrows(UTFDataFormatException.class, () -> UTFBuffer.readUTF(new byte[] {'a', (byte) 0x80}, 0, sb, 2));
        assertThrows(UTFDataFormatException.class, () -> UTFBuffer.readUTF(new byte[] {(byte) 0xC3, 'a'}, 0, sb, 2));
        assertThrows(UTFDataFormatException.class,
                     () -> UTFBuffer.readUTF(new byte[] {(byte) 0xE2, (byte) 0x82, 'a'}, 0, sb, 3));
    }
}
