package tv.vlive.ui.share;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.snshelper.WeChatAuthWrapper;
import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds the share targets installed on the device and sends text to the one picked. WeChat is
 * handled through its SDK wrapper, not through an intent.
 */
class ShareItemUtil {

    static final String twitterPackage = "com.twitter.android";

    static final String wechatTimelineActivity = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    static final String wechatImageActivity = "com.tencent.mm.ui.tools.ShareImgUI";

    static final String linePackage = "jp.naver.line.android";
    static final String facebookPackage = "com.facebook.katana";

    private static final int maxTweetLength = 140;
    private static final String ellipsis = "...\n";

    /**
     * Returns exported ACTION_SEND text/plain targets sorted by ascending priority. WeChat is
     * added only once, either as its timeline/image targets or, if neither is found, as a plain
     * entry.
     */
    public static ArrayList<ShareAppInfo> getShareApps(Context context) {
        ArrayList<ShareAppInfo> shareApps = new ArrayList<ShareAppInfo>();

        PackageManager pm = context.getPackageManager();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // 사용 가능한 App list 로딩
        @SuppressWarnings("deprecation")
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean wechatAdded = false;
        for (ResolveInfo rInfo : resInfo) {
            // Activities that are not exported cannot be started by other apps, so they are
            // skipped.
            if (!rInfo.activityInfo.exported) {
                continue;
            }
            ShareAppInfo appInfo = new ShareAppInfo(rInfo);
            if (appInfo.isWeChat) {
                if (!wechatAdded) {
                    wechatAdded = addWeChatShareTargets(shareApps, appInfo.priority, rInfo);
                    // When neither WeChat target is found, WeChat falls back to an ordinary intent
                    // share, so its flag is cleared.
                    if (!wechatAdded) {
                        appInfo.isWeChat = false;
                        shareApps.add(appInfo);
                    }
                }
            } else {
                shareApps.add(new ShareAppInfo(rInfo));
            }
        }

        // priority 순서대로 sorting
        Collections.sort(shareApps, new Comparator<ShareAppInfo>() {
            @Override
            public int compare(ShareAppInfo o1, ShareAppInfo o2) {
                int priority1 = o1.priority;
                int priority2 = o2.priority;
                if (priority1 < priority2) {
                    return -1;
                } else if (priority1 == priority2) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        return shareApps;
    }

    /**
     * Adds up to two WeChat entries, timeline and image, both with the given priority. The label
     * holds the activity class name, and shareTo compares against it. Returns true if at least one
     * entry was added.
     */
    private static boolean addWeChatShareTargets(ArrayList<ShareAppInfo> shareAppInfoList, int priority, ResolveInfo resInfo) {
        PackageManager pm = VApplication.getContext().getPackageManager();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");
        sendIntent.setPackage("com.tencent.mm");


        @SuppressWarnings("deprecation")
        List<ResolveInfo> weChatResInfoImage = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean timeLineAdded = false;
        ResolveInfo timeLineResInfo = null;
        if (weChatResInfoImage != null && weChatResInfoImage.size() > 0) {
            for (ResolveInfo r : weChatResInfoImage) {
                if (wechatTimelineActivity.equals(r.activityInfo.name)) {
                    timeLineResInfo = r;
                    break;
                }
            }
            if (timeLineResInfo != null) {
                timeLineAdded = true;
                ShareAppInfo shareAppInfo = new ShareAppInfo();
                shareAppInfo.isWeChat = true;
                shareAppInfo.priority = priority;
                shareAppInfo.label = wechatTimelineActivity;
                shareAppInfo.resolveInfo = timeLineResInfo;
                shareAppInfoList.add(shareAppInfo);
            }
        }

        sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.tencent.mm");

        boolean imageAdded = false;
        @SuppressWarnings("deprecation")
        List<ResolveInfo> weChatResInfoText = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (weChatResInfoText != null && weChatResInfoText.size() > 0) {
            ResolveInfo imageResInfo = null;
            // This searches the image-type results, gated on the text query being non-empty. A
            // null image list would throw here.
            for (ResolveInfo r : weChatResInfoImage) {
                if (wechatImageActivity.equals(r.activityInfo.name)) {
                    imageResInfo = r;
                    break;
                }
            }
            if (imageResInfo != null) {
                imageAdded = true;
                ShareAppInfo shareAppInfo = new ShareAppInfo();
                shareAppInfo.isWeChat = true;
                shareAppInfo.priority = priority;
                shareAppInfo.label = wechatImageActivity;
                shareAppInfo.resolveInfo = imageResInfo;
                shareAppInfoList.add(shareAppInfo);
            }
        }

        return timeLineAdded || imageAdded;
    }

    public static void copyToClipboard(Context context, String text) {
        // Before API 11 only the text clipboard exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(text);
        } else {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.share_link), text));
        }
    }

    public static void shareTo(Context context, ShareAppInfo shareAppInfo, String title, String url) {
        if (shareAppInfo.isWeChat) {
            // The timeline label sends to moments; any other WeChat entry goes to chat.
            if (wechatTimelineActivity.equals(shareAppInfo.label)) {
                WeChatAuthWrapper.getInstance().shareMoment(title, url);
            } else {
                WeChatAuthWrapper.getInstance().shareChatRoom(title, url);
            }
            return;
        }

        ActivityInfo activity = shareAppInfo.resolveInfo.activityInfo;
        String packageName = activity.packageName;

        boolean isTwitter = twitterPackage.equalsIgnoreCase(packageName);
        String text = buildShareText(title, url, isTwitter);

        startShareActivity(context, packageName, activity.name, text);
    }

    /**
     * Produces "title\nurl", or just the URL when the title is empty. For Twitter the whole text
     * is kept within 140 characters by cutting the title and adding "...\n".
     */
    private static String buildShareText(String title, String url, boolean applyTwitterTruncation) {
        String shareText = TextUtils.isEmpty(title) ? "" : (title + "\n");

        if (applyTwitterTruncation) {
            if (shareText.length() + url.length() > maxTweetLength) {
                // For example a 100-character URL leaves 140-100-4 = 36 title characters. A URL
                // longer than 136 characters makes the end index negative and substring throws.
                String firstPart = shareText.substring(0, maxTweetLength - url.length() - ellipsis.length());
                shareText = firstPart + ellipsis;
            }
        }

        shareText += url;

        return shareText;
    }

    private static void startShareActivity(Context context, String packageName, String className, String url) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");

        share.setClassName(packageName, className);
        share.putExtra(Intent.EXTRA_TEXT, url);

        try {
            context.startActivity(share);
        } catch (Exception e) {
            Toast.makeText(context, R.string.vfan_common_error_internal, Toast.LENGTH_SHORT).show();
            LogManager.log(LogManager.LogType.ERROR, "Share", e.getMessage(), e);
        }
    }

}
