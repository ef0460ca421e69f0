package com.nhn.android.navernotice;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.serviceapi.R;

/**
 * Mini browser that shows a notice URL in a NaverNoticeWebViewFragment, with the event toolbar
 * only in mode 2.
 */
public class NaverNoticeBrowser extends MiniWebBrowser implements View.OnClickListener {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateLayout() {

        setContentView(R.layout.naver_notice_webview_layout2);
        final Intent it = getIntent();

        // Requires the launching intent to carry a data URI; without one, this throws.
        mURL = it.getData().toString();

        NaverNoticeWebViewFragment webViewFragment = new NaverNoticeWebViewFragment();
        // The mode, event type and close option checked below are read only after the fragment
        // gets the intent here.
        webViewFragment.setIntentData(it);
        webViewFragment.mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        ViewGroup eventLayout = (ViewGroup) findViewById(R.id.navernotice_webview_eventlayout);
        webViewFragment.mMiniToolbar = eventLayout;

        // 이벤트 모드(2)가 아니면 toolbar 를 숨긴다.
        if (webViewFragment.mMode != 2) {
            eventLayout.setVisibility(View.GONE);
        } else if (!webViewFragment.isEventType && webViewFragment.closeOption == null) {
            // 상단의 종료아이콘은 기본적으로 이벤트 타입의 경우만 출력되며, argument중에 CLOSE_OPTION 가 있을 경우에 출력된다.
            eventLayout.setVisibility(View.GONE);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.replace(R.id.web_holder, webViewFragment);
        transaction.commit();

        mWebViewFragment = webViewFragment;
    }
}
