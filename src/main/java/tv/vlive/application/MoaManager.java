package tv.vlive.application;

import androidx.annotation.Keep;

import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LocaleUtils;
import com.naver.vapp.utils.LogManager;
import com.nhn.android.navernotice.NaverNoticeBrowser;
import com.nhn.android.navernotice.NaverNoticeData;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.webkit.WebViewSettings;

import com.naver.vapp.shared.V;
import tv.vlive.feature.scheme.util.VSchemeWrapper;

@Keep
public class MoaManager {

  private final static String TAG = "MoaManager";

  private static final String MOA_APP_ID = "<MOA_APP_ID>";

  /**
   * 초기화
   */
  public void init(final BaseActivity activity, String secret) {
    try {
      final NaverNoticeManager manager = NaverNoticeManager.getInstance();
      // The trailing flag is true only in non-debug builds.
      manager.init(secret, MOA_APP_ID, null, null, !V.Config.isDebug());
      manager.setLanguage(LocaleUtils.INSTANCE.getLanguageCode());
      manager.setWebViewUserAgentTag(WebViewSettings.getNaverUserAgentKey(activity, MOA_APP_ID, false, null));
      manager.enableWebViewTimerControl(false);

      manager.setCompletedNaverNoticeHandler(() -> {
        NaverNoticeData data = manager.getSavedUpdateInfo();
        if (data != null) {
          V.Preference.UPDATE_VERSION_NAME.set(activity, data.getUpdateVersionName());
          // This throws if the version is not numeric. The throw happens inside the handler, so
          // the outer catch does not cover it.
          V.Preference.UPDATE_VERSION_CODE.set(activity, Integer.parseInt(data.getUpdateVersion()));
          V.Preference.UPDATE_LINK_URL.set(activity, data.getLinkURL());
        } else {
          // With no update info, the stale values are cleared so that no old update prompt
          // remains.
          V.Preference.UPDATE_VERSION_NAME.remove(activity);
          V.Preference.UPDATE_VERSION_CODE.remove(activity);
          V.Preference.UPDATE_LINK_URL.remove(activity);
        }
      });

      // Returning true marks the link as handled. Runnable scheme links are run and the notice
      // view is closed. Other links are left to the notice library, and the view is closed only
      // for intent links shown in its browser.
      manager.setOnUriLinkListener((uriString, movableView) -> {
        if (uriString != null) {
          if (!VSchemeWrapper.isRunnable(uriString)) {
            if (uriString.startsWith("intent://") && movableView instanceof NaverNoticeBrowser ) {
              // VScheme 이 아닐 때는 intent 인 경우에만 publisherActivity 를 닫습니다.
              movableView.finish();
            }
            return false;
          }

          // The notice view is used as the host when it is itself a BaseActivity; otherwise the
          // activity passed to init is used.
          VSchemeWrapper.run(uriString, movableView instanceof BaseActivity ? (BaseActivity) movableView : activity);
          movableView.finish();
          return true;
        }
        return false;
      });

      manager.requestNaverNotice(activity);
    } catch(Exception e) {
      LogManager.warning(TAG, e.getMessage(), e);
    }
  }

  public void release() {
    try {
      final NaverNoticeManager manager = NaverNoticeManager.getInstance();
      // The handlers are detached before finish so that they cannot call back into an activity
      // that is gone.
      manager.setCompletedNaverNoticeHandler(null);
      manager.setOnUriLinkListener(null);
      manager.finish();
    } catch(Exception e) {
      LogManager.warning(TAG, e.getMessage(), e);
    }
  }

  public void checkNotice(BaseActivity activity) {

    try {
      final NaverNoticeManager manager = NaverNoticeManager.getInstance();
      // The full notice is requested again only when the new-notice count is positive.
      manager.checkNewNoticeCount(activity, (newNotiCount) -> {
        LogManager.debug("MoaManager", "onNewNoticeCount=" + newNotiCount);
        if (newNotiCount > 0) {
          manager.requestNaverNotice(activity);
        }
      });
    } catch(Exception e) {
      LogManager.warning(TAG, e.getMessage(), e);
    }
  }

  public void showUpdateNoticePopup(BaseActivity activity) {
    try {
      final NaverNoticeManager manager = NaverNoticeManager.getInstance();
      manager.showUpdateNoticePopup(activity);
    } catch(Exception e) {
      LogManager.warning(TAG, e.getMessage(), e);
    }
  }
}
