package com.naver.vapp.base.widget.share;

import android.content.pm.ResolveInfo;

/**
 * One share target of the share list: the activity that receives the text, whether it is WeChat
 * (sent through its SDK instead of an intent), the label that tells the WeChat targets apart, and
 * the priority the list is sorted by (lower first).
 */
class ShareAppInfo {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * The apps named in ShareItemUtil come first, in this order; every other app follows in the
     * order the package manager returned it.
     */
    private static final String[] PREFERRED_PACKAGES = {
            ShareItemUtil.TWITTER_PACKAGE,
            WECHAT_PACKAGE,
            ShareItemUtil.LINE_PACKAGE,
            ShareItemUtil.FACEBOOK_PACKAGE
    };

    ResolveInfo resolveInfo;
    String label;
    boolean wechat;
    int priority;

    ShareAppInfo() {
    }

    ShareAppInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        String packageName = resolveInfo.activityInfo.packageName;
        this.wechat = WECHAT_PACKAGE.equals(packageName);
        this.priority = PREFERRED_PACKAGES.length;
        for (int i = 0; i < PREFERRED_PACKAGES.length; i++) {
            if (PREFERRED_PACKAGES[i].equals(packageName)) {
                this.priority = i;
                break;
            }
        }
    }
}
