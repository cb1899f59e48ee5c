/*
 * Buffers writes in the inherited array and passes them to a wrapped DataOutput; flush writes out
 * pending bytes, and close does the same but leaves the wrapped output open.
 */
package com.dravivik.util.buffer;

import java.io.DataOutput;
import java.io.IOException;

public class BufferedDataOutput extends AbstractDataOutput
{


    public BufferedDataOutput(DataOutput out_, int bufferSize_)
    {
        super(bufferSize_);

        out = out_;
    }


    protected void drain() throws IOException
    {
        if (bo > 0) {
            out.write(b, 0, bo);
	    bo = 0;
	  }
    }


    /**
     * Pending bytes go out first so the output order is kept.
     */
    protected void drain(byte[] x, int off, int len) throws IOException
    {
      if (bo > 0) {
        out.write(b, 0, bo);
	bo = 0;
      }

      out.write(x, off, len);
    }


    public void close() throws IOException
    {
        super.close();
    }


    public void flush() throws IOException
    {
        drain();
    }


    // Fields

    private DataOutput out;
}
