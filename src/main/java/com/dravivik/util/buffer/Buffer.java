package com.dravivik.util.buffer;

/**
 * The basic interface that every buffer supports.
 *
 * A buffer is actually no more than a reference to an object with offset
 * and length information about the usable part of the underlying array.
 *
 * This data can then be used in arrayCopy calls for example.
 *
 *
 */

public interface Buffer
{
    Object array();

    /**
     * Usable elements start at offset() in array() and run for length() elements.
     */
    int offset();

    int length();
}
