/*
 * Declares three ways to read long data: one value, into an array slice, or through a
 * DataOutputStream.
 */
package com.dravivik.util.buffer;

import java.io.DataOutputStream;
import java.io.IOException;

public interface LongInput
{


    long read() throws IOException;


    void read(DataOutputStream out_, int len_) throws IOException;


    void read(long[] x, int off_, int len_) throws IOException;


}
