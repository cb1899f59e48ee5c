/*
 * Declares three ways to write long data: one value, an array slice, or from a DataInputStream.
 */
package com.dravivik.util.buffer;

import java.io.DataInputStream;
import java.io.IOException;

public interface LongOutput
{


    void write(long x_) throws IOException;


    void write(DataInputStream in, int len_) throws IOException;


    void write(long[] x, int off_, int len_) throws IOException;


}
