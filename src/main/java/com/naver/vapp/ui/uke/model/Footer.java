package com.naver.vapp.ui.uke.model;

/**
 * Footer를 그리기 위한 데이터 클래스
 */
public class Footer {

    public enum Type {
        Default,
        Store,
        Coin,
    }

    public final Type type;
    public final boolean showHeader;
    public final boolean showDescription;
    public final boolean showBanner;
    public final boolean showPolicy;
    public final boolean showHelp;
    public final boolean showLegal;
    public boolean refundEnabled = false;

    /**
     * A new footer starts expanded, so the policy table is hidden until the user folds it.
     */
    public boolean expanded = true;

    public Footer() {
        this(Type.Default);
    }

    public void setRefundEnabled(boolean refundEnabled) {
        this.refundEnabled = refundEnabled;
    }

    /**
     * Each type fixes which sections show. Store hides help; Coin hides legal and turns refund on;
     * any other type, Default included, hides the policy section.
     */
    public Footer(Type type) {
        if (type == Type.Store) {
            showHeader = true;
            showDescription = true;
            showBanner = false;
            showPolicy = true;
            showHelp = false;
            showLegal = true;
        } else if (type == Type.Coin) {
            showHeader = true;
            showDescription = true;
            showBanner = false;
            showPolicy = true;
            showHelp = true;
            showLegal = false;
            refundEnabled = true;
        } else {
            showHeader = true;
            showDescription = true;
            showBanner = false;
            showPolicy = false;
            showHelp = true;
            showLegal = true;
        }
        // Any refundEnabled value set in a constructor branch can still be changed later through
        // setRefundEnabled.
        this.type = type;
    }


}
