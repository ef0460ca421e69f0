package tv.vlive.ui.agreement;

import androidx.annotation.StringRes;

/**
 * A bold header row that holds a string resource id.
 */
public class BoldDescription {
    private @StringRes int textRes;

    public BoldDescription(@StringRes int res) {
        textRes = res;
    }

    public @StringRes int getTextRes() {
        return textRes;
    }
}
