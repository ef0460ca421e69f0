package com.naver.vapp.ui.login.ui;

/**
 * Holds an expanded flag that starts collapsed.
 */
public class LoginMore {
    private boolean expanded = false;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
