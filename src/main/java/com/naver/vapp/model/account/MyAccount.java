package com.naver.vapp.model.account;

/**
 * A plain holder for the account's SNS name and country name.
 */
public class MyAccount {
    public String snsName;
    public String countryName;

    public MyAccount(String snsName, String countryName) {
        this.snsName = snsName;
        this.countryName = countryName;
    }

    public MyAccount() {
    }
}
