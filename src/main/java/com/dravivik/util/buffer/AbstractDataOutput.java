package com.dravivik.util.buffer;

import com.dravivik.util.Data;

import java.io.DataOutput;
import java.io.IOException;
import java.io.UTFDataFormatException;

/**
 * Collects writes in b and calls the subclass's drain methods to empty it; bo counts the bytes
 * held and bs is the usable size.
 */
public abstract class AbstractDataOutput
implements DataOutput, Position
{


    /**
	 * Constructor.
	 *
	 *
	 * @param bufferSize_ Buffer size to use (at least 8 bytes).
	 */

  public AbstractDataOutput(int bufferSize_)
    {
        // At least 8 bytes, so a long or double always fits after one drain; a size of 0 gives 8.
        b = new byte[Math.max(bufferSize_, 8)];
        bo = 0;
      bs = b.length;

        utf = new UTFBuffer();
    }


    /**
	 * Return current position.
	 *
	 *
	 * @return Number of bytes written to the buffer.
	 */

    public int position()
    {
        // The drain methods reset bo to 0, so this counts bytes since the last drain, not since
        // the start.
        return bo;
    }


    /**
	 * Close buffered stream.
	 *
	 *
	 * @exception IOException If any.
	 */

    public void close() throws IOException
    {
        // Buffered bytes are drained first, so nothing written before close is lost.
        drain();
        b = null;
	bo = 0;
        bs = 0;
    }


    /**
	 * Write the specified amount of bytes to this output stream.
	 *
	 *
	 * @param x    Array with data to write.
	 * @param off  Offset from where data will be copied.
	 * @param len  Length of the data to copy and write to the stream.
	 *
	 * @exception IOException Forwarded.
	 */

    public void write(byte[] x, int off, int len) throws IOException
    {
      // Check if len is larger we need to drain anyway
      if (len < bs && (bo + len) <= bs) {
        System.arraycopy(x, off, b, bo, len);
        bo += len;
      } else {
        // Blocks as large as the buffer, or larger, skip the copy and go through drain with the
        // array.
        drain(x, off, len);
      }
    }


    /**
	 * Write the specified array of bytes to this output stream.
	 *
	 * @param x      Array with data to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void write(byte[] x) throws IOException
    {
      this.write(x, 0, x.length);
    }


    /**
	 * Write a single byte of data.
	 *
	 *
	 * @param x           Data to write.
	 *
	 * @exception IOException Forwarded.
	 */

  public void write(int x) throws IOException
    {
            // After a drain bo is 0, so one byte always fits.
            if (bo >= bs)
                drain();

            b[bo++] = (byte) x;
    }


    /**
	 * Write a single boolean.
	 *
	 *
	 * @param v           Value to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeBoolean(boolean v) throws IOException
    {
        if (bo >= bs)
                drain();

        Data.setBoolean(b, bo++, v);
    }


    /**
	 * Write a single byte.
	 *
	 *
	 * @param v           Data byte to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeByte(int v) throws IOException
    {
        if (bo >= bs)
                drain();

            b[bo++] = (byte) v;
    }


    /**
	 * Write the low byte of each char of a String.
	 *
	 *
	 * @param s           String to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeBytes(String s) throws IOException
    {
      for (int i = 0; i < s.length(); i++)
        this.write(s.charAt(i));
    }


    /**
	 * Write a single char.
	 *
	 *
	 * @param v           Character to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeChar(int v) throws IOException
    {
            // Two bytes are needed; a drain frees the whole buffer of at least 8.
            if (bo + 2 > bs)
                  drain();

            Data.setChar(b, bo, (char) v);

            bo += 2;
    }


    /**
	 * Write a String.
	 *
	 *
	 * @param s           String to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeChars(String s) throws IOException
    {
      int sl = s.length();

      int i = 0;

      while (i < sl)
        {
          // p is how many whole chars fit in the space left; e.g. bs 8, bo 5 gives 1, and bo 7
          // gives 0, which forces a drain.
          int p = (bs - bo) / 2;

          if (p < 1)
            {
              drain();

              p = (bs - bo) / 2;
            }

          // Writes at most p chars per pass so setChar never runs past bs.
          int l = Math.min(sl - i, p);

          for (int j = 0; j < l; j++)
            {
              Data.setChar(b, bo, s.charAt(i++));

              bo += 2;
            }
        }
    }


    /**
	 * Write a single double.
	 *
	 *
	 * @param v           Value to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeDouble(double v) throws IOException
    {
            if ((bo + 8) > bs)
              drain();

            Data.setDouble(b, bo, v);

            bo += 8;
    }


    /**
	 * Write a single float.
	 *
	 *
	 * @param v           Value to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeFloat(float v) throws IOException
    {
            if ((bo + 4) > bs)
                drain();

            Data.setFloat(b, bo, v);

            bo += 4;
    }


    /**
	 * Write a single int.
	 *
	 *
	 * @param v           Value to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeInt(int v) throws IOException
    {
            if ((bo + 4) > bs)
                drain();

            Data.setInt(b, bo, v);

            bo += 4;
    }


    /**
	 * Write a single long.
	 *
	 *
	 * @param v           Value to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeLong(long v) throws IOException
    {
            if ((bo + 8) > bs)
                drain();

            Data.setLong(b, bo, v);

            bo += 8;
    }


    /**
	 * Write a single short.
	 *
	 *
	 * @param v           Value to write.
	 *
	 * @exception IOException Forwarded.
	 */

    public void writeShort(int v) throws IOException
    {
            if ((bo + 2) > bs)
                drain();

            Data.setShort(b, bo, (short) v);

            bo += 2;
    }


    /**
	 * Write a single String using UTF-8 encoding (and writing the length
	 * as a short beforehand).
	 *
	 *
	 * @param s           String to write.
	 *
	 * @exception IOException Forwarded.
	 */

  public void writeUTF(String s) throws IOException
  {
    // The length is in encoded bytes; above 65535 it cannot fit the 2-byte prefix written by
    // writeChar.
    int l = (int) utf.getUTFLength(s);

    if (l > 65535)
      throw new UTFDataFormatException();

    writeChar(l);

    if ((bo + l) > bs)
      {
        drain();

        // A string longer than the whole buffer gets a new array of 1.5 times its length, e.g.
        // 1000 bytes gives 1500; the old one was just drained, so nothing is lost.
        if (l > bs)
          {
            bs = (l * 3) / 2;

            b = new byte[bs];
          }
      }

    // Advances bo by the byte count that writeUTF returns.
    bo += utf.writeUTF(s, b, bo);
  }


    /**
     * Must write out b up to bo and set bo to 0; every writer relies on the space this frees.
     */
    protected abstract void drain() throws IOException;


    /**
     * Must write the buffered bytes before x so that output keeps the order of the writes.
     */
    protected abstract void drain(byte[] x, int off, int len) throws IOException;


    // Fields

    protected byte[] b;

    /**
     * Number of bytes currently buffered, from index 0.
     */
    protected int bo;

  /**
   * Equal to b.length while open; set to 0 by close.
   */
  protected int bs;

  protected UTFBuffer utf;


}
