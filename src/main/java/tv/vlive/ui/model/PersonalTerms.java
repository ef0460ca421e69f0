package tv.vlive.ui.model;

/**
 * Lists the kinds of personal-data terms.
 */
public enum PersonalTerms {

    DEFAULT,
    ACCOUNT_PRIVACY,
    PURCHASE_PRIVACY
}
