package tv.vlive.ui.home.account;

/**
 * Empty marker type; the account list binds Stick items, not instances of this class.
 */
public class MyLightStickItem {
}
