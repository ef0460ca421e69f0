package tv.vlive.ui.share;

/**
 * Listener that does nothing on cancel, so subclasses need only onSuccess.
 */
public abstract class SimpleShareListener implements ShareListener {
    public void onCancel() {

    }
}
