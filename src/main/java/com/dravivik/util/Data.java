package com.dravivik.util;

/**
 * Puts primitive values into byte arrays and takes them out again, big-endian as
 * java.io.DataOutput and DataInput have them.
 *
 *
 */

public final class Data
{


    private Data()
    {
    }


    public static void setBoolean(byte[] b, int off, boolean v)
    {
        b[off] = (byte) (v ? 1 : 0);
    }


    /**
     * Any byte but 0 reads as true.
     */
    public static boolean getBoolean(byte[] b, int off)
    {
        return b[off] != 0;
    }


    public static void setChar(byte[] b, int off, char v)
    {
        setShort(b, off, (short) v);
    }


    public static char getChar(byte[] b, int off)
    {
        return (char) getShort(b, off);
    }


    public static void setShort(byte[] b, int off, short v)
    {
        b[off] = (byte) (v >> 8);
        b[off + 1] = (byte) v;
    }


    public static short getShort(byte[] b, int off)
    {
        return (short) ((b[off] << 8) | (b[off + 1] & 0xFF));
    }


    public static void setInt(byte[] b, int off, int v)
    {
        setShort(b, off, (short) (v >> 16));
        setShort(b, off + 2, (short) v);
    }


    public static int getInt(byte[] b, int off)
    {
        return (getShort(b, off) << 16) | getChar(b, off + 2);
    }


    public static void setLong(byte[] b, int off, long v)
    {
        setInt(b, off, (int) (v >> 32));
        setInt(b, off + 4, (int) v);
    }


    public static long getLong(byte[] b, int off)
    {
        return ((long) getInt(b, off) << 32) | (getInt(b, off + 4) & 0xFFFFFFFFL);
    }


    /**
     * Float and double go through the int and long bits that DataOutput writes for them.
     */
    public static void setFloat(byte[] b, int off, float v)
    {
        setInt(b, off, Float.floatToIntBits(v));
    }


    public static float getFloat(byte[] b, int off)
    {
        return Float.intBitsToFloat(getInt(b, off));
    }


    public static void setDouble(byte[] b, int off, double v)
    {
        setLong(b, off, Double.doubleToLongBits(v));
    }


    public static double getDouble(byte[] b, int off)
    {
        return Double.longBitsToDouble(getLong(b, off));
    }


}
