/*
 * Keeps at most capacity items in arrival order on a LinkedList, with index 0 the oldest; push
 * drops the oldest item when the queue is full, and get, toList and toString read from oldest to
 * newest.
 */
package com.zenrinex.klimatic.app.utils;

import java.util.ArrayList;
import java.util.LinkedList;

public class BoundedQueue<E> {
    private LinkedList<E> items;
    private int capacity;

    public BoundedQueue(int capacity) {
        this.items = new LinkedList<>();
        this.capacity = capacity;
    }

    /**
     * Only one item is polled per push, so after setCapacity lowers the limit the queue shrinks by
     * at most one per push. Example: capacity 3 holding a b c, pushing d polls a and leaves b c d.
     */
    public void push(E newData) {
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(newData);
    }

    /**
     * Throws NoSuchElementException when the queue is empty, as getNewest does too.
     */
    public E getOldest() {
        return this.items.getFirst();
    }

    public E getNewest() {
        return this.items.getLast();
    }

    public int getCapacity() {
        return capacity;
    }

    public int size() {
        return this.items.size();
    }

    @Override
    public String toString() {
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            values.append(items.get(i));
            values.append(" ");
        }
        return values.toString();
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public E get(int index) {
        return this.items.get(index);
    }

    public ArrayList<E> toList() {
        ArrayList<E> values = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            values.add(items.get(i));
        }
        return values;
    }
}
