package com.nhn.android.neoid.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nhn.android.neoid.NeoIdHandler;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdApiType;
import com.nhn.android.neoid.data.NeoIdErrorCode;
import com.nhn.android.neoid.data.NeoIdHttpMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Started by NeoIdSdkManager.startTokenLoginActivity: runs the token login with the request data
 * passed as "neoid_intent_" extras. When the server answers with a page instead of a result, the
 * page is shown in NeoIdInAppBrowserActivity and its finish url is called. Every result goes to
 * the handler given to startTokenLoginActivity.
 */
public class NeoIdTokenLoginActivity extends Activity {
    private static final String INTENT_PREFIX = "neoid_intent_";
    private static final String INTENT_HTTP_METHOD = "neoid_intent_HTTP_METHOD";
    private static final int REQUEST_CODE_WEBVIEW = 1;

    private NeoIdApiResponse mTokenLoginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }

        List<NeoIdApiRequestData> requestDataList = new ArrayList<NeoIdApiRequestData>();
        NeoIdHttpMethod method = NeoIdHttpMethod.GET;
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (INTENT_HTTP_METHOD.equals(key)) {
                    method = NeoIdHttpMethod.valueOf(extras.getString(key));
                } else if (key.startsWith(INTENT_PREFIX)) {
                    Serializable data = extras.getSerializable(key);
                    if (data instanceof NeoIdApiRequestData) {
                        requestDataList.add((NeoIdApiRequestData) data);
                    }
                }
            }
        }

        // The task reports to this activity; the handler stored by startTokenLoginActivity is
        // left in place and receives the final result through propagationResult/callFinish.
        NeoIdSdkManager.NeoIdGetTokenTask task = new NeoIdSdkManager.NeoIdGetTokenTask();
        task.setTokenInfo(NeoIdApiType.TOKEN_LOGIN, getApplicationContext(), requestDataList, new NeoIdHandler() {
            @Override
            public void run(NeoIdApiResponse response) {
                onTokenLoginResult(response);
            }
        }, method, null);
        task.execute();
    }

    private void onTokenLoginResult(NeoIdApiResponse response) {
        mTokenLoginResponse = response;
        if (response != null && response.getErrorCode() == NeoIdErrorCode.CLIENT_ERROR_PARSING_FAIL
                && !TextUtils.isEmpty(response.getContent()) && !isFinishing()) {
            // not a json result: the server asks for a page (e.g. an agreement) to be completed
            Intent intent = new Intent(this, NeoIdInAppBrowserActivity.class);
            intent.putExtra(NeoIdInAppBrowserActivity.NeoIdInAppBrowserInIntentData.INTENT_PARAM_KEY_URL, response.getUrl());
            intent.putExtra(NeoIdInAppBrowserActivity.NeoIdInAppBrowserInIntentData.INTENT_PARAM_KEY_CONTENT, response.getContent());
            intent.putExtra(NeoIdInAppBrowserActivity.NeoIdInAppBrowserInIntentData.INTENT_PARAM_KEY_FROM_TOKEN_LOGIN, true);
            startActivityForResult(intent, REQUEST_CODE_WEBVIEW);
            return;
        }
        NeoIdSdkManager.propagationResult(response, null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_WEBVIEW) {
            return;
        }
        String url = data == null ? null : data.getStringExtra(NeoIdInAppBrowserActivity.NeoIdInAppBrowserOutIntentData.INTENT_PARAM_KEY_URL);
        if (resultCode == RESULT_OK && !TextUtils.isEmpty(url)) {
            NeoIdSdkManager.callFinish(getApplicationContext(), url, null);
        } else {
            // the page was closed: the token login result stands
            NeoIdSdkManager.propagationResult(mTokenLoginResponse, null);
        }
        finish();
    }
}
