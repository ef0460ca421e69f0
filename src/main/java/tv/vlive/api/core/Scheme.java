package tv.vlive.api.core;

/**
 * URL scheme choice; Inherit keeps the default scheme.
 */
public enum Scheme {
    Http,
    Https,
    Inherit
}
