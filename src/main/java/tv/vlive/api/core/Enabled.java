package tv.vlive.api.core;

/**
 * Inherit defers to the next outer setting, from method to client default.
 */
public enum Enabled {
    True,
    False,
    Inherit,
}
