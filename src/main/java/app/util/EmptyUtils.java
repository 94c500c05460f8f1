/*
 * Null and emptiness checks: isEmpty treats a zero-length CharSequence as empty, and any other
 * value as empty only when it is null.
 */
package app.util;

import java.util.Collection;

/**
 * 判空工具类
 */
public class EmptyUtils {

    /**
     * 是否为null或者空串或者长度为0
     */
    public static <T> boolean isEmpty(T t) {
        // Only CharSequence gets a length test; an empty collection or array goes to isNull and
        // counts as not empty.
        if (t instanceof CharSequence) {
            return ((CharSequence) t).length() == 0;
        }
        return isNull(t);
    }

    /**
     * 是否为非空
     */
    public static <T> boolean isNotEmpty(T t) {
        return !isEmpty(t);
    }

    /**
     * 判断集合是否为空
     */
    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        // The null test runs first, so size() is never called on null.
        return isNull(collection) || collection.size() == 0;
    }

    /**
     * null判断的方法
     */
    public static <T> boolean isNull(T t) {
        return t == null ? true : false;
    }

}
