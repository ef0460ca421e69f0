package tv.vlive.ui.live.model;

import androidx.annotation.Keep;

@Keep
public class Twitter {
    public String token;
    public String secret;

    /**
     * Shared placeholder for "not connected"; both token and secret are null.
     */
    public static Twitter NULL = new Twitter();

    private Twitter() {
        token = null;
        secret = null;
    }

    public Twitter(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
