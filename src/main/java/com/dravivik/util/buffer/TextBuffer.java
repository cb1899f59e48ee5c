/*
 * Growable char array exposed as a CharSequence, where count marks how many chars are in use.
 * Appends and inserts enlarge the array through grow, which copies the used chars into a bigger
 * array. charAt, setCharAt and subSequence index the array directly and do not check against
 * count.
 */
package com.dravivik.util.buffer;

public class TextBuffer implements CharSequence, CharBuffer {

    private char[] arr;

    private int count;

    public TextBuffer() {
        this(16);
    }

    public TextBuffer(String s) {
        // Leaves 16 spare chars after the string so a few appends need no growth.
        arr = new char[s.length() + 16];
        append(s);
    }

    public TextBuffer(int capacity) {
        arr = new char[capacity];
        count = 0;
    }

    public int length() {
        return count;
    }

    public char charAt(int index) {
        return arr[index];
    }

    public CharSequence subSequence(int start, int end) {
        return new String(arr, start, end-start);
    }

    public String subString(int start, int end) {
        return new String(arr, start, end - start);
    }

    public String toString() {
        return new String(arr, 0, count);
    }

    public int offset() {
        return 0;
    }

    public Object array() {
        return arr;
    }

    public char[] charArray() {
        return arr;
    }

    public void append(char c) {
        if(count < arr.length) {
            arr[count++] = c;
        }
        else {
            grow(count+1);
            arr[count++] = c;
        }
    }

    public void append(char[] c) {
        append(c, 0, c.length);
    }

    public void append(char[] c, int off, int len) {
        int newCount = count + len;
        if(newCount > arr.length)
           grow(newCount);
        System.arraycopy(c, off, arr, count, len);
        count = newCount;
    }

    public void append(String s) {
        // A null string is appended as the four chars "null".
        if(s == null)
            s = "null";
        final int len = s.length();
        if(len == 0)
            return;
        final int newCount = count + len;
        if(newCount > arr.length)
           grow(newCount);
        s.getChars(0, len, arr, count);
        count = newCount;
    }

    public void setCharAt(int index, char ch) {
        arr[index] = ch;
    }

    public int capacity() {
        return arr.length;
    }

    private void grow(int min) {
        // Doubles the length plus two, or takes min if that is larger; e.g. length 16 growing to
        // hold 40 chars gives 34, so 40 is used.
        int newCapacity = (arr.length + 1) * 2;
        if(min > newCapacity)
            newCapacity = min;
        char[] dst = new char[newCapacity];
        System.arraycopy(arr, 0, dst, 0, count);
        arr = dst;
    }

    /**
     * Returns -1 when c does not occur between from and count-1.
     */
    public int indexOf(char c, int from) {
        for(int i = from; i < count; i++)
            if(arr[i] == c)
                return i;
        return(-1);
    }

    public void delete(int start, int end) {
        int len = end - start;
        if(len > 0) {
            // Shifts the tail from end down to start; e.g. with count 10, delete(2,5) moves 5
            // chars and leaves count 7.
            System.arraycopy(arr, end, arr, start, count - end);
            count -= len;
        }
    }

    public void insert(int offset, String s) {
        if(s == null)
            s = "null";
        final int len = s.length();
        final int newCount = count + len;
        if(newCount > arr.length)
           grow(newCount);
        // The tail moves right by len first, so getChars can fill the gap at offset without
        // overwriting existing chars.
        System.arraycopy(arr, offset, arr, offset + len, count - offset);
        s.getChars(0, len, arr, offset);
        count = newCount;
    }

}
