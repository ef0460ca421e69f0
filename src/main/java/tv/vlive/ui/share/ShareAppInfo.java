package tv.vlive.ui.share;

import android.content.pm.ResolveInfo;

/**
 * One share target of the share dialog: the activity that receives the text, whether it is
 * WeChat (sent through its SDK instead of an intent), the label that tells the WeChat targets
 * apart, and the priority the list is sorted by (lower first).
 */
class ShareAppInfo {
    private static final String wechatPackage = "com.tencent.mm";

    /**
     * The apps named in ShareItemUtil come first, in the order they are declared there; every
     * other app follows in the order the package manager returned it.
     */
    private static final String[] preferredPackages = {
            ShareItemUtil.twitterPackage,
            wechatPackage,
            ShareItemUtil.linePackage,
            ShareItemUtil.facebookPackage
    };

    ResolveInfo resolveInfo;
    String label;
    boolean isWeChat;
    int priority;

    ShareAppInfo() {
    }

    ShareAppInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        String packageName = resolveInfo.activityInfo.packageName;
        this.isWeChat = wechatPackage.equals(packageName);
        this.priority = preferredPackages.length;
        for (int i = 0; i < preferredPackages.length; i++) {
            if (preferredPackages[i].equals(packageName)) {
                this.priority = i;
                break;
            }
        }
    }
}
