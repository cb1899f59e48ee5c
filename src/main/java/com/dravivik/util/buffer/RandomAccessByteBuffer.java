package com.dravivik.util.buffer;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Dynamically allocated byte-based buffer for random access input/output. <br>
 * Implemented methods to read/appent data from specified InputStream/OuputStream. <br>
 * Implemented methods to change logical buffer size. <br>
 */
public final class RandomAccessByteBuffer {

    /**
     * Current capacity of all buffers.
     */
    private int capacity = 0;

    /**
     * List of byte buffers - byte[]
     */
    private Vector<byte[]> data = new Vector<byte[]>();

    /**
     * <b>data.size()</b>, to adovid call to size()
     */
    private int bufCount = 0;

    /**
     * Current buffer
     */
    private byte buf[];

    /**
     * Index of current buffer in 'data'
     */
    private int bufId = 0;

    /**
     * Start position of current buffer, in bytes
     */
    private int bufOfs = 0;

    /**
     * Length of current buffer, in bytes
     */
    private int bufLen = 0;

    /**
     * Current position in current buffer, in bytes
     */
    private int bufPos = 0;

    /**
     * Minimal size of one buffer, in bytes
     */
    private int incrementSize = 1024;

    /**
     * InputStream
     */
    private ByteBufferInputStream in = new ByteBufferInputStream();

    /**
     * OutputStream
     */
    private ByteBufferOutputStream out = new ByteBufferOutputStream();

    /**
     * ByteBufferInputStream class
     */
    private class ByteBufferInputStream extends InputStream
    {
        public int read() throws IOException {
            // The mask turns the signed byte into 0..255 as InputStream.read requires; e.g. byte
            // -1 becomes 255. At the end of the last buffer it returns -1.
            if(getPosition() >= capacity)
                return -1;
            return RandomAccessByteBuffer.this.read() & 255;
        }

        public int read(byte[] b) {
            return this.read(b, 0, b.length);
        }

        public int read(byte[] b, int ofs, int len) {
            int num = Math.min(len, capacity - getPosition());
            if(num <= 0 && len > 0)
                return -1;
            RandomAccessByteBuffer.this.read(b, ofs, num);
            return num;
        }
    }

    /**
     * ByteBufferOutputStream class
     */
    private class ByteBufferOutputStream extends OutputStream
    {
        public void write(byte[] b) throws IOException {
            RandomAccessByteBuffer.this.write(b, 0, b.length);
        }

        public void write(byte[] b, int off, int len) throws IOException {
            RandomAccessByteBuffer.this.write(b, off, len);
        }

        public void write(int b) throws IOException {
            RandomAccessByteBuffer.this.write((byte)b);
        }
    }

    /**
     * Creates new buffer with default buffer size (1 KB)
     */
    public RandomAccessByteBuffer() {
        this(1024);
    }

    /**
     * Creates new buffer with specified buffer increment step
     */
    public RandomAccessByteBuffer(int incrementSize) {
        this.incrementSize = incrementSize;

        // The first buffer is allocated here, so buf is never null for the read and write paths.
        this.buf = new byte[incrementSize];
        this.data.add(this.buf);
        this.bufId = 0;
        this.bufOfs = 0;
        this.bufLen = this.buf.length;
        this.bufPos = 0;
        this.capacity = this.buf.length;
        this.bufCount = this.data.size();
    }

    /**
     * Gets data through InputStream
     */
    public InputStream getInputStream() {
        return this.in;
    }

