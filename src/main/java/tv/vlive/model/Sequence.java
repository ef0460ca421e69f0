package tv.vlive.model;

/**
 * Shared sentinel for sequence numbers.
 */
public class Sequence {
    /**
     * Marks a sequence that has not been assigned.
     */
    public static final int UNSET = -1;
}
