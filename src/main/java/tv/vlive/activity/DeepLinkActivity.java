package tv.vlive.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.utils.LogManager;

import java.util.List;
import java.util.Locale;

import com.naver.vapp.shared.V;
import tv.vlive.feature.scheme.host.Deeplink;

/**
 * Takes web links on the vlive.tv host, turns home and video links into app scheme URIs for
 * SplashActivity, and passes every other link to another app.
 */
public class DeepLinkActivity extends BaseActivity {
    private static final String TAG = DeepLinkActivity.class.getSimpleName();

    private static final String HOST = "vlive.tv";

    // common
    private static final String HOME_PATH = "home";

    // vod 관련
    // vod path는 /video/videoSeq or /video/videoSeq/playlist/playlistSeq unique 하다
    private static final String VIDEO_PATH = "video";

    // channel 관련
    private static final String CHANNELS_PATH = "channels";

    // playlist 관련
    private static final String PLAYLIST_PATH = "playlist";

    private boolean handleDeepLink(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            LogManager.debug(TAG, "uri is null");
            return false;
        }

        LogManager.debug(TAG, uri.getHost() + uri.getPath());
        if (uri.getHost() == null
                || !uri.getHost().contains(HOST)) {
            return false;
        }

        // Each build type accepts only links from its matching server host, and a mismatch only
        // shows a toast.
        if (V.Config.isProduction()
                && uri.getHost().contains("dev.")) {
            Toast.makeText(this, "개발서버용 주소는 처리하지 않습니다.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (V.Config.isDev()
                && uri.getHost().contains("dev.") == false) {
            Toast.makeText(this, "실서비스용 주소는 처리할 수 없습니다.", Toast.LENGTH_SHORT).show();
            return false;
        }

        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null
                || pathSegments.size() < 1) {
            LogManager.debug(TAG, "pathSegments is lower then 1");
            return false;
        }

        String firstPath = pathSegments.get(0);
        if (pathSegments.size() == 1
                && HOME_PATH.equalsIgnoreCase(firstPath)) {

            String schemeUrl = "globalv://main";
            Intent newIntent = new Intent(this, SplashActivity.class);
            newIntent.setData(Uri.parse(schemeUrl));
            startActivity(newIntent);
            finish();
            return true;
        }

        // Apart from home, every handled link needs at least two segments, e.g. video/1234.
        if (pathSegments.size() < 2) {
            LogManager.debug(TAG, "pathSegments is lower then 2");
            return false;
        }

        if (VIDEO_PATH.equalsIgnoreCase(firstPath)) {
            String videoSeqPath = pathSegments.get(1);

            int videoSeq, playlistSeq;
            try {
                videoSeq = Integer.parseInt(videoSeqPath);
            } catch (NumberFormatException e) {
                LogManager.warning(TAG, "Failed to parse videoSeqPath", e);

                return false;
            }
            playlistSeq = -1;
            try {
                // The first playlist segment found supplies the next segment as the id; a missing
                // or non-numeric value is ignored and playlistSeq stays -1.
                if (pathSegments.size() > 2) {
                    for (int i = 2; i < pathSegments.size(); i++) {
                        if (PLAYLIST_PATH.equalsIgnoreCase(pathSegments.get(i))) {
                            playlistSeq = Integer.parseInt(pathSegments.get(i + 1));
                            break;
                        }
                    }
                }
            } catch (Exception ignore) {
            }

            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append("globalv://");
            strBuilder.append(Deeplink.class.getSimpleName().toLowerCase(Locale.US));
            strBuilder.append("?videoseq="+videoSeq);
            // An id of zero or below is left out of the scheme URI.
            if (playlistSeq > 0) {
                strBuilder.append("&playlistseq="+playlistSeq);
            }
            String begin = uri.getQueryParameter("begin");
            if (!TextUtils.isEmpty(begin)) {
                // The begin value is read as seconds and sent on as milliseconds, e.g. 90 becomes
                // 90000; a non-integer value is left out.
                try {
                    strBuilder.append("&begin=" + String.valueOf(Integer.parseInt(begin) * 1000));
                } catch (NumberFormatException ignore) {
                }
            }
            Intent newIntent = new Intent(this, SplashActivity.class);
            newIntent.setData(Uri.parse(strBuilder.toString()));
            startActivity(newIntent);
            finish();
            return true;
        }
        return false;
    }

    private void openWithExternalApp(Intent intent) {
        boolean handled = false;
        Uri data = intent.getData();
        final Intent openLink = new Intent(Intent.ACTION_VIEW, data);
        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> infoList = pm.queryIntentActivities(openLink, PackageManager.MATCH_DEFAULT_ONLY);
        if (infoList != null) {
            for (ResolveInfo info : infoList) {
                // Skips this app's own activities so the link cannot loop back here.
                if (info != null && info.activityInfo != null &&
                        !getPackageName().equals(info.activityInfo.packageName)) {
                    openLink.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    startActivity(openLink);
                    handled = true;
                    break;
                }
            }
        }
        if (!handled) {
            Toast.makeText(this, "Cannot handle this url", Toast.LENGTH_SHORT).show();
        }
        // Finishes whether or not another app took the link.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!handleDeepLink(getIntent())) {
            openWithExternalApp(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a handled intent is stored as the current intent; the activity finishes either way.
        if (handleDeepLink(intent)) {
            setIntent(intent);
        } else {
            openWithExternalApp(intent);
        }
        finish();
    }
}
