/*
 * Writes a boolean, an int, a long, a double and a string through a BufferedDataOutput into an
 * in-memory stream, flushes, then reads the same values back in the same order with
 * ByteArrayDataInput.
 */
import com.dravivik.util.buffer.BufferedDataOutput;
import com.dravivik.util.buffer.ByteArrayDataInput;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Writes a few values through a small BufferedDataOutput and reads them back with
 * ByteArrayDataInput.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The buffer size 8 is smaller than the 12 bytes writeUTF produces here: a 2-byte length
        // plus 10 encoded bytes.
        BufferedDataOutput out = new BufferedDataOutput(new DataOutputStream(bytes), 8);

        out.writeBoolean(true);
        out.writeInt(42);
        out.writeLong(-7L);
        out.writeDouble(3.25);
        out.writeUTF("h\u00e9llo \u20ac");
        // Without flush, bytes still held by BufferedDataOutput would be missing from toByteArray.
        out.flush();

        byte[] a = bytes.toByteArray();
        // The third argument is the end index, not a count.
        ByteArrayDataInput in = new ByteArrayDataInput(a, 0, a.length);

        System.out.println(in.readBoolean());
        System.out.println(in.readInt());
        System.out.println(in.readLong());
        System.out.println(in.readDouble());
        System.out.println(in.readUTF());
    }
}
