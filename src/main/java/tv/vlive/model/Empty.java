package tv.vlive.model;

/**
 * Placeholder for responses whose body is ignored.
 */
public class Empty {
}
