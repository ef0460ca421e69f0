package tv.vlive.ui.error;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.ui.common.BaseActivity;

import tv.vlive.ui.home.navigation.Screen;

/**
 * Reports a failed sticker download in a dialog; the fragment manager, container and dark-mode
 * flag are ignored.
 */
public class StickerDownloadException extends UIException {

    private BaseActivity activity;

    public StickerDownloadException(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(FragmentManager fragmentManager, @IdRes int containerId, boolean isDarkMode) {
        // Confirming the dialog navigates back from the current screen; the activity held here
        // must still be alive.
        VDialogHelper.showMessageCallbackDialog(activity, activity.getString(R.string.download_fail), () -> {
            Screen.onBackPressed(activity);
        }).show();
    }

}
