package com.naver.vapp.model.requestor;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.naver.vapp.network.VolleyAPIRequestHelper.APIHttpRequestListener;
import com.naver.vapp.utils.LogManager;

public class ConnInfoRequestor extends BaseApiRequestor {
  /**
   * 10 s timeout, one retry, backoff multiplier 0, so the retry uses the same 10 s timeout.
   */
  private RetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 1, 0);

  public Object requestConnInfo(String userAgent,
      String country, String url, String lang, long zoneOffset, String gcc, String mcc,
      String language, String appVer, APIHttpRequestListener httpReqListener) {

    // serviceId is always present, so each optional field below can safely start with "&".
    StringBuilder builder = new StringBuilder(url).append("?serviceId=").append(lang);
    if (!TextUtils.isEmpty(gcc)) {
      builder.append("&regionCode=").append(gcc);
    }
    if (!TextUtils.isEmpty(mcc)) {
      builder.append("&carrierCode=").append(mcc);
    }
    if (!TextUtils.isEmpty(language)) {
      builder.append("&deviceType=").append(language);
    }
    if (!TextUtils.isEmpty(appVer)) {
      builder.append("&appVersion=").append(appVer);
    }
    // Added only when positive; zero or a negative value leaves out buildDate.
    if (zoneOffset > 0) {
      builder.append("&buildDate=").append(zoneOffset);
    }

    // Logs the base url without the query string that was built.
    LogManager.debug(userAgent, country + " URL: " + url);
    return sendConnInfoRequest(userAgent, country, Request.Method.GET, builder.toString(),
        httpReqListener);
  }

  private Object sendConnInfoRequest(String userAgent, String country, int manner,
      String urlStr, APIHttpRequestListener httpReqListener) {
    // No session id and no login headers: this request runs before connection info exists.
    return dispatchWithParams(manner, userAgent, country, false, false, urlStr, null, retryPolicy,
        httpReqListener);
  }
}
