/*
 * Checks that ByteArrayDataInput reads DataOutputStream bytes from an inner offset and throws
 * EOFException once its end index is reached.
 */
package com.dravivik.util.buffer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.EOFException;

import org.junit.jupiter.api.Test;

class ByteArrayDataInputTest
{
    @Test
    void readsBackWhatDataOutputStreamWroteFromAnOffset() throws Exception
    {
        byte[] mix = Mix.expected();
        byte[] a = new byte[mix.length + 5];
        System.arraycopy(mix, 0, a, 3, mix.length);

        // The third argument is the end index, 3 + mix.length.
        ByteArrayDataInput in = new ByteArrayDataInput(a, 3, 3 + mix.length);
        Mix.check(in);
        assertThrows(EOFException.class, in::readByte);
    }

    @Test
    void stopsAtTheEndIndex() throws Exception
    {
        byte[] a = {0, 0, 1, 2, 3, 4, 5, 6};
        ByteArrayDataInput in = new ByteArrayDataInput(a, 2, 6);
        assertEquals(0x0102, in.readShort());
        // Only indices 4 and 5 remain, fewer than the 4 that readInt needs.
        assertThrows(EOFException.class, in::readInt);
        // skipBytes stops at the 2 readable bytes instead of throwing.
        assertEquals(2, in.skipBytes(10));
        assertThrows(EOFException.class, () -> in.readFully(new byte[1]));
    }
}
