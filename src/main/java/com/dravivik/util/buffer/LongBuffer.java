package com.dravivik.util.buffer;

/**
 * A buffer with long data.
 *
 *
 */

public interface LongBuffer extends Buffer
{
    /**
     * Returns the backing array as long[]; offset() and length() still apply.
     */
    long[] longs();
}
