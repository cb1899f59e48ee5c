/*
 * Serves as both an ObjectOutput and an ObjectInput over one growable byte array with a single
 * cursor, pos, so bytes written can be read back once the cursor is moved with position or
 * setBuffer. Each write first checks that pos plus the value's size fits within len, growing the
 * array through resize if not, then encodes through Data and advances pos. Reads decode from buf
 * at pos and advance it, and available reports len minus pos. len marks the usable end of the
 * array: its length after construction or resize, or ofs plus len after setBuffer. writeBytes,
 * writeChars and readLine throw UnsupportedOperationException.
 */
package com.dravivik.util.buffer;

import com.dravivik.util.Data;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.UTFDataFormatException;

/**
 * Buffer that always grows to the requested size
 * (never shrinks).  Use capacity() to get the length.
 *
 *
 */

public abstract class ObjBuf implements ObjectInput, ObjectOutput
{
	//--------------------------------------------------------------
	// Constructors
	public ObjBuf( int initSize )
	{
		// A size of zero or less leaves buf null and len 0; the first write then calls resize,
		// which allocates exactly the size asked for, since len*2 is 0 (writeInt first gives a
		// 4-byte array).
		if ( initSize > 0 )
		{
			this.buf = new byte[initSize];
			this.len = this.buf.length;
		}

		this.utf = new UTFBuffer();
	}
	//--------------------------------------------------------------
	// Methods Specific to ObjBuf
	public byte[] getBuffer()
	{
		// Returns the live array, not a copy; after a resize it is a different array, and it may
		// be longer than the bytes written so far, which is position.
		return this.buf;
	}
	//--------------------------------------------------------------
	public void setBuffer( byte[] b, int ofs, int len )
	{
		// Adopts b without copying; pos starts at ofs and len becomes the end index ofs+len rather
		// than a count. Example: ofs 4 and len 10 give pos 4, len 14 and available 10.
		this.buf = b;
		this.pos = ofs;
		this.len = ofs + len;
	}
	//--------------------------------------------------------------
	public void close() throws IOException
	{
	}
	//--------------------------------------------------------------
	public void flush() throws IOException
	{
	}
	//--------------------------------------------------------------
	public int position()
	{
		return this.pos;
	}
	//--------------------------------------------------------------
	public void position( int p )
	{
		// Moves the shared cursor as given; moving it back to where writing began lets the same
		// bytes be read back.
		this.pos = p;
	}
	//--------------------------------------------------------------
	public int capacity()
	{
		// The usable end of the array, not the number of bytes written.
		return this.len;
	}
	//--------------------------------------------------------------
	protected void resize( int newSize )
	{
		byte[] old = this.buf;
		// Grows to twice the current len, or to newSize if that is larger, so repeated small
		// writes copy rarely; len 16 with newSize 20 gives 32, and newSize 40 gives 40.
		this.buf = new byte[Math.max(this.len*2, newSize)];
		// No previous buffer exists when created with a non-positive size
		if (old != null)
		{
			// Only bytes before pos are carried over; anything in the old array at or past pos is
			// dropped.
			System.arraycopy(old, 0, this.buf, 0, this.pos);
		}
		this.len = this.buf.length;
	}
	//--------------------------------------------------------------
	// Methods Implementing ObjectOutput
	public void write(byte[] b, int off, int len) throws IOException
	{
		// Grows when the slice would end past len, so the copy below always fits; pos 30 and len 5
		// on a 32-byte array need 35 and grow it to 64.
		if (this.pos + len > this.len)
		{
			resize(this.pos + len);
		}

		System.arraycopy(b, off, this.buf, this.pos, len);
		this.pos += len;
	}
	//--------------------------------------------------------------
	public void write(byte[] b) throws IOException
	{
		write(b, 0, b.length);
	}
	//--------------------------------------------------------------
	public void write(int b) throws IOException
	{
		// pos at or past len means there is no room for even one byte.
		if (pos >= this.len)
		{
			resize(this.pos + 1);
		}

		this.buf[this.pos++] = (byte) b;
	}
	//--------------------------------------------------------------
	public void writeBoolean(boolean v) throws IOException
	{
		if (this.pos >= this.len)
		{
			resize(this.pos + 1);
		}

		Data.setBoolean(this.buf, this.pos++, v);
	}
	//--------------------------------------------------------------
	public void writeByte(int v) throws IOException
	{
		if (this.pos >= this.len)
		{
			resize(this.pos + 1);
		}

		this.buf[this.pos++] = (byte) v;
	}
	//--------------------------------------------------------------
	public void writeBytes(String s) throws IOException
	{
		throw new UnsupportedOperationException();
	}
	//--------------------------------------------------------------
	public void writeChar(int v) throws IOException
	{
		// Two bytes encoded by Data.setChar; writeUTF uses this for its length prefix.
		if (this.pos + 2 > this.len)
		{
			resize(this.pos + 2);
		}

		Data.setChar(this.buf, this.pos, (char) v);
		this.pos += 2;
	}
	//--------------------------------------------------------------
	public void writeChars(String s) throws IOException
	{
		throw new UnsupportedOperationException();
	}
	//--------------------------------------------------------------
	public void writeDouble(double v) throws IOException
	{
		if (this.pos + 8 > this.len)
		{
			resize(this.pos + 8);
		}

		Data.setDouble(this.buf, this.pos, v);
		this.pos += 8;
	}
	//--------------------------------------------------------------
	public void writeFloat(float v) throws IOException
	{
		if (this.pos + 4 > this.len)
		{
			resize(this.pos + 4);
		}

		Data.setFloat(this.buf, this.pos, v);
		this.pos += 4;
	}
	//--------------------------------------------------------------
	public void writeInt(int v) throws IOException
	{
		if (this.pos + 4 > this.len)
		{
			resize(this.pos + 4);
		}

		Data.setInt(this.buf, this.pos, v);
		this.pos += 4;
	}
	//--------------------------------------------------------------
	public void writeLong(long v) throws IOException
	{
		if (this.pos + 8 > this.len)
		{
			resize(this.pos + 8);
		}

		Data.setLong(this.buf, this.pos, v);
		this.pos += 8;
	}
	//--------------------------------------------------------------
	public void writeId(long v) throws IOException
	{
		// Stores the id exactly as writeLong stores a long, eight bytes through Data.setLong, and
		// readId reads it back the same way.
		if (this.pos + 8 > this.len)
		{
			resize(this.pos + 8);
		}

		Data.setLong(this.buf, this.pos, v);
		this.pos += 8;
	}
	//--------------------------------------------------------------
	public void writeShort(int v) throws IOException
	{
		if (this.pos + 2 > this.len)
		{
			resize(this.pos + 2);
		}

		Data.setShort(this.buf, this.pos, (short) v);
		this.pos += 2;
	}

