package com.naver.vapp.model.account;

public enum PersonalTerms {
    /**
     * Kinds of personal terms.
     */
    DEFAULT, ACCOUNT_PRIVACY;
}
