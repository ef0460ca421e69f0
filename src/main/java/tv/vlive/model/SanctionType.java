package tv.vlive.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum SanctionType {
    INIT, RESTRICT, SUSPEND;

    /**
     * A null, empty or unknown name yields INIT rather than an error.
     */
    @JsonCreator
    public static SanctionType parse(String typeName) {
        if (!TextUtils.isEmpty(typeName)) {
            for (SanctionType type : values()) {
                if (type.name().equalsIgnoreCase(typeName)) {
                    return type;
                }
            }
        }
        return INIT;
    }
}
