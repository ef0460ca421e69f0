package tv.vlive.model;

import androidx.annotation.Keep;

/**
 * Kept so the single field still binds by name.
 */
@Keep
public class LikeLightStick {
    private String chk;

    public String getChk() {
        return this.chk;
    }
}
