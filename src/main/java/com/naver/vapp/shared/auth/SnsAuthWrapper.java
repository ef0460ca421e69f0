package com.naver.vapp.shared.auth;

import android.app.Activity;
import android.content.Context;

public interface SnsAuthWrapper {

    interface SnsAuthListener {
        /**
         * result is one of the LoginConstant.SnsAuthResult values; entity may be null on failure.
         */
        void onAuthResult(int result, SnsAuthEntity entity);
    }

    void startLogin(final Context context, final SnsAuthListener listener);

    void startConnect(final Context context, final SnsAuthListener listener);

    void startLoginWithActivity(final Activity activity, final SnsAuthListener listener);

    /**
     * Public mutable holder; errorCode and errorMessage are read on failure.
     */
    class SnsAuthEntity {
        public String authCode;
        public String providerToken;
        public String authType;
        public int errorCode;
        public String errorMessage;
    }
}
