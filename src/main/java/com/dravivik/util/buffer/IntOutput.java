/*
 * Declares three ways to write int data: one value, an array slice, or from a DataInputStream.
 */
package com.dravivik.util.buffer;

import java.io.DataInputStream;
import java.io.IOException;

public interface IntOutput
{


    void write(int x_) throws IOException;


    void write(DataInputStream in, int len_) throws IOException;


    void write(int[] x, int off_, int len_) throws IOException;


}
