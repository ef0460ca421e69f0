// Stand-in for the LINE sign-in SDK (com.linecorp.linesdk.auth): the outcome of a sign-in.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

public class LineLoginResult {

    private final LineApiResponseCode responseCode;
    private final LineCredential lineCredential;
    private final LineApiError errorData;

    private LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential, LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
        this.errorData = errorData;
    }

    /**
     * A success here carries only the access token, unlike the LINE SDK, whose successful results
     * can also carry the user's profile.
     */
    public static LineLoginResult success(String accessToken) {
        return new LineLoginResult(LineApiResponseCode.SUCCESS,
                new LineCredential(new LineAccessToken(accessToken)), null);
    }

    public static LineLoginResult canceledError() {
        return new LineLoginResult(LineApiResponseCode.CANCEL, null, new LineApiError(-1, "Sign-in was cancelled"));
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }

    public LineApiError getErrorData() {
        return errorData;
    }
}
