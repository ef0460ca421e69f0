package tv.vlive.ui.agreement;

/**
 * Model behind the "agree to all" row; checked is toggled in place by the fragment.
 */
public class AgreeAll {
    @SuppressWarnings("WeakerAccess")
    public boolean checked;

    public AgreeAll(boolean initial) {
        checked = initial;
    }
}
