package com.naver.vapp.auth.snshelper;

import android.app.Activity;

public interface SnsAuthWrapper {
    class SnsAuthEntity {
        public String userId;
        public String accessToken;
        public String tokenSecret;
        public int errorCode;
        public String errorMessage;
    }

    interface SnsAuthListener {
        /**
         *
         * @param resultCode : if ok   - 0
         *                              entity does NOT have errorCode, errorMessage
         *                   : if fail - 1
         *                              entity contains errorCode, errorMessage
         *                   : if canceled : -1
         *                              entity equals null.
         * @param entity : see the "resultCode" param definition. refer to it.
         */
        void onResult(int resultCode, SnsAuthEntity entity);
    }
    void login(Activity activity, SnsAuthListener listener);
    void logout(SnsAuthListener listener);
    void leave(SnsAuthListener listener);
}
