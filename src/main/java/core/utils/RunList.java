/*
 * Stores runs of equal values as linked nodes sorted by value, each with a repeat count, and sums
 * the smallest or the largest amount entries by walking from head or from tail.
 */
package core.utils;

public class RunList {

    Node head, tail;

    /**
     * Adds values from head onward and moves to the next run when a run's count is used up while
     * amount remains; an amount of zero or less gives 0. With runs (1×2),(3×1), sumHead(3) adds
     * 1+1, moves on, adds 3 and returns 5.
     */
    public int sumHead(int amount) {
        int sum = 0;
        Node cur = head;
        if (cur != null) {
            int segmentCount = cur.count;
            outerLoop:
            while (segmentCount > 0) {
                while (amount > 0) {
                    sum += cur.value;
                    segmentCount--;
                    amount--;

                    if (amount > 0 && segmentCount == 0) {
                        cur = cur.next;
                        segmentCount = cur.count;
                        continue outerLoop;
                    }
                }
                return sum;
            }
        }
        return sum;
    }

    /**
     * Mirrors sumHead but walks prev links from tail, so the largest values are summed first.
     */
    public int sumTail(int amount) {
        int sum = 0;
        Node cur = tail;
        if (cur != null) {
            int segmentCount = cur.count;
            outerLoop:
            while (segmentCount > 0) {
                while (amount > 0) {
                    sum += cur.value;
                    segmentCount--;
                    amount--;

                    if (amount > 0 && segmentCount == 0) {
                        cur = cur.prev;
                        segmentCount = cur.count;
                        continue outerLoop;
                    }
                }
                return sum;
            }
        }
        return sum;
    }

    public RunList append(int value, int count) {
        if (count <= 0) return this;

        Node newNode = new Node();
        newNode.value = value;
        newNode.count = count;

        if (head == null) {
            head = tail = newNode;
        } else if (head.value <= newNode.value) {
            Node cur;
            for (cur = head; cur != null; cur = cur.next) {
                if (cur.value > newNode.value) {
                    newNode.prev = cur.prev;
                    newNode.prev.next = newNode;

                    newNode.next = cur;
                    cur.prev = newNode;
                    return this;
                }
            }

            if (cur == null) {
                tail.next = newNode;
                newNode.prev = tail;
                tail = newNode;
            }
        } else {
            newNode.next = head;
            head.prev = newNode;
            head = newNode;
        }

        return this;
    }

    private static class Node {
        public int count;
        public int value;
        Node next, prev;
    }
}
