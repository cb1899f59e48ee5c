package com.dravivik.util.buffer;

/**
 * A buffer with char data.
 *
 *
 */

public interface CharBuffer extends Buffer
{
    /**
     * Returns the backing array as char[]; offset() and length() still apply.
     */
    char[] charArray();
}
