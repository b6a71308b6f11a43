/*
 * Copies the list, then starts index at its size so the first next() shuffles. With three items,
 * calls 1 to 3 give one order and call 4 reshuffles; an empty list makes next() throw
 * IndexOutOfBoundsException.
 */
package com.game.verbs.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands out the items in a shuffled order and shuffles again after each full pass, so every item
 * comes once per pass.
 */
public class ItemPicker<T> {
    public final ArrayList<T> items;
    public int index;

    public ItemPicker(List<T> list) {
        items = new ArrayList<>(list);
        index = items.size();
    }

    public T next() {
        if (index >= items.size()) {
            Collections.shuffle(items);
            index = 0;
        }
        return items.get(index++);
    }
}