	//--------------------------------------------------------------
	public void writeUTF(String s) throws IOException
	{
		// The encoded byte count from UTFBuffer is checked before anything is written, so a string
		// over 65535 bytes throws with pos unchanged.
		int utflen = (int) utf.getUTFLength(s);

		if (utflen > 65535)
		{
			throw new UTFDataFormatException();
		}

		// Length prefix as a two-byte char, matched by readChar in readUTF.
		writeChar(utflen);

		// Growth is sized from the computed byte count, and pos then advances by that same count.
		if (this.pos + utflen > this.len)
		{
			resize(this.pos + utflen);
		}

		this.utf.writeUTF(s, this.buf, this.pos);
		this.pos += utflen;
	}
	//--------------------------------------------------------------
	// Methods Implementing ObjectInput
	public int available() throws IOException
	{
		// After setBuffer this is the len given; after writing into an owned array it is the room
		// left before the next resize.
		return this.len - this.pos;
	}
	//--------------------------------------------------------------
	public int read() throws IOException
	{
		// Masking with 0xFF returns the byte as 0 to 255, so a stored -1 reads as 255.
		return this.buf[this.pos++] & 0xFF;
	}
	//--------------------------------------------------------------
	public int read(byte[] b, int off, int len) throws IOException
	{
		// Always copies exactly len bytes through readFully and reports len, never fewer.
		readFully(b, off, len);
		return len;
	}
	//--------------------------------------------------------------
	public int read(byte[] b) throws IOException
	{
		return read(b, 0, b.length);
	}
	//--------------------------------------------------------------
	public long skip(long n) throws IOException
	{
		// Reports all n as skipped and moves the cursor that far; a negative n moves it back.
		this.pos += n;
		return n;
	}
	//--------------------------------------------------------------
	public boolean readBoolean() throws IOException
	{
		return Data.getBoolean(this.buf, this.pos++);
	}
	//--------------------------------------------------------------
	public byte readByte() throws IOException
	{
		return this.buf[this.pos++];
	}
	//--------------------------------------------------------------
	public char readChar() throws IOException
	{
		char v = Data.getChar(this.buf, this.pos);
		this.pos += 2;
		return v;
	}
	//--------------------------------------------------------------
	public double readDouble() throws IOException
	{
		double v = Data.getDouble(this.buf, this.pos);
		this.pos += 8;
		return v;
	}
	//--------------------------------------------------------------
	public float readFloat() throws IOException
	{
		float v = Data.getFloat(this.buf, this.pos);
		this.pos += 4;
		return v;
	}
	//--------------------------------------------------------------
	public void readFully(byte[] b, int off, int len) throws IOException
	{
		// System.arraycopy throws IndexOutOfBoundsException if the range passes either array's
		// end, and since pos is advanced only after the copy, it stays unchanged then.
		System.arraycopy(this.buf, this.pos, b, off, len);
		this.pos += len;
	}
	//--------------------------------------------------------------
	public void readFully(byte[] b) throws IOException
	{
		readFully(b, 0, b.length);
	}
	//--------------------------------------------------------------
	public int readInt() throws IOException
	{
		int v = Data.getInt(this.buf, this.pos);
		this.pos += 4;
		return v;
	}
	//--------------------------------------------------------------
	public String readLine() throws IOException
	{
		throw new UnsupportedOperationException();
	}
	//--------------------------------------------------------------
	public long readLong() throws IOException
	{
		long v = Data.getLong(this.buf, this.pos);
		this.pos += 8;
		return v;
	}
	//--------------------------------------------------------------
	public long readId() throws IOException
	{
		long v = Data.getLong(this.buf, this.pos);
		this.pos += 8;
		return v;
	}
	//--------------------------------------------------------------
	public short readShort() throws IOException
	{
		short v = Data.getShort(this.buf, this.pos);
		this.pos += 2;
		return v;
	}
	//--------------------------------------------------------------
	public int readUnsignedByte() throws IOException
	{
		// Masking with 0xFF gives 0 to 255, where readByte returns the same byte signed.
		return this.buf[this.pos++] & 0xFF;
	}
	//--------------------------------------------------------------
	public int readUnsignedShort() throws IOException
	{
		// The char from getChar widens to int without sign extension, so the result is 0 to 65535.
		int v = Data.getChar(this.buf, this.pos);
		this.pos += 2;
		return v;
	}
	//--------------------------------------------------------------
	public String readUTF() throws IOException
	{
		// Reads the two-byte length prefix written by writeUTF, hands buf, pos and that length to
		// UTFBuffer.readUTF to fill sbuf, then steps pos past those bytes.
		int utflen = readChar();
		StringBuffer sbuf = new StringBuffer();
		UTFBuffer.readUTF(this.buf, this.pos, sbuf, utflen);
		this.pos += utflen;

		return sbuf.toString();
	}
	//--------------------------------------------------------------
	public int skipBytes(int n) throws IOException
	{
		this.pos += n;
		return n;
	}
	//--------------------------------------------------------------
	// Instance Members
	private byte[] buf;
	/**
	 * End of the usable region of buf: the array length, or ofs plus len after setBuffer.
	 */
	private int len = 0;
	/**
	 * One cursor shared by reads and writes.
	 */
	private int pos = 0;
	/**
	 * Gives writeUTF the encoded length of a string and encodes it into buf.
	 */
	protected UTFBuffer utf;
	//--------------------------------------------------------------
}
