package tv.vlive.ui.home.tag;

/**
 * Holds no data; only its type is used.
 */
public class TagErrorModel {}
