package tv.vlive.ui.model;

import com.naver.vapp.model.v.common.AuthChannel;

/**
 * One channel the user may upload to as a celeb, with whether it is the one selected.
 */
public class UploadCeleb {
    private final AuthChannel authChannel;
    private boolean selected;

    public UploadCeleb(AuthChannel authChannel, boolean selected) {
        this.authChannel = authChannel;
        this.selected = selected;
    }

    public AuthChannel getAuthChannel() {
        return authChannel;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
