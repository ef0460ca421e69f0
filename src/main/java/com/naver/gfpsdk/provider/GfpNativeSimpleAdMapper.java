package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.model.GfpError;

/**
 * Holds the single image of a mediated native simple ad and the tracking hooks the view uses.
 */
public abstract class GfpNativeSimpleAdMapper {

    public interface NativeSimpleAdMapperListener {
        void onMappingSuccess();
        void onMappingFailed(String message);
    }

    public interface NativeSimpleAdTrackListener {
        void onStartTrackingView();
        void onTrackViewSuccess(@NonNull View adNativeSimpleView);
        void onTrackViewFailed(GfpError error);
        void onUntrackView(@NonNull View adNativeSimpleView);
    }

    public final GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    public final NativeSimpleAdTrackListener trackListener;
    /**
     * Null until setImage() is called.
     */
    private Image image;

    public GfpNativeSimpleAdMapper(@NonNull GfpNativeSimpleAdOptions nativeSimpleAdOptions,
                                   @NonNull NativeSimpleAdTrackListener trackListener) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.trackListener = trackListener;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * @return true, mediated native simple ad is invalid.
     */
    public abstract boolean isAdInvalidated();

    /**
     * Subclasses must call super so the track listener learns that tracking started.
     */
    @CallSuper
    public void trackView(@NonNull GfpNativeSimpleAdView nativeSimpleAdView) {
        trackListener.onStartTrackingView();
    }

    /**
     * Subclasses must call super: it empties the additional container and the media view, then
     * tells the listener, so the same view can be filled again.
     */
    @CallSuper
    public void untrackView(@NonNull GfpNativeSimpleAdView nativeSimpleAdView) {
        nativeSimpleAdView.getAdditionalContainer().removeAllViews();
        nativeSimpleAdView.getMediaView().removeAllViews();
        trackListener.onUntrackView(nativeSimpleAdView);
    }
}
