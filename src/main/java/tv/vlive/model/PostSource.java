package tv.vlive.model;

/**
 * Where a post was opened from.
 */
public enum PostSource {
    SCHEME,
    CHANNEL_HOME,
    CHANNEL_POST,
    CHANNEL_FAN,
    FEED,
    MY_POST,
    FAN_POST
}
