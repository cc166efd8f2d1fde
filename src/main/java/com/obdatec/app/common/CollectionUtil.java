/*
 * Generic collection helpers: copying a map of sets and mapping a collection through the nested
 * Function interface.
 */
package com.obdatec.app.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CollectionUtil {

    public static interface Function<T, K> {

        K invoke(T input);
    }

    public static <T> HashMap<String, Set<T>> copy(Map<String, Set<T>> map) {
        final HashMap<String, Set<T>> output = new HashMap<>();

        for (Map.Entry<String, Set<T>> entry : map.entrySet()) {
            final Set<T> value = entry.getValue();
            // Each set is copied into a new TreeSet. The copy iterates in sorted order, and its
            // elements must be Comparable, or TreeSet throws ClassCastException.
            output.put(entry.getKey(), new TreeSet<T>(value));
        }

        return output;
    }

    public static <T, K> List<K> map(Collection<T> input, Function<T, K> fn) {
        // Output keeps the input's iteration order, with one result per element, and its capacity
        // is set up front.
        final List<K> output = new ArrayList<K>(input.size());

        for (T t : input) {
            output.add(fn.invoke(t));
        }

        return output;
    }
}
