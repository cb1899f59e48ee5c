package com.dravivik.util.buffer;

/**
 * A buffer with double data.
 *
 *
 */

public interface DoubleBuffer extends Buffer
{
    /**
     * Returns the backing array as double[]; offset() and length() still apply.
     */
    double[] doubles();
}
