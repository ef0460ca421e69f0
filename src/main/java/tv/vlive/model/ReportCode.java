package tv.vlive.model;

import androidx.annotation.StringRes;

import com.naver.vapp.R;

public enum ReportCode {
    SEXUAL(R.string.comment_report_01, "AA33"),
    VIOLENT(R.string.comment_report_02, "AA01"),
    ILLEGAL(R.string.comment_report_03 , "AA42"),
    COPYRIGHT(R.string.comment_report_04, "AA99"),
    OTHER(R.string.comment_report_05, "AA34");

    @StringRes
    public final int textRes;

    public final String code;

    ReportCode(@StringRes int textRes, String code) {
        this.textRes = textRes;
        this.code = code;
    }

    /**
     * The result follows the declaration order, so index i matches valueAt(i).
     */
    public static @StringRes int[] textResources() {
        ReportCode[] values = values();
        int[] result = new int[values.length];
        int x = 0;
        for (ReportCode value : values) {
            result[x++] = value.textRes;
        }
        return result;
    }

    /**
     * An index out of range maps to OTHER rather than throwing.
     */
    public static ReportCode valueAt(int index) {
        ReportCode[] values = values();
        if (index < 0 || values.length <= index) {
            return OTHER;
        }
        return values[index];
    }
}
