package com.dravivik.util.buffer;

import com.dravivik.util.Data;

import java.io.DataInput;
import java.io.IOException;

/**
 * Reads from b and calls the subclass's stream method when it runs short; bo is the next index
 * to read and bs the index where the readable bytes end.
 */
public abstract class AbstractDataInput
implements DataInput
{


    public AbstractDataInput()
    {
        utf = new UTFBuffer();
    }


    /**
     * Copies what is readable, then asks stream for the rest.
     */
    public void readFully(byte[] x, int off, int len) throws IOException
    {
        int n = bs - bo;

        if (n < len)
          {
            System.arraycopy(b, bo, x, off, n);
            bo += n;
            off += n;
            len -= n;

            stream(len);
          }

        System.arraycopy(b, bo, x, off, len);
        bo += len;
    }


    public void readFully(byte[] x) throws IOException
    {
        readFully(x, 0, x.length);
    }


    /**
     * Skips at most the bytes that are readable now, and says how many.
     */
    public int skipBytes(int n) throws IOException
    {
        int k = Math.max(0, Math.min(n, bs - bo));

        bo += k;

        return k;
    }


    public boolean readBoolean() throws IOException
    {
        int i = take(1);

        return Data.getBoolean(b, i);
    }


    public byte readByte() throws IOException
    {
        int i = take(1);

        return b[i];
    }


    public int readUnsignedByte() throws IOException
    {
        return readByte() & 0xFF;
    }


    public short readShort() throws IOException
    {
        int i = take(2);

        return Data.getShort(b, i);
    }


    public int readUnsignedShort() throws IOException
    {
        return readChar();
    }


    public char readChar() throws IOException
    {
        int i = take(2);

        return Data.getChar(b, i);
    }


    public int readInt() throws IOException
    {
        int i = take(4);

        return Data.getInt(b, i);
    }


    public long readLong() throws IOException
    {
        int i = take(8);

        return Data.getLong(b, i);
    }


    public float readFloat() throws IOException
    {
        int i = take(4);

        return Data.getFloat(b, i);
    }


    public double readDouble() throws IOException
    {
        int i = take(8);

        return Data.getDouble(b, i);
    }


    public String readLine() throws IOException
    {
        throw new UnsupportedOperationException();
    }


    /**
     * Reads the 2-byte unsigned length that writeUTF puts first, then that many encoded bytes.
     */
    public String readUTF() throws IOException
    {
        StringBuffer sbuf = new StringBuffer();

        utf.readUTF(this, sbuf, readUnsignedShort());

        return sbuf.toString();
    }


    /**
     * Makes n bytes readable, moves bo past them and returns the index of the first; b is read
     * only after this, since stream may replace it.
     */
    private int take(int n) throws IOException
    {
        if (bo + n > bs)
            stream(n);

        bo += n;

        return bo - n;
    }


    /**
     * Must make at least minimum bytes readable from bo, or throw.
     */
    protected abstract void stream(int minimum) throws IOException;


    // Fields

    protected byte[] b;

    /**
     * Index of the next byte to read.
     */
    protected int bo;

    /**
     * Index where the readable bytes end.
     */
    protected int bs;

    protected UTFBuffer utf;


}
