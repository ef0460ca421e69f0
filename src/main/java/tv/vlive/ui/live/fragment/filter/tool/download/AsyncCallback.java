package tv.vlive.ui.live.fragment.filter.tool.download;

import java.io.File;

/**
 * onSuccess always receives a File, whatever T is.
 */
public interface AsyncCallback<T> {

    void onSuccess(File t);

    void onProgress(int index);

    void onError(Exception e);

    void onCancel();

    /**
     * Empty defaults so subclasses need to override only what they use.
     */
    abstract class Base<T> implements AsyncCallback<T> {

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onCancel() {
        }
    }
}
