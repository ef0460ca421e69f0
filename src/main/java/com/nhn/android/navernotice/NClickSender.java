package com.nhn.android.navernotice;

import android.text.TextUtils;

import java.io.InputStream;

/**
 * Sends one click-tracking GET. The shared sender is released after any reply, so each new send
 * may create a fresh worker thread.
 */
public class NClickSender {

    private static HttpSender httpSender;
    public static synchronized void send(String clickCode) {
        if(TextUtils.isEmpty(clickCode)) {
            return;
        }

        if(httpSender == null) {
            // Priority 1 is the lowest thread priority.
            httpSender = new HttpSender(1, new HttpSender.Listener() {

                @Override
                public void onSuccess(String url, InputStream inputStream) {
                    release();
                }

                @Override
                public void onFailure(String url) {
                    release();
                }
            }, "NClickHandler");
        }

        httpSender.setUserAgent(NaverNoticeManager.sNClicksUserAgent);
        httpSender.setReferer(NaverNoticeManager.sNClicksReferer);
        // clickCode is added without URL encoding, so it must already be URL-safe.
        String url = new StringBuilder().append("http://cc.naver.com/cc?a=")
                .append(clickCode).append("&i=").append(NaverNoticeManager.sAppCode)
                .append("&nsc=androidapp.notice&m=0&u=about%3Ablank").toString();
        httpSender.requestSendByGetMethod(url);
    }

    public static synchronized void release() {
        if(httpSender != null) {
            httpSender.quit();
            httpSender = null;
        }
    }
}
