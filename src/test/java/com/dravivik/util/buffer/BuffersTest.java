/*
 * Tests Buffers.copy between IntArrayBuffer windows and plain int arrays, where an
 * IntArrayBuffer(array, offset, length) exposes part of its array and copy positions count from
 * the window start; ranges outside a window and mismatched element types must throw.
 */
package com.dravivik.util.buffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BuffersTest
{
    @Test
    void copiesBetweenWindowsAndArrays()
    {
        // The window starts at index 2 and has length 4, so positions 0 to 3 hold 2, 3, 4, 5.
        IntArrayBuffer src = new IntArrayBuffer(new int[] {0, 1, 2, 3, 4, 5, 6, 7}, 2, 4);
        int[] d = new int[8];
        IntArrayBuffer dst = new IntArrayBuffer(d, 3, 4);

        // Source position 1 is value 3, and destination position 2 is d[3 + 2], so 3 and 4 land in
        // d[5] and d[6].
        Buffers.copy(src, 1, dst, 2, 2);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 3, 4, 0}, d);

        int[] plain = new int[4];
        Buffers.copy(src, 1, plain, 1, 3);
        assertArrayEquals(new int[] {0, 3, 4, 5}, plain);

        // Window position 0 of dst is d[3].
        Buffers.copy(new int[] {9, 8}, 0, dst, 0, 2);
        assertArrayEquals(new int[] {0, 0, 0, 9, 8, 3, 4, 0}, d);
    }

    @Test
    void rejectsRangesOutsideTheWindowAndOtherTypes()
    {
        IntArrayBuffer src = new IntArrayBuffer(new int[8], 2, 4);
        IntArrayBuffer dst = new IntArrayBuffer(new int[8], 0, 4);

        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Buffers.copy(src, -1, dst, 0, 1));
        // 3 plus 2 passes the window length 4 even though the backing array of 8 has room at index
        // 6, so the check is against the window.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Buffers.copy(src, 3, dst, 0, 2));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Buffers.copy(src, 0, dst, -1, 1));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Buffers.copy(src, 0, dst, 3, 2));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Buffers.copy(src, 3, new int[8], 0, 2));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Buffers.copy(new int[8], 0, dst, 3, 2));
        // An int window cannot be copied into a char buffer.
        assertThrows(ArrayStoreException.class,
                     () -> Buffers.copy(src, 0, new CharArrayBuffer(new char[4]), 0, 1));
    }
}
