package com.dravivik.util.buffer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Dynamicly allocated integer-based buffer for random access input/output. <br>
 * Implemented methods to read/appent data from specified InputStream/OuputStream. <br>
 * Implemented methods to change logical buffer size. <br>
 */
public final class RandomAccessIntBuffer implements IntInput, IntOutput
{
    /**
     * Collection of integer buffers (int[])
     */
    private List<int[]> data = new ArrayList<int[]>();

    /**
     * <b>data.size()</b>, to adovid call to size()
     */
    private int bufCount = 0;

    /**
     * Current buffer
     */
    private int buf[];

    /**
     * Index of current buffer in 'data'
     */
    private int bufId = 0;

    /**
     * Start position of current buffer, in integers
     */
    private int bufOfs = 0;

    /**
     * Length of current buffer, in integers
     */
    private int bufLen = 0;

    /**
     * Current position in current buffer, in integers
     */
    private int bufPos = 0;

    /**
     * Minimal size of one buffer, in integers
     */
    private int incrementSize = 1024;


    /**
     * Creates new buffer with specified buffer increment step
     */
    public RandomAccessIntBuffer(int incrementSize) {
        this.incrementSize = incrementSize;

        // The first buffer is allocated here, so buf is never null.
        this.buf = new int[incrementSize];
        this.data.add(this.buf);
        this.bufId = 0;
        this.bufOfs = 0;
        this.bufLen = this.buf.length;
        this.bufPos = 0;
        this.bufCount = this.data.size();
    }


    /**
     * Returns current position in buffer
     */
    public int getPosition() {
        return this.bufOfs + this.bufPos;
    }


    /**
     * Switch to next buffer.
     * If next id is >= count and allocate = true, new buffer will be allocated. <br>
     * If next id is >= count and allocate = false, no actions made and false is returned <br>
     * Number of buffers will increased by 1
     */
    protected boolean nextBuffer(boolean allocate) {
        if((this.bufId + 1) >= this.bufCount) {
            if(allocate) {
                this.bufId++;
                this.bufOfs += this.bufLen;
                this.buf = new int[this.incrementSize];
                this.data.add(this.buf);
                this.bufCount++;
                this.bufLen = this.buf.length;
                this.bufPos = 0;
                return true;
            }
            else
                return false;
        }
        this.bufId++;
        // bufOfs grows by the old buffer's length before buf is replaced; e.g. leaving a full
        // 1024-int buffer gives bufOfs 1024.
        this.bufOfs += this.bufLen;
        this.buf = this.data.get(this.bufId);
        this.bufLen = this.buf.length;
        this.bufPos = 0;
        return true;
    }


    /**
     * Shift buffer back.
     * Number of buffers will not be changed.
     * If bufId is < 1 then false is returned and no actions made
     */
    protected boolean prevBuffer() {
        if(this.bufId < 1)
            return false;
        this.bufId--;
        this.buf = this.data.get(this.bufId);
        this.bufLen = this.buf.length;
        // bufLen is reloaded first so bufOfs drops by the length of the buffer being entered.
        this.bufOfs -= this.bufLen;
        this.bufPos = 0;
        return true;
    }

    /**
     * Read single int.
     */
    public int read() {
        // An array call that ended on a chunk boundary left bufPos at bufLen.
        if(this.bufPos >= this.bufLen)
            this.nextBuffer(false);
        int rc = this.buf[this.bufPos++];
        // This moves on without allocating. At the final buffer's end, bufPos stays at bufLen.
        if(this.bufPos >= this.bufLen)
            this.nextBuffer(false);
        return rc;
    }


    /**
     * Read all data from current position and specified number of ints
     */
    public void read(int[] dst, int ofs, int len) {
        // A len below 1 returns at once. The loop below needs len > 0 to make progress.
        if(len < 1)
            return;

        int num;

        for(;;) {
            // Unlike the byte version, running out while ints remain calls nextBuffer(true).
            // Reading past the end therefore allocates zero-filled buffers and returns zeros.
            num = Math.min(this.bufLen - this.bufPos, len);
            for(int c = 0; c < num; c++)
                dst[ofs++] = this.buf[this.bufPos++];
            len -= num;
            // The switch waits until more ints are needed, so a call ending on a boundary leaves
            // bufPos at bufLen. The next call then copies 0 ints and moves on.
            if(len < 1)
                return;
            else
                this.nextBuffer(true);
        }
    }


    /**
     * Read specified number of ints to OutputStream
     */
    public void read(DataOutputStream out, int len) throws IOException {
        if(len < 1)
            return;

        int num;

        for(;;) {
            // Each int goes out as four big-endian bytes through DataOutputStream.writeInt.
            num = Math.min(this.bufLen - this.bufPos, len);
            for(int c = 0; c < num; c++)
                out.writeInt(this.buf[this.bufPos++]);
            len -= num;
            if(len < 1)
                return;
            else
                this.nextBuffer(true);
        }
    }

    /**
     * Sets next position, maybe switched to another buffer
     */
    public void seek(int ofs) {
        if(ofs < 0)
            throw new ArrayIndexOutOfBoundsException(ofs);

        if(ofs >= this.bufOfs) {
            // Forward seeks allocate as needed. For example, seek(3000) with 1024-int buffers ends
            // at buffer index 2, bufPos 952.
            while(ofs >= this.bufOfs + this.bufLen)
                this.nextBuffer(true);
        }
        else {
            while(this.prevBuffer())
                if(ofs >= this.bufOfs)
                    break;
        }

        this.bufPos = ofs - this.bufOfs;
    }


    /**
     * Writes number of given ints, starting from current position
     */
    public void write(int[] src, int ofs, int len) {
        if(len < 1)
            return;

        int num;

        for(;;) {
            num = Math.min(this.bufLen - this.bufPos, len);
            for(int c = 0; c < num; c++)
                this.buf[this.bufPos++] = src[ofs++];
            len -= num;
            if(len < 1)
                return;
            else
                this.nextBuffer(true);
        }
    }


    /**
     * Write single int
     */
    public void write(int i) {
        if(this.bufPos >= this.bufLen)
            this.nextBuffer(true);
        this.buf[this.bufPos++] = i;
        // Unlike write(int[]...), the switch here happens as soon as the buffer fills.
        if(this.bufPos >= this.bufLen)
            this.nextBuffer(true);
    }


    /**
     * Read val specified number of ints from InputStream
     */
    public void write(DataInputStream in, int len) throws IOException {
        if(len < 1)
            return;

        int num;

        for(;;) {
            num = Math.min(this.bufLen - this.bufPos, len);
            // readInt throws EOFException if the stream ends partway. Ints already stored stay
            // written and the position has advanced.
            for(int c = 0; c < num; c++)
                this.buf[this.bufPos++] = in.readInt();
            len -= num;
            if(len < 1)
                return;
            else
                this.nextBuffer(true);
        }
    }
}
