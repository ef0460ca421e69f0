package tv.vlive.ui.share;

/**
 * Callback for the result of a share, with the target in shareTo.
 */
public interface ShareListener {
    void onSuccess(String shareTo);
    void onCancel();
}
