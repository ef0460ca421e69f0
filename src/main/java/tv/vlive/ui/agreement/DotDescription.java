package tv.vlive.ui.agreement;

import androidx.annotation.StringRes;

/**
 * A bulleted row holding a string resource id.
 */
public class DotDescription {
    private @StringRes int textRes;

    public DotDescription(@StringRes int res) {
        textRes = res;
    }

    public @StringRes int getTextRes() {
        return textRes;
    }
}
