/*
 * Holds a double array with an offset and length marking its usable part, as Buffers.copy reads
 * them; nothing checks that window against the array.
 */
package com.dravivik.util.buffer;

/**
 * Implementation of a DoubleArray-Buffer.
 *
 *
 */

public final class DoubleArrayBuffer implements DoubleBuffer
{


    public DoubleArrayBuffer(double[] buf_, int ofs_, int len_)
    {
        buf = buf_;
        ofs = ofs_;
        len = len_;
    }


    public DoubleArrayBuffer(double[] buf_)
    {
        // Covers the whole array: a 10-element array gives offset 0 and length 10.
        this(buf_, 0, buf_.length);
    }


    public Object array()
    {
        return buf;
    }


    public double[] doubles()
    {
        return buf;
    }


    public int length()
    {
        return len;
    }


    public int offset()
    {
        return ofs;
    }


    // Fields

    private double[] buf;

    private int ofs;

    private int len;


}
