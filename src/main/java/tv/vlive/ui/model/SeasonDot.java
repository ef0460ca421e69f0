package tv.vlive.ui.model;

/**
 * Has no state; only its type is used.
 */
public class SeasonDot {

    public SeasonDot() {

    }
}
