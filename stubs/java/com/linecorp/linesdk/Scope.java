// Stand-in for the LINE sign-in SDK (com.linecorp.linesdk), a plain stand-in written from
// this app's callers: a permission asked for at sign-in.
package com.linecorp.linesdk;

public final class Scope {

    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
