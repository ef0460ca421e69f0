package tv.vlive.util;

import com.naver.vapp.utils.LogManager;

import java.lang.reflect.Field;

public class MemoryUtil {
    public static void clearField(Class cls, String name) {
        try {
            Field array = cls.getDeclaredField(name);
            array.setAccessible(true);
            // The target passed to set is ignored for a static field, so this only nulls static
            // fields.
            array.set(array, null);
        } catch (Exception e) {
            LogManager.debug("MemoryUtil", e.getMessage(), e);
        }
    }
}
