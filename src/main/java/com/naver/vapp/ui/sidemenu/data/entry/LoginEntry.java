package com.naver.vapp.ui.sidemenu.data.entry;

/**
 * The signed-in account as the older screens key it; the id is null when nobody is signed in.
 */
public class LoginEntry {

    private final String loginId;

    public LoginEntry(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginId() {
        return loginId;
    }
}
