package tv.vlive.ui.home.account.cheering;

/**
 * Holds no fields or methods.
 */
public class MyLightStickItem {
}
