/*
 * Filters collections into new lists with a predicate, and reorders a LinkedHashMap of descriptor
 * lists by key. Each filter copies accepted elements, in iteration order, into a fresh collection
 * of its return type. The sorts rebuild the map in place, so callers keep their reference while
 * its iteration order changes.
 */
package it.mxm345.ui.animation.utils;

import com.google.android.gms.common.util.Predicate;

import it.mxm345.ui.animation.descriptors.AnimationDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class ListUtils {
    public static <T> Collection<T> filter(Collection<T> target, Predicate<T> predicate) {
        Collection<T> result = new ArrayList<T>();
        for(T element: target) {
            if(predicate.apply(element))
                result.add(element);
        }
        return result;
    }

    public static <T> LinkedList<T> filterLinkedList(LinkedList<T> target, Predicate<T> predicate) {
        LinkedList<T> result = new LinkedList<>();
        for(T element: target) {
            if(predicate.apply(element))
                result.add(element);
        }
        return result;
    }

    public static <T> ArrayList<T> filterArrayList(List<T> target, Predicate<T> predicate) {
        ArrayList<T> result = new ArrayList<>();
        for(T element: target) {
            if(predicate.apply(element))
                result.add(element);
        }
        return result;
    }

    /**
     * Copies the entries into a TreeMap before clearing, then reinserts them in key order, so keys
     * 30, 10, 20 come back as 10, 20, 30. A null key makes the TreeMap constructor throw before
     * the map is cleared.
     */
    public static void sortByKey(LinkedHashMap<Long, LinkedList<AnimationDescriptor>> map){
        Map<Long, LinkedList<AnimationDescriptor>> treeMap = new TreeMap<>(map);
        map.clear();
        map.putAll(treeMap);
    }

    /**
     * Does the same rebuild through the TreeMap's descending view, so keys 30, 10, 20 come back as
     * 30, 20, 10.
     */
    public static void sortReverseByKey(LinkedHashMap<Long, LinkedList<AnimationDescriptor>> map){
        NavigableMap<Long, LinkedList<AnimationDescriptor>> treeMap = new TreeMap<>(map);
        map.clear();
        map.putAll(treeMap.descendingMap());
    }
}
