package com.naver.vapp.shared.api.managers;

import android.content.Context;

import androidx.annotation.Keep;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.LocaleUtils;
import com.nhn.android.navernotice.NaverNoticeData;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.webkit.WebViewSettings;

/**
 * <pre>
 * MOA(Naver Notice) 라이브러리 연동 코드입니다.
 * </pre>
 */
@Keep
public class MoaManager {

    private final static String TAG = "MoaManager";

    private static final String MOA_APP_ID = "globalv";

    public MoaManager() {
    }


    /**
     * <pre>
     * Naver Notice lib 사용을 위해, 초기화 하는 메서드이다.
     * </pre>
     *
     * @param context  context.
     * @param serverDomain server domain.
     * @param linkListener onUriLinkListener.
     */
    public void init(final Context context, final String serverDomain, final NaverNoticeManager.OnUriLinkListener linkListener) {
        try {
            final NaverNoticeManager naverNoticeMgr = NaverNoticeManager.getInstance();

            // The last argument is true for every non-real server configuration.
            naverNoticeMgr.init(serverDomain, MOA_APP_ID, null, null, !V.Config.isReal());

            naverNoticeMgr.setLanguage(LocaleUtils.getLanguageWithCountry());

            String userAgent = WebViewSettings.getNaverUserAgentKey(context, MOA_APP_ID, false, null);
            naverNoticeMgr.setWebViewUserAgentTag(userAgent);

            naverNoticeMgr.enableWebViewTimerControl(false);


            naverNoticeMgr.setCompletedNaverNoticeHandler(() -> {
                final NaverNoticeData data = naverNoticeMgr.getSavedUpdateInfo();

                if ( data != null ) {
                    V.Preference.settingUpdateVersion.putString(context, data.getUpdateVersionName());
                    // Throws if the update version is not an integer; the exception is raised
                    // inside the callback, outside this method's try block.
                    V.Preference.settingUpdateNumber.putNumber(context, Integer.parseInt(data.getUpdateVersion()));
                    V.Preference.settingUpdateVersionUrl.putString(context, data.getLinkURL());
                } else {
                    // No update info clears all three keys together, so stale update details are
                    // never left partly stored.
                    V.Preference.settingUpdateVersion.remove(context);
                    V.Preference.settingUpdateNumber.remove(context);
                    V.Preference.settingUpdateVersionUrl.remove(context);
                }
            });

            // A null listener leaves any listener set earlier in place.
            if (linkListener != null) {
                naverNoticeMgr.setOnUriLinkListener(linkListener);
            }

            naverNoticeMgr.requestNaverNotice(context);
        } catch (Exception e) {
            LogManager.error(TAG, e.getMessage(), e);
        }
    }

    public void checkNotice(final Context context) {
        try {
            final NaverNoticeManager naverNoticeMgr = NaverNoticeManager.getInstance();
            naverNoticeMgr.checkNewNoticeCount(context,
                    newNoticeCount -> {
                        LogManager.debug(TAG, "onNewNoticeCount=" + newNoticeCount);

                        // A full notice request is made only when the count is above zero.
                        if (newNoticeCount > 0) {
                            naverNoticeMgr.requestNaverNotice(context);
                        }
                    });

        } catch (Exception e) {
            LogManager.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * <pre>
     * 업데이트 팝업을 보여주는 메서드이다.
     * </pre>
     *
     * @param context context.
     */
    public void showUpdateNoticePopup(final Context context) {
        try {
            NaverNoticeManager.getInstance().showUpdateNoticePopup(context);
        } catch (Exception e) {
            LogManager.error(TAG, e.getMessage(), e);
        }
    }

    public void release() {
        try {
            final NaverNoticeManager naverNoticeMgr = NaverNoticeManager.getInstance();
            // Handlers are cleared before finish() so the callbacks no longer hold the context
            // they captured.
            naverNoticeMgr.setCompletedNaverNoticeHandler(null);
            naverNoticeMgr.setOnUriLinkListener(null);
            naverNoticeMgr.finish();
        } catch (Exception e) {
            LogManager.error(TAG, e.getMessage(), e);
        }
    }
}
