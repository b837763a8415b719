package com.renberel.supplier.util;

/**
 * @param <E>
 *            Object type of the cursor
 */
public interface RecordCursor<E> {

	/**
	 * An empty cursor.
	 */
	public static final RecordCursor EMPTY = new RecordCursor() {

		// Holds no resources, so closing does nothing and may be repeated.
		@Override
		public void close() {
		}

		@Override
		public int getCount() {
			return 0;
		}

		@Override
		public Object getCurrent() {
			return null;
		}

		@Override
		public int getPosition() {
			// With a count of 0 there is never a current record: the position stays -1, every move
			// returns false and getCurrent returns null.
			return -1;
		}

		@Override
		public boolean moveBy(int offset) {
			return false;
		}

		@Override
		public boolean moveToFirst() {
			return false;
		}

		@Override
		public boolean moveToLast() {
			return false;
		}

		@Override
		public boolean moveToNext() {
			return false;
		}

		@Override
		public boolean moveToPrevious() {
			return false;
		}

		@Override
		public boolean moveTo(int position) {
			return false;
		}
	};

	/**
	 * Closes the cursor, releasing the resources.
	 */
	public void close();

	/**
	 * @return The number of records in the cursor.
	 */
	public int getCount();

	/**
	 * Moves the cursor current position by the specified offset (positive =
	 * forward, negative = reverse).
	 * 
	 * @param offset
	 *            Number of records
	 * @return True on success
	 */
	public boolean moveBy(int offset);

	/**
	 * @return The current position
	 */
	public int getPosition();

	/**
	 * Moves the cursor to the record of the given zero-based index.
	 * 
	 * @param position
	 *            The index of the record to move to
	 * @return True on success
	 */
	public boolean moveTo(int position);

	/**
	 * Move to first record.
	 * 
	 * @return true if moved successfully
	 */
	public boolean moveToFirst();

	/**
	 * Move to last record.
	 * 
	 * @return true if moved successfully
	 */
	public boolean moveToLast();

	/**
	 * Move to next record.
	 * 
	 * @return true if moved successfully
	 */
	public boolean moveToNext();

	/**
	 * Move to previous record.
	 * 
	 * @return true if moved successfully
	 */
	public boolean moveToPrevious();

	/**
	 * @return The current record
	 */
	public E getCurrent();
}
