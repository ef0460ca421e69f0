package tv.vlive.ui.viewmodel;

import com.naver.vapp.VApplication;

/**
 * A plain holder, not a bound ViewModel. The message is resolved through the application context
 * on each call.
 */
public class EmptyViewModel {
    private int messageResId;

    public EmptyViewModel(int messageResId) {
        this.messageResId = messageResId;
    }

    public String getMessage() {
        return VApplication.getAppContext().getString(messageResId);
    }
}
