/*
 * Adapts an Android database Cursor to RecordCursor by forwarding every navigation, count and
 * close call to that cursor. Subclasses implement readRow to turn the current row into a record.
 * getCurrent reads whatever row the cursor is on, so callers move to a row first.
 */
package com.renberel.supplier.util;

import android.database.Cursor;

/**
 * Base class for record cursors backed by database cursors.
 * 
 * @param <E> record type
 */
public abstract class CursorRecords<E> implements RecordCursor<E> {

  private final Cursor cursor;

  public CursorRecords(Cursor cursor) {
    this.cursor = cursor;

  }

  @Override
  public void close() {
    cursor.close();
  }

  @Override
  public int getCount() {
    return cursor.getCount();
  }

  @Override
  public E getCurrent() {
    return readRow(cursor);
  }

  @Override
  public int getPosition() {
    return cursor.getPosition();
  }

  @Override
  public boolean moveTo(int position) {
    return cursor.moveToPosition(position);
  }

  @Override
  public boolean moveToFirst() {
    return cursor.moveToFirst();
  }

  @Override
  public boolean moveToLast() {
    return cursor.moveToLast();
  }

  @Override
  public boolean moveToNext() {
    return cursor.moveToNext();
  }

  @Override
  public boolean moveToPrevious() {
    return cursor.moveToPrevious();
  }

  /**
   * Reads the record at the cursor's current row.
   */
  protected abstract E readRow(Cursor cursor);

  /**
   * Cursor.move is relative to the current row, and the interface method moveBy delegates here.
   */
  public boolean moveRelative(int offset) {
    return cursor.move(offset);
  }

  @Override
  public boolean moveBy(int offset) {
    return moveRelative(offset);
  }
}
