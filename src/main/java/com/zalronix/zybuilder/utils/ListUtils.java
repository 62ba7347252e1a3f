/*
 * Static helpers for lists that treat a null list like an empty one wherever they check for it:
 * adding without duplicates, in-place duplicate removal, reversal into a new list, element-wise
 * comparison and joining strings with a separator. Equality is by equals, directly or through
 * ObjectUtils.isEqual, so each search costs a linear scan.
 */
package com.zalronix.zybuilder.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 有关列表的工具
 *
 */
public class ListUtils {

    public static final String SEPARATOR = ",";

    private ListUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new AssertionError();
    }

    /**
     * 如果元素不存在，则将元素添加到列表中
     *
     * @param list    该列表
     * @param element 要添加的元素
     * @return 如果元素被添加，则为真。
     */
    public static <V> boolean addIfAbsent(List<V> list, V element) {
        // A null list returns false; contains uses equals, so the check costs a full scan per
        // call.
        if (list != null && !list.contains(element)) {
            return list.add(element);
        }
        return false;
    }

    /**
     * 将一个列表的唯一元素添加到另一个列表中
     *
     * @param list       将元素添加到其中的列表
     * @param toBeAdded  要添加的列表
     * @param <V>
     * @return 被添加的元素数量
     */
    public static <V> int addAllUnique(List<V> list, List<V> toBeAdded) {
        if (list == null || isEmpty(toBeAdded)) {
            return 0;
        }

        // Items already added count as present for later ones, so list [a] with toBeAdded [a, b,
        // b] gains one b and the method returns 1.
        int initialSize = list.size();
        for (V toBeAddedItem : toBeAdded) {
            if (!list.contains(toBeAddedItem)) {
                list.add(toBeAddedItem);
            }
        }
        return list.size() - initialSize;
    }

    /**
     * 添加一个非空元素到一个列表中
     *
     * @param list
     * @param element
     * @param <V>
     * @return {@code true} 如果元素被添加
     */
    public static <V> boolean addNonNull(List<V> list, V element) {
        if (list == null || element == null) {
            return false;
        }
        return list.add(element);
    }

    /**
     * 删除列表中的重复元素。
     *
     * @param list 在原地被修改的列表。它的元素由它们的
     * {@link Object#equals(Object)} 方法。
     * @return 重复被删除的次数，该列表一定是最后一个。
     */
    public static <V> int removeDuplicates(List<V> list) {
        // Keeps the first occurrence and removes later ones in place; elements must not be null
        // because equals is called on list.get(i).
        if (isEmpty(list)) {
            return 0;
        }
        int initialSize = list.size();
        for (int i = 0, size = list.size(); i < size; i++) {
            for (int j = i + 1; j < size; j++) {
                if (list.get(i).equals(list.get(j))) {
                    // j is stepped back after a removal because the next element shifts into index
                    // j, and size is refreshed so the loops stop at the new end; [a, b, a, a]
                    // becomes [a, b] with a result of 2.
                    list.remove(j--);
                    size = list.size();
                }
            }
        }
        return initialSize - list.size();
    }

    /**
     * @param list
     * @return 列表的大小；如果列表是空的，则为0
     */
    public static <V> int sizeOf(List<V> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 反转列表
     *
     * @param list
     * @param <T>
     * @return
     */
    public static <T> List<T> reversed(List<T> list) {
        // An empty or null list is returned as the same instance; otherwise the result is a new
        // ArrayList and the input is left unchanged.
        if (isEmpty(list)) {
            return list;
        }
        List<T> result = new ArrayList<>(list.size());
        for (int i = list.size() - 1; i >= 0; i--) {
            result.add(list.get(i));
        }
        return result;
    }

    /**
     * @param list
     * @return 如果列表是空的，则为真
     */
    public static <V> boolean isEmpty(List<V> list) {
        return (list == null || list.size() == 0);
    }

    public static <V> boolean equalLists(ArrayList<V> one, ArrayList<V> two) {
        // Two null lists count as equal; otherwise sizes must match and elements are compared
        // pairwise in order.
        if (one == null) {
            return two == null;
        }
        if (two == null) {
            return false;
        }
        if (one.size() != two.size()) {
            return false;
        }
        for (int i = 0; i < one.size(); i++) {
            if (!ObjectUtils.isEqual(one.get(i), two.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static String joinWithComma(List<String> parts) {
        return join(parts, SEPARATOR);
    }

    public static String joinWithChar(List<String> parts, char separator) {
        return join(parts, new String(new char[]{separator}));
    }

    /**
     * A null list gives ""; TextUtils.join uses each element's toString, so null entries appear as
     * "null".
     */
    public static String join(List<String> parts, String separator) {
        return parts == null ? "" : TextUtils.join(separator, parts);
    }


}
