/*
 * Builds an NDA native simple adapter directly from an ad whose native data has one main image.
 * The bitmap for that image's URL is first put into the image loader's memory cache. The ad is
 * then requested with a listener that does nothing, and the adapter's state log is read. The test
 * expects PICKED, REQUESTED and LOADED in that order, all recorded before requestAd returns and
 * without idling any looper.
 */
package com.naver.gfpsdk.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpSdkConfiguration;
import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.EventTrackingContainerModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.NativeData;
import com.naver.gfpsdk.util.ImageLoader;
import com.naver.gfpsdk.util.StateLogCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A native simple NDA ad whose image is already cached loads at once, after its request is logged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NdaNativeSimpleAdapterTest {

    @Test
    public void requestIsLoggedBeforeALoadThatFinishesAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.init(app, new GfpSdkConfiguration.Builder("test").build());
        NativeData.Media media = new NativeData.Media();
        media.setSrc("http://ads.example/main.png");
        media.setWidth(100);
        media.setHeight(50);
        // The media gets a Link object, though the test sets none of its fields.
        media.link = new NativeData.Link();
        NativeData nativeData = new NativeData();
        nativeData.setMedia(media);
        AdInfoModel info = new AdInfoModel();
        info.setNativeData(nativeData);
        AdModel ad = new AdModel();
        ad.setAdInfo(info);
        // The key comes from getCacheKey on the same src the media holds, so the adapter's lookup
        // for that image finds this entry. The bitmap is 100x50, the media's declared size.
        ImageLoader.getInstance().memoryCache.put(ImageLoader.getCacheKey(media.getSrc()),
                Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        // A reporter with empty tracking containers. Only the state log is checked here.
        EventReporter reporter = new EventReporter(new EventTrackingContainerModel(new SparseArray<>()),
                new EventTrackingContainerModel(new SparseArray<>()), "", null);
        // Built with an empty Bundle and without going through mediation.
        NdaNativeSimpleAdapter adapter = new NdaNativeSimpleAdapter(app,
                new AdParam.Builder().setAdUnitId("native_simple").build(), ad, reporter, new Bundle());

        // Every callback is empty, so the state log is the only evidence of the outcome.
        adapter.requestAd(new GfpNativeSimpleAdOptions.Builder().build(), new NativeSimpleAdapterListener() {
            @Override
            public void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpNativeSimpleAdMapper adMapper) {}

            @Override
            public void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {}

            @Override
            public void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {}

            @Override
            public void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter) {}

            @Override
            public void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter) {}
        });

        List<String> states = new ArrayList<>();
        // Read right after requestAd returns, so LOADED being present means the load finished
        // within that call.
        for (StateLogCreator.StateLog log : adapter.stateLogList) {
            states.add(log.getState());
        }
        assertEquals(List.of("PICKED", "REQUESTED", "LOADED"), states);
    }
}
