/*
 * Declares one query for a current position; AbstractDataOutput answers with its buffered byte
 * count.
 */
package com.dravivik.util.buffer;

public interface Position
{
  int position();
}
