package tv.vlive.ui.model;

public class MyAccount {

    public String accountName;


    /**
     * Returns "" instead of null, so callers need no null check.
     */
    public String getAccountName() {

        return accountName == null ? "" : accountName;
    }

    public MyAccount() {
    }

    public MyAccount(String accountName) {
        this();
        this.accountName = accountName;
    }
}
