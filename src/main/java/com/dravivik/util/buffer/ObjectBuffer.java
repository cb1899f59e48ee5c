package com.dravivik.util.buffer;

/**
 * A buffer with Object data.
 *
 *
 */

public interface ObjectBuffer extends Buffer
{
    Object[] objects();
}
