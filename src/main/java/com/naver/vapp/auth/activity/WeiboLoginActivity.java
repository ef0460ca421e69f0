package com.naver.vapp.auth.activity;

import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.auth.AbsSnsLoginActivity;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;
import com.naver.vapp.auth.snshelper.WeiboAuthWrapper;
import com.naver.vapp.utils.LogManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboLoginActivity extends AbsSnsLoginActivity {

    private final static String TAG = WeiboLoginActivity.class.getSimpleName();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.debug(TAG,"onActivityResult req:"+requestCode+" res:"+resultCode);
        // Passes results on to the Weibo wrapper so its login callback can complete.
        WeiboAuthWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.debug(TAG,"onCreate");
    }

    @Override
    public NeoIdIdProvier getIdProvider() {
        return NeoIdIdProvier.WEIBO;
    }

    @Override
    protected void onLoginRetry() {
        final WeiboAuthWrapper authWrapper = WeiboAuthWrapper.getInstance();
        authWrapper.logout(new SnsAuthWrapper.SnsAuthListener() {
            @Override
            public void onResult(int result, SnsAuthWrapper.SnsAuthEntity snsEntity) {
                // Whatever the logout result, a new login starts.
                onLoginStart();
            }
        });
    }

    @Override
    protected void onLoginStart() {
        setLoadingVisible(true);

        final WeiboAuthWrapper authWrapper = WeiboAuthWrapper.getInstance();
        authWrapper.login(this, new SnsAuthWrapper.SnsAuthListener() {

            @Override
            public void onResult(int result, SnsAuthWrapper.SnsAuthEntity snsEntity) {

                if (result == 0) {
                    // On success the uid and token come from the wrapper's stored token, not from
                    // snsEntity.
                    Oauth2AccessToken token = authWrapper.getAccessToken();
                    loginWithUserId(token.getUid(), token.getToken());
                } else {
                    if (result == -1) {
                        finishWithCancel();
                    } else {
                        handleLoginFailure(snsEntity.errorCode, snsEntity.errorMessage);
                    }
                }
            }

        });
    }

    @Override
    public String onLogout() {
        return "YOUR_WEIBO_APP_KEY";
    }
}
