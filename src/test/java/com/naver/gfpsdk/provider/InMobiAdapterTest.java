/*
 * Wires a banner view, its mediator and the mediator's mediation processor together by hand, then
 * feeds a waterfall response holding one InMobi banner ad. The processor has built the InMobi
 * banner adapter by the time the call returns. The outcome reaches the view only after the main
 * looper is idled. The test then expects the view's listener to have heard exactly one GFP_NO_FILL
 * error, and the view's error list to include a NO_FILL sub-code.
 */
package com.naver.gfpsdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.AdProviderManager;
import com.naver.gfpsdk.BannerAdListener;
import com.naver.gfpsdk.BannerAdMediator;
import com.naver.gfpsdk.GfpBannerAd;
import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpBannerAdView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpSdkConfiguration;
import com.naver.gfpsdk.WaterfallResponse;
import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.SizeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** An ad answer naming InMobi reaches the InMobi banner adapter, which gets no ad, so the banner view hears the load failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InMobiAdapterTest {

    @Test
    public void inMobiBannerAnswerEndsInLoadFailure() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.init(app, new GfpSdkConfiguration.Builder("test").build());
        AdParam adParam = new AdParam.Builder().setAdUnitId("home_banner").build();
        GfpBannerAdView view = new GfpBannerAdView(app, adParam);
        List<GfpError> heard = new ArrayList<>();
        view.setAdListener(new BannerAdListener() {
            @Override
            public void onError(GfpBannerAd ad, GfpError error) {
                heard.add(error);
            }
        });
        BannerAdMediator mediator = new BannerAdMediator(app, adParam, view);
        // View and mediator now refer to each other. The mediator also serves as the processor's
        // mediation listener and log listener below.
        view.adMediator = mediator;
        // The mediator's mutable parameters are set before the response arrives: default banner
        // options, plus native options with a media view.
        mediator.mutableParam = new BannerAdMutableParam(new GfpBannerAdOptions.Builder().build(),
                new GfpNativeAdOptions.Builder().setHasMediaView(true).build());
        // All registered banner adapters, copied into a HashSet. The assertion after the response
        // shows the InMobi adapter is among them.
        mediator.mediationProcessor.adapterClasses = new java.util.HashSet<>(AdProviderManager.getInstance().getBannerAdAdapters());
        mediator.mediationProcessor.mediationListener = mediator;
        mediator.mediationProcessor.setMediationLogListener(mediator);

        // The provider's account and placement values travel in the ad's sdkRequestInfo map, along
        // with a 320x50 request size.
        HashMap<String, String> requestInfo = new HashMap<>();
        requestInfo.put("ACCOUNT_ID", "account");
        requestInfo.put("PLACEMENT_ID", "1234");
        AdInfoModel info = new AdInfoModel();
        info.setSdkRequestInfo(requestInfo);
        info.setRequestSizes(List.of(new SizeModel(320, 50)));
        AdModel ad = new AdModel();
        ad.setRenderType("INMOBI");
        ad.setCreativeType("BANNER");
        ad.setAdInfo(info);
        ad.setEncrypted("enc");
        WaterfallResponse response = new WaterfallResponse();
        response.setAds(List.of(ad));

        mediator.mediationProcessor.onReceivedWaterfallResponse(response);
        // The adapter is already in place before the looper runs.
        assertTrue(mediator.adapterProcessor.getAdapter() instanceof InMobiBannerAdapter);
        // Runs the queued main-thread work, so the load result reaches the view's listener before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The listener hears a single GFP_NO_FILL. The view keeps its own list of errors, whose
        // sub-codes include NO_FILL. The list's text is the assertion message, so a failure shows
        // which codes were there.
        assertEquals(1, heard.size());
        assertEquals("GFP_NO_FILL", heard.get(0).getErrorSubCode());
        List<String> subCodes = new ArrayList<>();
        for (GfpError error : view.getErrorList()) {
            subCodes.add(error.getErrorSubCode());
        }
        assertTrue(subCodes.toString(), subCodes.contains("NO_FILL"));
    }
}
