package tv.vlive.ui.error;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.utils.LogManager;

import tv.vlive.api.exception.VApiException;
import tv.vlive.feature.store.IabError;
import tv.vlive.util.IdPool;

/**
 * Turns any error into a UIException and shows it in one container view, remembering the last one
 * shown.
 */
public class UIExceptionExecutor {

    private FragmentManager fragmentManager;
    private View container;
    private UIException lastException;

    public UIExceptionExecutor(FragmentManager fragmentManager, View container) {
        this.fragmentManager = fragmentManager;
        this.container = container;
        // Gives the container an id no other fragment container uses, so findFragmentById and
        // replace target only this view.
        this.container.setId(IdPool.findFreeContainerId(fragmentManager, container.getId()));
    }

    public void handle(Throwable t) {
        this.handle(t, false);
    }

    public UIException getException() {
        return this.lastException;
    }

    /**
     * Unrecognised throwables and unlisted codes all fall back to UnknownException, so something
     * is always shown.
     */
    public void handle(Throwable throwable, boolean isDarkMode) {
        UIException uiException = null;
        if (throwable instanceof UIException) {
            uiException = (UIException) throwable;
        } else if (throwable instanceof IabError) {
            int code = ((IabError) throwable).result.getResponseCode();
            // billing errors that call for a Google Play login
            if (code == -1012 || code == 3) {
                uiException = new GooglePlayLoginException();
            }
        } else if (throwable instanceof VApiException) {
            int code = ((VApiException) throwable).getCode();
            if (code == 3001) {
                uiException = new LoginRequiredException();
            } else if (code == 9202) {
                uiException = new NoFollowshipException();
            } else if (code == 9101) {
                uiException = new NoStoreFanshipException();
            }
        }

        if (uiException == null) {
            uiException = new UnknownException();
        }

        try {
            // A failing handler is logged and swallowed so error display never crashes the caller.
            uiException.handle(fragmentManager, container.getId(), isDarkMode);
        } catch (Exception e) {
            LogManager.error("UIException", "uiException.handle", e);
        }

        // Recorded even when handle failed, so getException reflects the last attempt.
        this.lastException = uiException;
    }

    /**
     * Removes whatever fragment sits in the container and forgets the last error; safe to call
     * when nothing is shown.
     */
    public void clear() {
        Fragment oldFragment = fragmentManager.findFragmentById(container.getId());
        if (oldFragment != null) {
            try {
                fragmentManager
                        .beginTransaction()
                        .remove(oldFragment)
                        .commit();
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "UIExceptionExecutor.clear", e);
            }
        }
        this.lastException = null;
    }

}
