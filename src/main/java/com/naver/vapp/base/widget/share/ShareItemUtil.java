package com.naver.vapp.base.widget.share;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.auth.snshelper.WeChatAuthWrapper;
import com.naver.vapp.shared.log.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Discovers share target apps and launches shares to them.
 */
public class ShareItemUtil {
    /**
     * Tweet text is capped at this many characters including the URL.
     */
    private static final int MAX_TWEET_LENGTH = 140;
    private static final String ELLIPSIS_SUFFIX = "...\n";

    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String WECHAT_TIMELINE_ACTIVITY = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    public static final String WECHAT_IMAGE_ACTIVITY = "com.tencent.mm.ui.tools.ShareImgUI";
    public static final String LINE_PACKAGE = "jp.naver.line.android";
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";


    // Adds WeChat's timeline and chat share activities as separate targets.
    private static boolean addWeChatShareTargets(ArrayList<ShareAppInfo> apps, int priority, ResolveInfo source) {
        PackageManager pm = VApplication.getContext().getPackageManager();

        ResolveInfo wechatTimeLine = null;

        Intent intentTimeline = new Intent(Intent.ACTION_SEND);
        intentTimeline.setType("image/jpeg");
        intentTimeline.setPackage("com.tencent.mm");
        List<ResolveInfo> match = pm.queryIntentActivities(intentTimeline, PackageManager.MATCH_DEFAULT_ONLY);
        if (match != null && match.size() > 0) {
            for (ResolveInfo resolve : match) {
                if (WECHAT_TIMELINE_ACTIVITY.equals(resolve.activityInfo.name)) {
                    wechatTimeLine = resolve;
                    break;
                }
            }
            if (wechatTimeLine != null) {
                ShareAppInfo appInfo = new ShareAppInfo();
                appInfo.wechat = true;
                appInfo.priority = priority;
                appInfo.label = WECHAT_TIMELINE_ACTIVITY;
                appInfo.resolveInfo = wechatTimeLine;
                apps.add(appInfo);
            }
        }

        Intent intentTextSend = new Intent(Intent.ACTION_SEND);
        intentTextSend.setType("text/plain");
        intentTextSend.setPackage("com.tencent.mm");
        List<ResolveInfo> text = pm.queryIntentActivities(intentTextSend, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo wechatText = null;
        if (text != null && text.size() > 0) {
            // Iterates the image-query results, so the chat target is only found if the image
            // query also matched.
            for (ResolveInfo resolve : match) {
                if (WECHAT_IMAGE_ACTIVITY.equals(resolve.activityInfo.name)) {
                    wechatText = resolve;
                    break;
                }
            }
            if (wechatText != null) {
                ShareAppInfo appInfo = new ShareAppInfo();
                appInfo.wechat = true;
                appInfo.priority = priority;
                appInfo.label = WECHAT_IMAGE_ACTIVITY;
                appInfo.resolveInfo = wechatText;
                apps.add(appInfo);
            }
        }
        return wechatTimeLine != null || wechatText != null;
    }

    @SuppressWarnings("deprecation")
    public static void copyToClipboard(Context context, String text) {
        // Clipboard API before API 11 lives in android.text; later versions use ClipData with a
        // label.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getString(R.string.share_clipboard_label), text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Lists exported text/plain share activities sorted by ascending priority; WeChat entries are
     * expanded once into its dedicated targets.
     */
    public static ArrayList<ShareAppInfo> getShareTargets(Context context) {
        ArrayList<ShareAppInfo> list = new ArrayList<ShareAppInfo>();
        boolean isWeChatAppAdded = false;
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        List<ResolveInfo> appList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolve : appList) {
            if (!resolve.activityInfo.exported) {
                continue;
            }

            ShareAppInfo appInfo = new ShareAppInfo(resolve);
            if (appInfo.wechat) {
                if (!isWeChatAppAdded) {
                    isWeChatAppAdded = addWeChatShareTargets(list, appInfo.priority, resolve);
                    // If the dedicated WeChat targets are missing, fall back to the generic entry
                    // as a normal app.
                    if (!isWeChatAppAdded) {
                        appInfo.wechat = false;
                        list.add(appInfo);
                    }
                }
            } else {
                list.add(new ShareAppInfo(resolve));
            }
        }
        // The sort is stable, so equal priorities keep the package manager's order.
        Collections.sort(list, (lhs, rhs) -> {
            int left = lhs.priority;
            int right = rhs.priority;
            if (left < right) {
                return -1;
            } else if (left == right) {
                return 0;
            }
            return 1;
        });
        return list;
    }

    /**
     * Joins title and URL on separate lines; for Twitter the title is cut and ended with "...\n"
     * to fit 140 characters.
     */
    private static String buildShareText(String text, String url, boolean isTwitter) {
        String shareText = TextUtils.isEmpty(text) ? "" : (text + "\n");
        if (isTwitter) {
            if (shareText.length() + url.length() > MAX_TWEET_LENGTH) {
                // Example: with a 40-char URL the title keeps 96 chars plus 4 for the suffix,
                // totalling 140.
                shareText = shareText.substring(0, MAX_TWEET_LENGTH - url.length() - ELLIPSIS_SUFFIX.length()) + ELLIPSIS_SUFFIX;
            }
        }
        return shareText + url;
    }

    private static void startShareActivity(Context context, String packageName, String className, String shareText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setClassName(packageName, className);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            // A failed launch, such as a removed app, shows a toast and is logged instead of
            // crashing.
            context.startActivity(intent);
        } catch (Exception exception) {
            Toast.makeText(context, R.string.share_error, Toast.LENGTH_SHORT).show();
            LogManager.log(LogManager.LogType.ERROR, "Share", exception.getMessage(), exception);
        }
    }

    /**
     * WeChat targets go through the WeChat SDK by label; other apps get an explicit ACTION_SEND
     * intent.
     */
    public static void shareTo(Context context, ShareAppInfo app, String title, String url) {
        if (app.wechat) {
            if (WECHAT_TIMELINE_ACTIVITY.equals(app.label)) {
                WeChatAuthWrapper.getInstance().shareToMoment(title, url);
            } else {
                WeChatAuthWrapper.getInstance().shareToChatRoom(title, url);
            }
        } else {
            ActivityInfo activity = app.resolveInfo.activityInfo;
            final String packageName = activity.packageName;

            boolean isTwitter = TWITTER_PACKAGE.equalsIgnoreCase(packageName);
            String text = buildShareText(title, url, isTwitter);
            startShareActivity(context, packageName, activity.name, text);
        }
    }

}
