package com.naver.vapp.shared.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.naver.vapp.shared.annotation.FixMe;
import com.naver.vapp.shared.annotation.Unused;

import io.reactivex.functions.Predicate;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ObjectUtils {

    /**
     * Copies each field declared on from's class into the public field of the same name and exact
     * type on to. Returns to, or null when either argument is null.
     */
    public static <T> T copyFields(T from, T to, String... excludeFields) {
        if (to == null || from == null) {
            return null;
        }

        // An empty exclude list gets the shared immutable empty set. Adding zero elements to it is
        // a no-op, so it is never written to.
        Set<String> excludes = excludeFields.length == 0
                ? Collections.<String>emptySet()
                : new HashSet<String>();
        Collections.addAll(excludes, excludeFields);

        for (Field srcField : from.getClass().getDeclaredFields()) {
            if (excludes.contains(srcField.getName())) {
                continue;
            }

            try {
                // getField only finds public fields, including inherited ones. A source field with
                // no public counterpart throws and is skipped.
                Field dstField = to.getClass().getField(srcField.getName());
                if (srcField.getType() == dstField.getType()) {
                    dstField.setAccessible(true);
                    dstField.set(to, srcField.get(from));
                }
            } catch (Exception ignored) {
            }
        }

        return to;
    }

    /**
     * Builds a multi-line "Name {\n    field : value\n}\n" dump of the declared fields. A null
     * object yields an empty string.
     */
    public static String describe(Object object) {
        return describeNamed(object, null);
    }

    public static String describeNamed(Object object, String name) {
        if (object == null) {
            return "";
        }
        final Class<?> clazz = object.getClass();
        final StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.isEmpty(name) ? clazz.getSimpleName() : name)
               .append(" {\n");
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getAnnotation(Unused.class) != null || field.getAnnotation(FixMe.class) != null) {
                continue;
            }
            if (field.getName().equals("TAG")) {
                continue;
            }
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(object);
            } catch (IllegalAccessException e) {
                value = "Access Denied";
            }
            builder.append("    ")
                   .append(field.getName())
                   .append(" : ")
                   .append(value)
                   .append('\n');
        }
        builder.append("}\n");
        return builder.toString();
    }

    /**
     * Hashes the varargs array element by element. hashValues() with no arguments returns 1, and a
     * single null array returns 0.
     */
    public static int hashValues(Object... values) {
        return Arrays.hashCode(values);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean objectsEqual(Object a, Object b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(a, b);
        } else {
            return a == null ? b == null : a.equals(b);
        }
    }

    /**
     * When listName is given, returns that public field's list, or null if the field is missing,
     * unreadable or its type is not List or a supertype. Without a name, returns the first public
     * List field whose single type argument is exactly type.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getListField(Object from,
                                           String listName,
                                           Class<T> type) {
        if (from == null || type == null) {
            return null;
        }

        if (listName != null) {
            try {
                Field field = from.getClass().getField(listName);
                // isAssignableFrom(List.class) accepts List and its supertypes such as Collection
                // or Object. It rejects concrete types like ArrayList.
                if (!field.getType().isAssignableFrom(List.class)) {
                    return null;
                }
                return (List<T>) field.get(from);
            } catch (Exception exception) {
                return null;
            }
        } else {
            for (Field field : from.getClass().getFields()) {
                if (!field.getType().isAssignableFrom(List.class)) {
                    continue;
                }
                Type genericType = field.getGenericType();
                if (!(genericType instanceof ParameterizedType)) {
                    continue;
                }
                Type[] typeArgs = ((ParameterizedType) genericType).getActualTypeArguments();
                if (typeArgs.length == 1 && typeArgs[0] == type) {
                    try {
                        return (List<T>) field.get(from);
                    } catch (Exception ignored) {
                    }
                }
            }
            return null;
        }
    }

    /**
     * Writes a source field into target only when it differs, judged by comparator if given or by
     * equals otherwise. Returns target, or null when either argument is null.
     */
    public static <T> T copyChangedFields(T target,
                                          T source,
                                          Predicate<String> nameFilter,
                                          Comparator<Object> comparator) {
        if (source == null || target == null) {
            return null;
        }

        for (Field field : target.getClass().getDeclaredFields()) {
            // If the filter throws, the field is still processed, as if it had passed.
            if (nameFilter != null) {
                try {
                    if (!nameFilter.test(field.getName())) {
                        continue;
                    }
                } catch (Exception ignored) {
                }
            }

            try {
                // Made accessible before the read, so private fields are copied too.
                field.setAccessible(true);
                Object targetValue = field.get(target);
                Object sourceValue = field.get(source);
                boolean changed;
                if (comparator == null) {
                    changed = !ObjectUtils.objectsEqual(targetValue, sourceValue);
                } else {
                    changed = comparator.compare(targetValue, sourceValue) != 0;
                }
                if (changed) {
                    field.set(target, sourceValue);
                }
            } catch (Exception e) {
            }
        }

        return target;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static <T> T requireNonNullCompat(T obj) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.requireNonNull(obj);
        } else {
            Objects.requireNonNull(obj);
            return obj;
        }
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
