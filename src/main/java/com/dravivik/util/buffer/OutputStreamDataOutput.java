package com.dravivik.util.buffer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffers writes and passes them to an OutputStream in blocks.
 */
public class OutputStreamDataOutput extends AbstractDataOutput
{


    public OutputStreamDataOutput(OutputStream out_, int bufferSize_)
    {
        super(bufferSize_);

        out = out_;
    }


  protected void drain() throws IOException
  {
    if (bo > 0)
      {
	out.write(b, 0, bo);

	bo = 0;
      }
  }


  /**
   * Buffered bytes go out before x, so the stream keeps the order of writes.
   */
  protected void drain(byte[] x, int off, int len) throws IOException
  {
    if (bo > 0)
      {
	out.write(b, 0, bo);

	bo = 0;
      }

    out.write(x, off, len);
  }


  /**
   * Bytes still buffered are drained by super.close() first; out is set to null so a second close
   * does not close it again.
   */
  public void close() throws IOException
  {
    super.close();

    if (out != null)
      {
	out.close();

	out = null;
      }
  }


  /**
   * Drains the buffer into out, then flushes out.
   */
  public void flush() throws IOException
  {
    drain();

    out.flush();
  }


  // Fields

  private OutputStream out;


}
