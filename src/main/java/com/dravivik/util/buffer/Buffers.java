package com.dravivik.util.buffer;

/**
 * Some opreations on buffers like copying data between buffers.
 *
 *
 */

public final class Buffers
{


    private Buffers()
    {
    }


    /**
	 * Copies data between two buffers.
	 *
   *
	 * @param src    Buffer to copy data from.
   * @param srcOfs List position where the copy starts.
   * @param dst    Buffer to copy data to.
   * @param dstOfs List position where we start writing.
   * @param len    How many elements to copy.
   *
   * @exception ArrayIndexOutOfBoundsException If the copy failed because index
   *                                  was out of bounds.
	 */

  public static void copy(Buffer src, int srcOfs, Buffer dst, int dstOfs, int len)
    {
      // Offsets are relative to the buffer's own offset and checked against length(); e.g. offset
      // 10, length 5, srcOfs 2, len 3 copies array elements 12 to 14.
      int srcLen = src.length();

      if (srcOfs < 0)
        throw new ArrayIndexOutOfBoundsException("" + srcOfs + " < 0");

      // A negative len passes these checks and is left to System.arraycopy to reject.
      if ((srcOfs + len) > srcLen)
        throw new ArrayIndexOutOfBoundsException("" + (srcOfs + len) + " > " + srcLen);

      int dstLen = dst.length();

      if (dstOfs < 0)
        throw new ArrayIndexOutOfBoundsException("" + dstOfs + " < 0");

      if ((dstOfs + len) > dstLen)
        throw new ArrayIndexOutOfBoundsException("" + (dstOfs + len) + " > " + dstLen);

      // The arrays' component types must match, or System.arraycopy throws ArrayStoreException.
      System.arraycopy(src.array(), src.offset() + srcOfs,
		       dst.array(), dst.offset() + dstOfs, len);
    }


    /**
	 * Copies data from a buffer to an ordinary array.
	 *
   *
	 * @param src    Buffer to copy data from.
   * @param srcOfs List position where the copy starts.
   * @param dst    Array to copy data to.
   * @param dstOfs Position where we start writing.
   * @param len    How many elements to copy.
   *
   * @exception ArrayIndexOutOfBoundsException If the copy failed because index
   *                                  was out of bounds.
	 */

  public static void copy(Buffer src, int srcOfs, Object dst, int dstOfs, int len)
    {
      int srcLen = src.length();

      if (srcOfs < 0)
        throw new ArrayIndexOutOfBoundsException("" + srcOfs + " < 0");

      if ((srcOfs + len) > srcLen)
        throw new ArrayIndexOutOfBoundsException("" + (srcOfs + len) + " > " + srcLen);

      // dst is a raw array, so its bounds are checked only by System.arraycopy.
      System.arraycopy(src.array(), src.offset() + srcOfs,
		       dst, dstOfs, len);
    }


    /**
	 * Copies data from an ordinary array to a buffer.
	 *
   *
	 * @param src    Array to copy data from.
   * @param srcOfs Position where the copy starts.
   * @param dst    Buffer to copy data to.
   * @param dstOfs List position where we start writing.
   * @param len    How many elements to copy.
   *
   * @exception ArrayIndexOutOfBoundsException If the copy failed because index
   *                                  was out of bounds.
	 */

  public static void copy(Object src, int srcOfs, Buffer dst, int dstOfs, int len)
    {
      int dstLen = dst.length();

      if (dstOfs < 0)
        throw new ArrayIndexOutOfBoundsException("" + dstOfs + " < 0");

      if ((dstOfs + len) > dstLen)
        throw new ArrayIndexOutOfBoundsException("" + (dstOfs + len) + " > " + dstLen);

      // src is a raw array, so its bounds are checked only by System.arraycopy.
      System.arraycopy(src, srcOfs,
		       dst.array(), dst.offset() + dstOfs, len);
    }


}
