package com.naver.vapp.model.vfan.share;

public enum Role {

    NOT_ALLOWED,
    MEMBER,
    CELEB(true),
    AGENCY(true)
    ;

    private boolean isAboveCeleb;

    Role() {
        this(false);
    }

    Role(boolean isAboveCeleb) {
        this.isAboveCeleb = isAboveCeleb;
    }

    public boolean isAboveCeleb() {
        return isAboveCeleb;
    }

    /**
     * Case-insensitive name match; null or any unknown text maps to NOT_ALLOWED, so "celeb" and
     * "CELEB" both give CELEB.
     */
    public static Role parse(String role) {
        for (Role r : Role.values()) {
            if (r.name().equalsIgnoreCase(role)) {
                return r;
            }
        }
        return NOT_ALLOWED;
    }
}
