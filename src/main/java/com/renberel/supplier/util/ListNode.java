/*
 * Node of CircularList holding a value and its two links; unlink rewires only the neighbours and
 * leaves this node's own links unchanged.
 */
package com.renberel.supplier.util;

public class ListNode<T> {
	public T value;
	public ListNode<T> next, prev;
	public long sequence;

	public ListNode(T value, ListNode<T> next, ListNode<T> prev) {
		this.value = value;
		this.next = next;
		this.prev = prev;
	}

	public void unlink() {
		prev.next = next;
		next.prev = prev;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
