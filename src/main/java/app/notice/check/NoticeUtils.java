package app.notice.check;

import android.text.TextUtils;

import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.shared.manager.VNoticeDBManager;

public final class NoticeUtils {

    /**
     * A blank or null notice counts as cached, so callers treat it as nothing to fetch; otherwise
     * the key must be non-empty and present in the notice database.
     */
    public static boolean isCached(NoticeLegacy target) {
        if (isBlank(target)) {
            return true;
        } else {
            return !TextUtils.isEmpty(target.key)
                    && VNoticeDBManager.INSTANCE.contain(target.key);
        }
    }

    /**
     * Blank means null, or both key and label null; a notice with only one of them set is not
     * blank.
     */
    public static boolean isBlank(NoticeLegacy target) {
        return target == null || (target.key == null && target.label == null);
    }

    public static String describe(NoticeLegacy target) {
        String text;
        // The null check comes first so a null target reads "null", while a present but blank one
        // reads "Null".
        if (target == null) {
            text = "null";
        } else if (isBlank(target)) {
            text = "Null";
        } else {
            text = "Notice{key='" + target.key + '\'' + ", label='" + target.label + '\'' + '}';
        }
        return text;
    }
}
