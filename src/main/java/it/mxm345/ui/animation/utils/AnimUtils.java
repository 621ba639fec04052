/*
 * Builds a new ArrayList of the elements the predicate accepts, in the source's iteration order,
 * and leaves the source unchanged.
 */
package it.mxm345.ui.animation.utils;

import com.google.android.gms.common.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;

public class AnimUtils {
    public static <T> Collection<T> filter(Collection<T> target, Predicate<T> predicate) {
        Collection<T> result = new ArrayList<T>();
        for(T element: target) {
            if(predicate.apply(element))
                result.add(element);
        }
        return result;
    }
}
