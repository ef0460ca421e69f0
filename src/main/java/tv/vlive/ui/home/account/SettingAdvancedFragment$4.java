package tv.vlive.ui.home.account;

import android.view.View;

/**
 * Runnable that toggles replacement for the captured view.
 */
class SettingAdvancedFragment$4 implements Runnable {
    SettingAdvancedFragment this$0;
    View val$view;

    @Override
    public void run() {
        SettingAdvancedFragment.access$2800(this$0, val$view);
    }
}
