package com.dravivik.util.buffer;

/**
 * A buffer with byte data.
 *
 *
 */

public interface ByteBuffer extends Buffer
{
    /**
     * Returns the backing array as byte[]; offset() and length() still apply.
     */
    byte[] bytes();
}
