/*
 * Stand-in for com.bugtags.library.obfuscated.d of the Bugtags SDK (obfuscated name kept), which is
 * not on the build path: a list that holds at most a given number of elements; adding to a full
 * list drops the oldest.
 */
package com.bugtags.library.obfuscated;

import java.util.Collection;
import java.util.LinkedList;

public class d<E> extends LinkedList<E> {

    private final int maxSize;

    public d(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(E e) {
        super.add(e);
        while (size() > maxSize) {
            removeFirst();
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        for (E e : c) {
            add(e);
        }
        return !c.isEmpty();
    }
}
