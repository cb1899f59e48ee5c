package com.dravivik.util.buffer;

/**
 * A buffer with int data.
 *
 *
 */

public interface IntBuffer extends Buffer
{
    /**
     * Returns the backing array as int[]; offset() and length() still apply.
     */
    int[] ints();
}
