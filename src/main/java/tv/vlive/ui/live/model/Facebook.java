package tv.vlive.ui.live.model;

import androidx.annotation.Keep;

@Keep
public class Facebook {
    public String token;

    /**
     * Shared placeholder for "not connected", so callers can compare against NULL instead of
     * checking for null.
     */
    public static Facebook NULL = new Facebook();

    private Facebook() {
        token = null;
    }

    public Facebook(String token) {
        this.token = token;
    }
}
