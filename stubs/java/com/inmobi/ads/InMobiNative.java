// Stand-in for the InMobi SDK 9.x (not served; the registry has 7.2.7 only): delivers no ad.
// A load answers the listener with NO_FILL on the main looper; no ad content exists.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

public class InMobiNative {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void setKeywords(String keywords) {
    }

    public void load() {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(
                        InMobiAdRequestStatus.StatusCode.NO_FILL, "No ad: InMobi stand-in."));
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public String getAdIconUrl() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public String getAdCtaText() {
        return null;
    }

    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int viewWidthInPixels) {
        return null;
    }

    public void reportAdClickAndOpenLandingPage() {
    }
}
