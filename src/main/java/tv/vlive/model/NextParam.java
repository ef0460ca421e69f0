package tv.vlive.model;

/**
 * Paging token for the next request.
 */
public class NextParam {
    public String after;
}
