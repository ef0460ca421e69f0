package tv.vlive.ui.error;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

/**
 * An exception that knows how to show itself to the user.
 */
public abstract class UIException extends Exception {

    /**
     * Shows the error, usually by placing a fragment in the view with the given id.
     */
    public abstract void handle(FragmentManager fragmentManager, @IdRes int containerId, boolean isDarkMode);

}
