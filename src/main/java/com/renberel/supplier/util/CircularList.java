/*
 * Doubly linked circular list built around a sentinel head node. Callers keep the ListNode handles
 * it returns, so they can unlink or relink entries in constant time. The add methods wrap a value
 * in a new node, and the link methods splice an existing node in at either end. Both iterators
 * start at the sentinel, and their remove unlinks the node that next returned last.
 */
package com.renberel.supplier.util;

import java.util.Iterator;

public class CircularList<T> implements Iterable<T> {

	// Sentinel node; the list is empty when it links to itself.
	private ListNode<T> head;

	public CircularList() {
		head = new ListNode(null, null, null);
		head.next = head.prev = head;
	}

	public ListNode<T> first() {
		ListNode<T> first = head.next;
		// When the list is empty this returns null rather than the sentinel; last() works the same
		// way from the tail.
		return (first == head ? null : first);
	}

	public ListNode<T> last() {
		ListNode<T> last = head.prev;
		return (last == head ? null : last);
	}
	
	/**
	 * The node's old neighbours are not updated, so the node must already be out of any list
	 * before it is linked here.
	 */
	public ListNode<T> linkFirst(ListNode<T> node) {
		node.next = head.next;
		node.prev = head;
		node.prev.next = node;
		node.next.prev = node;
		return node;
	}

	public ListNode<T> addFirst(T obj) {
		ListNode<T> node = new ListNode<T>(obj, head.next, head);
		node.prev.next = node;
		node.next.prev = node;
		return node;
	}

	public ListNode<T> linkLast(ListNode<T> node)
	{
		node.next = head;
		node.prev = head.prev;
		node.prev.next = node;
		node.next.prev = node;
		return node;
	}
	
	public ListNode<T> addLast(T obj)
	{
		ListNode<T> node = new ListNode(obj, head, head.prev);
		node.prev.next = node;
		node.next.prev = node;
		return node;
	}

	/**
	 * Removes nodes from the tail one at a time; unlink rewrites only the neighbours, so each
	 * removed node keeps its stale next and prev links.
	 */
	public void clear() {
		for (ListNode<T> last = last(); last != null; last = last())
			last.unlink();
		head.next = head.prev = head;
	}

	@Override
	public Iterator<T> iterator() {
		return new Iterator<T>()
		{
			ListNode<T> current = head;

			@Override
			public boolean hasNext() {
				return (current.next != head);
			}

			@Override
			public T next() {
				current = current.next;
				return current.value;
			}

			@Override
			public void remove() {
				current.unlink();
			}
		};
	}

	public Iterator<ListNode<T>> nodeIterator() {
		return new Iterator<ListNode<T>>()
		{
			ListNode<T> current = head;

			@Override
			public boolean hasNext() {
				return (current.next != head);
			}

			@Override
			public ListNode<T> next() {
				current = current.next;
				return current;
			}

			@Override
			public void remove() {
				current.unlink();
			}
		};
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		boolean first = true;
		for (T v : this)
		{
			if (!first)
				sb.append(", ");
			else
			{
				sb.append('[');
				first = false;
			}
			sb.append(String.valueOf(v));
		}

		// No element opened the bracket, so an empty list prints "[]"; for values 1 and 2 the
		// result is "[1, 2]".
		if (first)
			sb.append('[');
		return sb.append(']').toString();
	}
}
