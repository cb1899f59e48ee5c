/*
 * Checks TextBuffer editing: append, insert, delete, search, subSequence and growth past its
 * capacity.
 */
package com.dravivik.util.buffer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TextBufferTest
{
    @Test
    void editsAndGrows()
    {
        TextBuffer t = new TextBuffer();
        t.append("ab");
        t.append('c');
        assertEquals("abc", t.toString());

        t.append(new char[] {'d', 'e'});
        // A null string is appended as the text null.
        t.append((String) null);
        t.insert(1, "XY");
        assertEquals("aXYbcdenull", t.toString());

        // Removes indices 1 and 2, the XY, so the end is exclusive.
        t.delete(1, 3);
        t.delete(2, 2);
        // Zero and negative ranges leave the text unchanged.
        t.delete(4, 2);
        assertEquals("abcdenull", t.toString());

        assertEquals(6, t.indexOf('u', 0));
        // The search starts at index 1, after the only a.
        assertEquals(-1, t.indexOf('a', 1));
        assertEquals("bc", t.subSequence(1, 3).toString());

        t.append(" and a tail past the capacity");
        t.insert(0, ">");
        assertEquals(">abcdenull and a tail past the capacity", t.toString());
    }
}
