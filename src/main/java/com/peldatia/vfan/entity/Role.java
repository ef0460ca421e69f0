package com.peldatia.vfan.entity;

/**
 * Member roles; CELEB and AGENCY are the only ones flagged as above celeb level.
 */
public enum Role {
    NOT_ALLOWED, MEMBER, CELEB(true), AGENCY(true);

    private boolean isAboveCeleb;

    Role() {
        this(false);
    }

    Role(boolean isCeleb) {
        this.isAboveCeleb = isCeleb;
    }

    /**
     * Case-insensitive name match; null or any unknown name falls back to NOT_ALLOWED rather than
     * failing.
     */
    public static Role parse(final String roleName) {
        for (Role e : values()) {
            if (e.name().equalsIgnoreCase(roleName)) {
                return e;
            }
        }
        return Role.NOT_ALLOWED;
    }

    public boolean isAboveCeleb() {
        return isAboveCeleb;
    }
}
