package tv.vlive.push;

/**
 * Holds the string identifiers for push errors raised by the push remotes.
 */
public interface PushError {

	String permissionError = "mi.push.permission.error";
}
