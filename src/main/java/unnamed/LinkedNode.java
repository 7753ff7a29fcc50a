/*
 * Node of a circular doubly linked list; a new node points to itself in both directions.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedNode {
    public final Object value;
    public ArrayList children;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(PoolKey key) {
        this.next = this;
        this.prev = this;
        this.value = key;
    }
}
