/*
 * Declares three ways to read int data: one value, into an array slice, or through a
 * DataOutputStream.
 */
package com.dravivik.util.buffer;

import java.io.DataOutputStream;
import java.io.IOException;

public interface IntInput
{


    int read() throws IOException;


    void read(DataOutputStream out_, int len_) throws IOException;


    void read(int[] x, int off_, int len_) throws IOException;


}
