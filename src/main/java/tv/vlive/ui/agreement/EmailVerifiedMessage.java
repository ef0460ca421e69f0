package tv.vlive.ui.agreement;

/**
 * Marker type with no fields; only its type carries meaning.
 */
public class EmailVerifiedMessage {
}
