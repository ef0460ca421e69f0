package com.naver.vapp.vstore.common.constant;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.vapp.R;

/**
 * All has no JsonProperty, so it is never matched by its "ALL" code when deserialized; the others
 * are.
 */
public enum VStoreTabCode {
    All(VStore.TAB_ALL),
    @JsonProperty(VStore.TAB_VLIVE_PLUS)VlivePlus(VStore.TAB_VLIVE_PLUS),
    @JsonProperty(VStore.TAB_STICKER)Sticker(VStore.TAB_STICKER),
    @JsonProperty(VStore.TAB_CHANNELPLUS)ChannelPlus(VStore.TAB_CHANNELPLUS);
    String string;

    VStoreTabCode(String string) {
        this.string = string;
    }

    @Override
    public String toString() {
        return string;
    }

    /**
     * resId stays 0 if no case matches; the try block then turns any lookup failure into an empty
     * string.
     */
    public String toDisplayString(Context context) {
        String str = "";
        int resId = 0;

        switch (this) {
            case All:
                resId = R.string.all;
                break;
            case VlivePlus:
                resId = R.string.premium;
                break;
            case Sticker:
                resId = R.string.stickers;
                break;
            case ChannelPlus:
                resId = R.string.ch_plus;
                break;
        }

        try {
            str = context.getResources().getText(resId).toString();
        } catch (Exception e) { }

        return str;
    }

    /**
     * Unknown or null input falls back to VlivePlus, not All, so callers never get null.
     */
    public static VStoreTabCode parse(String string) {
        for (VStoreTabCode value : VStoreTabCode.values()) {
            if (TextUtils.equals(value.toString(), string)) {
                return value;
            }
        }

        return VlivePlus;
    }
}
