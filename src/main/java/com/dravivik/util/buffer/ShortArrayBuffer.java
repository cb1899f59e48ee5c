/*
 * Wraps a short array with an offset and length as a ShortBuffer; nothing is copied, so array()
 * and shorts() return the same array the caller passed in.
 */
package com.dravivik.util.buffer;

/**
 * Array of short
 *
 * @see          com.dravivik.util.buffer.ShortBuffer
 * @see          com.dravivik.util.buffer.Buffer
 */
public final class ShortArrayBuffer implements ShortBuffer {

    private short[] buf;

    private int ofs;

    private int len;

    public ShortArrayBuffer(short[] buf, int ofs, int len) {
        this.buf = buf;
        this.ofs = ofs;
        this.len = len;
    }

    public ShortArrayBuffer(short[] buf) {
        // Whole-array view: offset 0, length buf.length.
        this(buf, 0, buf.length);
    }

    public Object array() {
        return buf;
    }

    public short[] shorts() {
        return buf;
    }

    public int length() {
        return len;
    }

    public int offset() {
        return ofs;
    }

}
