package com.dravivik.util.buffer;

/**
 * Buffer of short data
 *
 * @see          java.io.DataInput
 * @see          java.io.DataOutput
 * @see          com.dravivik.util.buffer.Buffer
 */
public interface ShortBuffer extends Buffer {

    /**
     * Returns array of shorts
     */
    public short[] shorts();

}
