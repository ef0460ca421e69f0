package tv.vlive.login.ui;

/**
 * Marker item, matched by type, that shows the symbol header.
 */
public class LoginSymbol {
}
