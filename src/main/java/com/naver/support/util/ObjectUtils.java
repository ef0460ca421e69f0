package com.naver.support.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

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

import com.naver.vapp.shared.annotation.FixMe;
import com.naver.vapp.shared.annotation.Unused;

public class ObjectUtils {
    /**
     * Returns {@code true} if the arguments are equal to each other
     * and {@code false} otherwise.
     * Consequently, if both arguments are {@code null}, {@code true}
     * is returned and if exactly one argument is {@code null}, {@code
     * false} is returned.  Otherwise, equality is determined by using
     * the {@link Object#equals equals} method of the first
     * argument.
     *
     * @param a an object
     * @param b an object to be compared with {@code a}
     * @return {@code true} if the arguments are equal to each other
     * @see Object#equals(Object)
     */
    @SuppressLint("ObsoleteSdkInt")
    public static boolean equal(Object a, Object b) {
        // Below KITKAT java.util.Objects is unavailable, so the else branch repeats its
        // null-tolerant comparison by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(a, b);
        } else {
            return (a == null) ? (b == null) : a.equals(b);
        }
    }

    /**
     * Checks that the specified object reference is not {@code null}. This
     * method is designed primarily for doing parameter validation in methods
     * and constructors, as demonstrated below:
     * <blockquote><pre>
     * public Foo(Bar bar) {
     *     this.bar = Objects.requireNonNull(bar);
     * }
     * </pre></blockquote>
     *
     * @param obj the object reference to check for nullity
     */
    @SuppressLint("ObsoleteSdkInt")
    public static <T> T requireNonNull(T obj) {
        // Below KITKAT java.util.Objects is unavailable; the else branch throws the same
        // NullPointerException without a message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.requireNonNull(obj);
        } else {
            if (obj == null)
                throw new NullPointerException();
            return obj;
        }
    }

    /**
     * Returns indeterministic debug output string of this object. It automatically use reflection
     * to select fields for output. Fields annotated with Unused or FixMe and the TAG field
     * are excluded from output.
     *
     * @return debug output
     */
    public static String dump(Object object) {
        return dumpWithName(object, null);
    }

    public static boolean isNotNull(Object item) {
        return item != null;
    }

    /**
     * Varargs are packed into one array, so hashOf(a, b) equals Arrays.hashCode(new Object[]{a,
     * b}); a null array hashes to 0.
     */
    public static int hashOf(Object... args) {
        return Arrays.hashCode(args);
    }

    /**
     * It copies field values from src to the public fields of dest object.
     * It returns same value with what is passed to second parameter.
     * Returns null if any parameter is null.
     */
    public static <T> T copyFields(T src, T dest, String... excludes) {
        // Either side null yields null, so callers cannot tell a refused copy from a null dest.
        if (dest == null || src == null) {
            return null;
        }
        Set<String> excludeSet;
        // With no excludes a shared empty set avoids allocating a HashSet on every call.
        if (excludes.length == 0) {
            excludeSet = Collections.emptySet();
        } else {
            excludeSet = new HashSet<>();
            Collections.addAll(excludeSet, excludes);
        }

        // Only fields declared on src's runtime class are read; inherited ones are never copied.
        Field[] fields = src.getClass().getDeclaredFields(); // this class only
        for (Field field : fields) {
            try {
                if (excludeSet.contains(field.getName())) {
                    continue;
                }
                // getField finds public fields only, so a non-public dest field throws and is
                // skipped by the catch.
                Field destField = dest.getClass().getField(field.getName());
                // Types must match exactly; an int field is not copied into a long or Integer
                // field.
                if (field.getType() != destField.getType()) {
                    continue;
                }
                destField.setAccessible(true);
                // field itself is never made accessible, so reading a non-public src field throws
                // and that field is skipped silently.
                destField.set(dest, field.get(src));
            } catch (Exception e) {
                // no need to handle
            }
        }
        return dest;
    }

    /**
     * It returns dest object after updates it's field with src.
     * It returns null if any parameter is null.
     */
    public static <T> T mergeFields(T dest, T src, Predicate<String> include, Comparator<Object> objectComparator) {
        if (src == null || dest == null) {
            return null;
        }

        // Only fields declared on dest's runtime class are merged; a src of a subclass still
        // contributes just these fields.
        Field[] fields = dest.getClass().getDeclaredFields(); // this class only
        for (Field field : fields) {
            if (include != null) {
                try {
                    if (!include.test(field.getName())) {
                        continue;
                    }
                } catch (Exception e) {
                    // a failing filter does not exclude the field
                }
            }
            try {
                field.setAccessible(true);
                Object destFieldObject = field.get(dest);
                Object srcFieldObject = field.get(src);
                // Without a comparator null-safe equals decides; with one, a result of 0 means
                // unchanged and the field is left alone.
                boolean same = objectComparator == null ?
                        ObjectUtils.equal(destFieldObject, srcFieldObject)
                        : objectComparator.compare(destFieldObject, srcFieldObject) == 0;
                if (!same) {
                    // Already made accessible before the read; repeating it here is harmless.
                    field.setAccessible(true);
                    field.set(dest, srcFieldObject);
                }
            } catch (Exception e) {
                // no need to handle
            }
        }
        return dest;
    }

    /**
     * Returns indeterministic debug output string of this object. It automatically use reflection
     * to select fields for output. Fields annotated with Unused or FixMe and the TAG field
     * are excluded from output.
     *
     * @return debug output
     */
    public static String dumpWithName(Object object, String customName) {
        // A null object dumps as an empty string, not as a braced block.
        if (object == null) {
            return "";
        }
        Class<?> aClass = object.getClass();
        StringBuilder builder = new StringBuilder();
        // An empty or null customName falls back to the simple class name, e.g. "Foo {\n    x :
        // 1\n}\n".
        if (TextUtils.isEmpty(customName)) {
            customName = aClass.getSimpleName();
        }
        builder.append(customName).append(" {\n");
        // getDeclaredFields gives no fixed order, which is why the output is called
        // indeterministic; static fields are included too.
        Field[] fields = aClass.getDeclaredFields();
        for (Field field : fields) {
            if (field.getAnnotation(Unused.class) != null) {
                continue;
            }
            if (field.getAnnotation(FixMe.class) != null) {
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
                // The literal text stands in for the value so one unreadable field does not stop
                // the dump.
                value = "Access Denied";
            }
            builder.append("    ").append(field.getName()).append(" : ").append(value).append("\n");
        }
        builder.append("}\n");
        return builder.toString();
    }

    /**
     * Get public List field with it's name.
     * If name is null, returns the first field matching generic type.
     *
     * @param listItemType type of list to find
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getListField(Object object, String fieldName, Class<T> listItemType) {
        if (object == null) {
            return null;
        }

        if (listItemType == null) {
            return null;
        }

        // A given name is decisive: if that field is missing, not a List-compatible type or
        // unreadable, null is returned with no fallback to the type search.
        if (fieldName != null) {
            // try with field name first
            try {
                Field field = object.getClass().getField(fieldName);
                // isAssignableFrom(List.class) accepts List and its supertypes such as Collection
                // or Object, not subtypes like ArrayList.
                if (field.getType().isAssignableFrom(List.class)) {
                    return (List<T>) field.get(object);
                } else {
                    return null;
                }
            } catch (Exception ignore) {
                return null;
            }
        }

        // resolve field with generic type
        Field[] fields = object.getClass().getFields();
        for (Field field : fields) {
            if (!field.getType().isAssignableFrom(List.class)) {
                continue;
            }

            // generic type check
            Type genericType = field.getGenericType();
            // A raw List field has no type arguments and can never match.
            if (!(genericType instanceof ParameterizedType)) {
                continue;
            }

            Type[] typeArguments = ((ParameterizedType) genericType).getActualTypeArguments();
            if (typeArguments.length != 1) {
                continue;
            }

            // Identity compare: List<Integer> matches Integer.class only, never a wildcard or
            // subclass argument.
            if (typeArguments[0] != listItemType) {
                continue;
            }

            try {
                // The first matching public field in getFields order wins, so with several
                // candidates the choice is not guaranteed.
                return (List<T>) field.get(object);
            } catch (Exception e) {
                continue;
            }
        }
        // no such matching field
        return null;
    }
}
