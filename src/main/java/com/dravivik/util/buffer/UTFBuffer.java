package com.dravivik.util.buffer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UTFDataFormatException;

/**
 * Implemented for UTF8 encoding only. UTF16 encoding not supported. <br>
 * Buffer is used as a caretaker for string contents to/from byte array for DataInput/DataOutput operations. <br>
 * Implemented methods to get byte array with UTF encoding contents of given string without creation of new complex structures. <br>
 */
public final class UTFBuffer {
    /**
     * Size of intermediate char buffer, used to hold parts of big string
     */
    private int charBufSize;

    /**
     * Char buffer
     */
    private char[] cbuf;

    /**
     * Byte buffer holding UTF encoded data
     */
    private byte[] buf;

    public UTFBuffer() {
        this(1024, 2*1024);
    }

    public UTFBuffer(int charBufferSize, int initByteBuffer) {
        charBufSize = charBufferSize;
        // cbuf bounds how many chars are copied out per pass, so long strings are encoded in
        // chunks.
        cbuf = new char[charBufSize];
        buf = new byte[initByteBuffer];
    }

    /**
     * Gets UTF encoded length of given string
     */
    public long getUTFLength(final String s) {
        final int len = s.length();
        // The result is long, so the 3-bytes-per-char sum cannot overflow int for very long
        // strings.
        long utflen = 0;

        for (int off = 0, csize = 0, cpos = 0; off < len; off += csize) {
            csize = Math.min(len - off, charBufSize);
            s.getChars(off, off + csize, this.cbuf, 0);
            for (cpos = 0; cpos < csize; cpos++) {
                final char c = this.cbuf[cpos];

                if ((c >= 0x0001) && (c <= 0x007F)) {
                    utflen++;
                } else if (c > 0x07FF) {
                    utflen += 3;
                } else {
                    utflen += 2;
                }
            }
        }

        return utflen;
    }



    /**
     * Reads(unpacks) UTF encoded string to StringBuffer
     */
    public static void readUTF(final byte[] buf, int ofs, final StringBuffer sbuf,final int utflen) throws IOException {
        // This decodes exactly utflen bytes from ofs. No length prefix is read here.
        final int end = ofs + utflen;

        while (ofs < end) {
            int c,
                b1 = buf[ofs++] & 0xFF,
                b2, b3;

            switch (b1 >> 4) {
                case 0:

                case 1:

                case 2:

                case 3:

                case 4:

                case 5:

                case 6:

                case 7:
                    /* 0xxxxxxx*/
                    c = b1;

                    break;

                case 12:

                case 13:
                    /* 110x xxxx   10xx xxxx*/
                    if (end - ofs < 1) {
                        throw new UTFDataFormatException();
                    }

                    // b2 is only used masked, so sign extension from the byte has no effect.
                    b2 = buf[ofs++];

                    if ((b2 & 0xC0) != 0x80) {
                        throw new UTFDataFormatException();
                    }

                    // The bytes C3 A9 give (0x03 << 6) | 0x29 = 0xE9.
                    c = ((b1 & 0x1F) << 6) | ((b2 & 0x3F) << 0);

                    break;

                case 14:
                    /* 1110 xxxx  10xx xxxx  10xx xxxx */
                    if (end - ofs < 2) {
                        if (end - ofs == 1) {
                            ofs++;/* for error handling */
                        }

                        throw new UTFDataFormatException();
                    }

                    b2 = buf[ofs++];
                    b3 = buf[ofs++];

                    if (((b2 & 0xC0) != 0x80) || ((b3 & 0xC0) != 0x80)) {
                        throw new UTFDataFormatException();
                    }

                    // The bytes E2 82 AC give (0x2 << 12) | (0x02 << 6) | 0x2C = 0x20AC.
                    c = ((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | ((b3 & 0x3F) << 0);

                    break;

                // A continuation byte at a start position is rejected, and so is a 4-byte lead
                // (0xF0 and up).
                default:
                    /* 10xx xxxx,  1111 xxxx */
                    throw new UTFDataFormatException();
            }

            sbuf.append((char)c);
        }
    }


    /**
     * Reads UTF[utflen] from input stream
     */
    public void readUTF(final DataInput in, final StringBuffer sbuf,final int utflen) throws IOException {
        // The buffer grows to at least double, e.g. 2048 to 4096 for utflen 3000. Old contents are
        // not kept, since readFully overwrites them.
        if(utflen > this.buf.length)
            buf = new byte[Math.max(buf.length * 2, utflen)];

        in.readFully(buf, 0, utflen);
        readUTF(this.buf, 0, sbuf, utflen);
    }


    /**
     * Write string contents to given array of bytes, starting from ofs, in UTF encoding
     */
    public int writeUTF(final String s, final byte[] buf, final int ofs) throws IOException {
        // buf must have room for getUTFLength(s) bytes from ofs. The return value is the count
        // written.
        int size = ofs;
        final int len = s.length();

        for (int off = 0, csize = 0, cpos = 0; off < len; off += csize) {
            csize = Math.min(len - off, charBufSize);
            s.getChars(off, off + csize, this.cbuf, 0);
            for (cpos = 0; cpos < csize; cpos++) {
                final char c = this.cbuf[cpos];

                // Char 0 becomes the two bytes C0 80 rather than a zero byte, matching
                // getUTFLength.
                if ((c <= 0x007F) && (c != 0)) {
                    buf[size++] = (byte) c;
                } else if (c > 0x07FF) {
                    buf[size + 2] = (byte) (0x80 | ((c >> 0) & 0x3F));
                    buf[size + 1] = (byte) (0x80 | ((c >> 6) & 0x3F));
                    buf[size + 0] = (byte) (0xE0 | ((c >> 12) & 0x0F));
                    size += 3;
                } else {
                    buf[size + 1] = (byte) (0x80 | ((c >> 0) & 0x3F));
                    buf[size + 0] = (byte) (0xC0 | ((c >> 6) & 0x1F));
                    size += 2;
                }
            }
        }

        return size - ofs;
    }


    /**
     * Write string contents to given output in UTF encoding
     */
    public int writeUTF(final String s, final DataOutput out) throws IOException {

        // The length is computed first so buf can grow before encoding. No two-byte length prefix
        // is written, unlike DataOutput.writeUTF.
        final int len = (int) getUTFLength(s);

        if(len > this.buf.length)
            buf = new byte[Math.max(buf.length * 2, len)];
        writeUTF(s, buf, 0);
        out.write(buf, 0, len);
        return len;
    }


    /**
     * Returns byte array with UTF encoded contents of given string
     * Internal buffer expands if needed
     */
    public byte[] getUTF(final String s,final int[] dstLen) throws IOException {
        // This returns the internal array, which may be longer than the data. Only the first
        // dstLen[0] bytes are valid, and the next call overwrites them.
        final int len = (int) getUTFLength(s);

        if(len > this.buf.length)
            buf = new byte[Math.max(buf.length * 2, len)];
        writeUTF(s, buf, 0);
        dstLen[0] = len;
        return buf;
    }

}
