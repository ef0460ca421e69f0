package tv.vlive.ui.error;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

public class EmailDuplicationException extends UIException {

    /**
     * Handling is empty, so nothing is shown in the container for this error.
     */
    @Override
    public void handle(FragmentManager fragmentManager, @IdRes int containerId, boolean isDarkMode) {
    }
}
