package com.dravivik.util.buffer;

/**
 * A buffer with float data.
 *
 *
 */

public interface FloatBuffer extends Buffer
{
    /**
     * Returns the backing array as float[]; offset() and length() still apply.
     */
    float[] floats();
}
