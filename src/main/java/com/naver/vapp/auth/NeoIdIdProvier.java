package com.naver.vapp.auth;

import com.naver.vapp.R;

import java.util.Locale;

import com.naver.vapp.shared.V;

/**
 * Each entry holds the lower-case provider name sent to the SDK, title, button text, icon and
 * color resources, a packed RGB brand color and an optional extra color.
 */
public enum NeoIdIdProvier {

    NAVER("naver", R.string.naver, R.string.login_naver, R.drawable.login_naver, 51004, R.color.naver),
    LINE("line", R.string.line, R.string.login_line, R.drawable.login_line, 53504, R.color.line),
    TWITTER("twitter", R.string.twitter, R.string.login_twitter, R.drawable.login_twitter, 43263, R.color.twitter),
    FACEBOOK("facebook", R.string.facebook, R.string.login_facebook, R.drawable.login_facebook, 4351922, R.color.facebook),
    WEIBO("weibo", R.string.weibo, R.string.login_weibo, R.drawable.login_weibo, 16741178, R.color.weibo),
    /**
     * The provider name here is "tweibo", not "qq", and fromName matches on the enum constant, not
     * this name.
     */
    QQ("tweibo", R.string.qq, R.string.login_qq, R.drawable.login_qq, 16765696, R.color.qq),
    WECHAT("wechat", R.string.wechat, R.string.login_wechat, R.drawable.login_we_chat, 52480, R.color.wechat),
    /**
     * The only entry with an explicit extra color; all others use -1.
     */
    GOOGLE("google", R.string.google, R.string.login_google, R.drawable.login_google, 16777215, R.color.google, -12171686),
    APPLE("apple", R.string.Apple, R.string.login_apple, R.drawable.login_apple, 0x333333, R.color.apple),
    EMAIL("email", R.string.email, R.string.email, R.drawable.transparent, 0x000000, R.color.common_black),
    ;

    /**
     * Supplies -1 as the extra color for providers that have none.
     */
    NeoIdIdProvier(String name, int titleRes, int loginTextRes, int iconRes, int brandColor, int colorRes) {
        this(name, titleRes, loginTextRes, iconRes, brandColor, colorRes, -1);
    }

    private String name;
    private int titleRes;
    private int loginTextRes;
    private int iconRes;
    private int brandColor;
    private int colorRes;
    private int extraColor;

    /**
     * Matches enum constant names case-insensitively. Returns null for an unknown or null name
     * instead of throwing.
     */
    public static NeoIdIdProvier fromName(String name) {
        try {
            return NeoIdIdProvier.valueOf(name.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resolved on each call through the application context, so the text follows the current
     * locale.
     */
    public String getTitle() {
        return V.getContext().getString(titleRes);
    }

    public int getExtraColor() {
        return extraColor;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public String getLoginText() {
        return V.getContext().getString(loginTextRes);
    }

    public int getColorRes() {
        return colorRes;
    }

    NeoIdIdProvier(String name, int titleRes, int loginTextRes, int iconRes, int brandColor, int colorRes, int extraColor) {
        this.name = name;
        this.titleRes = titleRes;
        this.loginTextRes = loginTextRes;
        this.iconRes = iconRes;
        this.brandColor = brandColor;
        this.colorRes = colorRes;
        this.extraColor = extraColor;
    }

    public int getBrandColor() {
        return brandColor;
    }
}