    /**
     * Puts data through OutputStream
     */
    public OutputStream getOutputStream() {
        return this.out;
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
     * Number of buffers will increased by 1 and capacity will updated
     */
    protected boolean nextBuffer(boolean allocate) {
        if((this.bufId + 1) >= this.bufCount) {
            if(allocate) {
                this.bufId++;
                // bufLen still holds the length of the buffer being left, so bufOfs grows by
                // exactly that amount. Leaving a full 1024-byte buffer at index 0 gives bufOfs
                // 1024 and bufPos 0.
                this.bufOfs += this.bufLen;
                this.buf = new byte[this.incrementSize];
                this.data.add(this.buf);
                this.bufCount++;
                this.capacity += this.buf.length;
                this.bufLen = this.buf.length;
                this.bufPos = 0;
                return true;
            }
            else
                return false;
        }
        this.bufId++;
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
        // Buffer 0 may be a setBuffer array used only up to ofs + len, which is where buffer 1
        // starts.
        this.bufLen = this.bufId == 0 ? this.bufOfs : this.buf.length;
        // bufLen is reloaded first because bufOfs must drop by the length of the buffer being
        // entered, not the one being left.
        this.bufOfs -= this.bufLen;
        // Callers such as seek set bufPos afterwards.
        this.bufPos = 0;
        return true;
    }

    /**
     * Read byte
     */
    public byte read() {
        byte rc = this.buf[this.bufPos++];
        // Crossing the end moves to the next buffer without allocating. If there is none, bufPos
        // stays equal to bufLen, and a further read() throws ArrayIndexOutOfBoundsException from
        // the array access.
        if(this.bufPos >= this.bufLen)
            this.nextBuffer(false);
        return rc;
    }

    /**
     * Read specified number of bytes
     */
    public void read(byte[] b, int ofs, int len) {
        while(len > 0) {
            int num = this.bufLen - this.bufPos;
            if(num > len)
                num = len;
            System.arraycopy(this.buf, this.bufPos, b, ofs, num);
            ofs += num;
            len -= num;
            this.bufPos += num;
            // The exception is thrown only if bytes are still owed after the last buffer. Its
            // value is the end of that buffer, e.g. 2048 for two 1 KB buffers.
            if(this.bufPos >= this.bufLen)
                if(!this.nextBuffer(false))
                    if(len > 0)
                        throw new ArrayIndexOutOfBoundsException(this.bufOfs + this.bufLen);
        }
    }

    /**
     * Read specified number of bytes to OutputStream
     */
    public void read(OutputStream out, int len) throws IOException {
        while(len > 0) {
            int num = this.bufLen - this.bufPos;
            if(num > len)
                num = len;
            out.write(this.buf, this.bufPos, num);
            len -= num;
            this.bufPos += num;
            // This uses the same end-of-data rule as read(byte[], int, int).
            if(this.bufPos >= this.bufLen)
                if(!this.nextBuffer(false))
                    if(len > 0)
                        throw new ArrayIndexOutOfBoundsException(this.bufOfs + this.bufLen);
        }
    }

    /**
     * Sets next position, maybe switched to another buffer
     */
    public void seek(int ofs) {
        if(ofs < 0)
            throw new ArrayIndexOutOfBoundsException(ofs);

        // A forward seek allocates buffers as needed, so seeking past the end grows the buffer.
        // For example, seek(3000) with 1 KB buffers lands in buffer index 2 at bufPos 952.
        if(ofs >= this.bufOfs) {
            while(ofs >= this.bufOfs + this.bufLen)
                this.nextBuffer(true);
        }
        else {
            // A backward seek steps back until ofs falls inside a buffer. Index 0 starts at 0 and
            // ofs >= 0 was checked, so the loop always stops inside.
            while(this.prevBuffer())
                if(ofs >= this.bufOfs)
                    break;
        }

        this.bufPos = ofs - this.bufOfs;
    }

    /**
     * Write specified number of bytes
     */
    public void write(byte[] b, int ofs, int len) {
        while(len > 0) {
            int num = this.bufLen - this.bufPos;
            if(num > len)
                num = len;
            System.arraycopy(b, ofs, this.buf, this.bufPos, num);
            ofs += num;
            len -= num;
            this.bufPos += num;
            // Filling a buffer exactly allocates the next one, so buf always has room for the next
            // byte.
            if(this.bufPos >= this.bufLen)
                this.nextBuffer(true);
        }
    }

    /**
     * Write byte
     */
    public void write(byte b) {
        // A read that ended at the last buffer's end left bufPos at bufLen.
        if(this.bufPos >= this.bufLen)
            this.nextBuffer(true);
        this.buf[this.bufPos++] = b;
        if(this.bufPos >= this.bufLen)
            this.nextBuffer(true);
    }

    /**
     * Read specified number of bytes from InputStream
     */
    public void write(InputStream in, int len) throws IOException {
        while(len > 0) {
            int num = this.bufLen - this.bufPos;
            if(num > len)
                num = len;
            // in.read may return fewer bytes than asked, so only the bytes actually read are
            // counted. If -1 comes before len is met, EOFException is raised.
            num = in.read(this.buf, this.bufPos, num);
            if(num < 0)
                throw new EOFException();
            len -= num;
            this.bufPos += num;
            if(this.bufPos >= this.bufLen)
                this.nextBuffer(true);
        }
    }

    /**
     * Sets new buffer data, as single byte array. If set to NULL old data will be cleared, if not NULL all old data will be overriden <br>
     * All old data is lost!
     */
    public void setBuffer(byte[] b, int ofs, int len) {
        // The array b is held directly, so later writes change the caller's array. Positions count
        // from array index 0. For example, ofs 10 and len 20 give capacity 30 and position 10.
        // Writing past ofs + len appends new incrementSize buffers.
        this.data.clear();
        this.data.add(b);
        this.bufCount = 1;
        this.buf = b;
        this.bufId = 0;
        this.bufOfs = 0;
        this.bufLen = ofs + len;
        this.bufPos = ofs;
        this.capacity = this.bufLen;
    }

    /**
     * Returns current buffer capacity
     */
    public long capacity() {
        return this.capacity;
    }
}
