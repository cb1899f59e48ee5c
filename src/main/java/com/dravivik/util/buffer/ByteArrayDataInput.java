/*
 * Reads from a caller-supplied byte array slice set by setBuffer; stream always throws
 * EOFException, as there is no other source of bytes.
 */
package com.dravivik.util.buffer;

import java.io.EOFException;
import java.io.IOException;

public class ByteArrayDataInput extends AbstractDataInput
{
	public ByteArrayDataInput () {}

  public ByteArrayDataInput(byte[] b_, int bo_, int bs_)
  {
    this();

    setBuffer(b_, bo_, bs_);
  }


  public void setBuffer(byte[] b_, int bo_, int bs_)
  {
    b = b_;
    bo = bo_;
    bs = bs_;
  }


  protected void stream(int minimum) throws IOException
  {
    throw new EOFException("End of stream reached.");
  }
}
