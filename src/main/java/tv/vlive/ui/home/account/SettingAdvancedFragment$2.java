package tv.vlive.ui.home.account;

/**
 * Runnable that shows the push-update-done toast on the fragment.
 */
class SettingAdvancedFragment$2 implements Runnable {
    SettingAdvancedFragment this$0;

    @Override
    public void run() {
        this$0.showPushUpdateDone();
    }
}
