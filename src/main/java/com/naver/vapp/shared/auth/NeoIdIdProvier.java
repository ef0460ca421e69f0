package com.naver.vapp.shared.auth;

public enum NeoIdIdProvier {
    NAVER("naver"),
    LINE("line"),
    TWITTER("twitter"),
    FACEBOOK("facebook"),
    WEIBO("weibo"),
    /**
     * The idp name for QQ is "tweibo", not "qq".
     */
    QQ("tweibo"),
    WECHAT("wechat"),
    GOOGLE("google"),
    APPLE("apple"),
    EMAIL("email");

    private String idpName;

    NeoIdIdProvier(String idpName) {
        this.idpName = idpName;
    }

    public String getIdpName() {
        return idpName;
    }

    /**
     * Matches on the constant name, not on idpName, and returns null for a null or unknown input.
     */
    public static NeoIdIdProvier from(String sns) {
        try {
            return NeoIdIdProvier.valueOf(sns.toUpperCase(java.util.Locale.ROOT));
        } catch (Exception ignored) {
            return null;
        }
    }
}
