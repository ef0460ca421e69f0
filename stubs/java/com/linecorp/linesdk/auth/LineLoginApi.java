// Stand-in for the LINE sign-in SDK (com.linecorp.linesdk.auth), a plain stand-in: there is
// no LINE app to sign in with. A sign-in succeeds only for the access token that the run gives
// in the system property "linesdk.accessToken"; without one it is cancelled.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class LineLoginApi {

    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    private static final String EXTRA_CHANNEL_ID = "channel_id";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(ACTION_LOGIN).setPackage(context.getPackageName()).putExtra(EXTRA_CHANNEL_ID, channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        String token = System.getProperty("linesdk.accessToken");
        if (intent == null || TextUtils.isEmpty(token)) {
            return LineLoginResult.canceledError();
        }
        return LineLoginResult.success(token);
    }
}
