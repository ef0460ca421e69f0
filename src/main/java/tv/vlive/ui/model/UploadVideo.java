package tv.vlive.ui.model;

/**
 * A video on the device that can be picked for upload: its content url, its length in
 * milliseconds and whether it is the one selected in the pick list.
 */
public class UploadVideo {
    public String url;
    public long duration;
    public boolean selected;

    public UploadVideo() {
    }

    public UploadVideo(String url, long duration) {
        this.url = url;
        this.duration = duration;
    }
}
