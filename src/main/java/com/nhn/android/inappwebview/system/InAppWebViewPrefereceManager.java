package com.nhn.android.inappwebview.system;

public class InAppWebViewPrefereceManager {

    public static InAppWebViewPrefereceManager mInstance;
    public static InAppWebViewPrefereceManager getInstance() {
        // Lazily created without synchronization, so calls from two threads at once can each build
        // a separate instance.
        if (mInstance == null) {
            mInstance = new InAppWebViewPrefereceManager();
        }
        return mInstance;
        
    }

    public String mAppName = "";

    public void setAppName(String name) {
        mAppName = name;
    }

    public void setLocationInfoAgreementAgreed(boolean agreed) {

    }
    
    /**
     * Always reports false, whatever was passed to setLocationInfoAgreementAgreed.
     */
    public boolean isLocationInfoAgreementAgreed() {
        return false;

    }


}
