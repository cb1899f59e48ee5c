/*
 * Forwards bytes handed to drain into a RandomAccessByteBuffer, which writes them at its current
 * position and allocates new chunks as needed. The target can be swapped with setByteBuffer, and
 * flush pushes out pending bytes through drain.
 */
package com.dravivik.util.buffer;

import java.io.IOException;

/**
 * DataOutput implementation that drains into a RandomAccessByteBuffer
 *
 * @see AbstractDataOutput
 * @see RandomAccessByteBuffer
 */
public class RandomAccessByteBufferDataOutput extends AbstractDataOutput {

    private RandomAccessByteBuffer buf;


    public RandomAccessByteBufferDataOutput(int bufferSize, RandomAccessByteBuffer buf) {
        super(bufferSize);
        setByteBuffer(buf);
    }


    public RandomAccessByteBuffer getByteBuffer() {
        return buf;
    }


    public void setByteBuffer(RandomAccessByteBuffer newBuf) {
        this.buf = newBuf;
    }


    @Override
    protected void drain() throws IOException {
        if(bo > 0) {
            buf.write(b, 0, bo);
            bo = 0;
        }
    }


    @Override
    protected void drain(byte[] x, int off, int len) throws IOException {
        // Bytes 0..bo of b are written first so they stay ahead of x in the target buffer.
        if(bo > 0) {
            buf.write(b, 0, bo);
            bo = 0;
        }
        buf.write(x, off, len);
    }


    public void flush() throws IOException {
        drain();
    }

}
