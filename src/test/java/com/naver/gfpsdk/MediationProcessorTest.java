/*
 * Drives a banner mediation processor directly by handing it waterfall responses. Each listener
 * callback is recorded as a line in one shared list, and the list is compared with the expected
 * order. setUp initializes the SDK before it builds the processor. It then limits the candidate
 * adapters to the NDA banner adapter and installs the recording listener. The first ad of a
 * response is handled inside onReceivedWaterfallResponse. Each later ad is handled only on a call
 * to processNextAd.
 */
package com.naver.gfpsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;
import com.naver.gfpsdk.provider.NdaBannerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The ad call's answer lists ads in order; mediation builds the adapter whose provider fits each, or says why not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediationProcessorTest {
    /**
     * Callback log in call order. The prefixes "picked", "pick error" and "failed" tell the three
     * callback kinds apart in the assertions.
     */
    private final List<String> heard = new ArrayList<>();
    private MediationProcessor<GfpBannerAdAdapter> processor;

    @Before
    public void setUp() {
        AdManager.init(RuntimeEnvironment.getApplication(), new GfpSdkConfiguration.Builder("test").build());
        processor = new MediationProcessor<>(RuntimeEnvironment.getApplication(),
                new AdParam.Builder().setAdUnitId("home_banner").build());
        // With this one candidate, the video ad in the second test finds no adapter to build.
        processor.adapterClasses = Set.of(NdaBannerAdapter.class);
        // The listener field is set directly because most tests never call execute. The third test
        // passes this same listener to execute.
        processor.mediationListener = new MediationListener<GfpBannerAdAdapter>() {
            @Override
            public void onPickedAdapter(GfpBannerAdAdapter adapter) {
                heard.add("picked " + adapter.getClass().getSimpleName());
            }

            @Override
            public void onErrorDuringAdapterPick(GfpError error) {
                heard.add("pick error " + error.getErrorSubCode());
            }

            @Override
            public void onFailedToMediate(GfpError error) {
                heard.add("failed " + error.getErrorSubCode() + ": " + error.getErrorMessage());
            }
        };
    }

    /**
     * Every test ad has an empty AdInfoModel and the same encrypted value, so render type and
     * creative type are the only things that differ between cases.
     */
    private static AdModel ad(String renderType, String creativeType) {
        AdModel ad = new AdModel();
        ad.setRenderType(renderType);
        ad.setCreativeType(creativeType);
        ad.setAdInfo(new AdInfoModel());
        ad.setEncrypted("enc");
        return ad;
    }

    /**
     * The random number is fixed at 7 so the first test can find it again. Ads keep the order
     * given here, and mediation tries them in that order.
     */
    private static WaterfallResponse response(AdModel... ads) {
        WaterfallResponse response = new WaterfallResponse();
        response.setRandomNumber(7);
        response.setAds(Arrays.asList(ads));
        return response;
    }

    @Test
    public void bannerAnswerBuildsTheNdaBannerAdapter() {
        // With a single SF/BANNER ad, the pick happens during this call, so no processNextAd is
        // needed.
        processor.onReceivedWaterfallResponse(response(ad("SF", "BANNER")));

        assertEquals(List.of("picked NdaBannerAdapter"), heard);
        // every adapter built from this answer gets the answer's random number
        assertEquals(7, processor.extraParameters.getInt("gfp_no"));
    }

    @Test
    public void adsThatCannotBeShownEndInErrorsThenNoFill() {
        // Four steps for three ads: receipt handles the first ad, two processNextAd calls handle
        // the second and third, and the last call finds the queue empty.
        processor.onReceivedWaterfallResponse(response(ad("GV", "VIDEO"), ad("XX", "BANNER"), ad("EMPTY", "BANNER")));
        processor.processNextAd();
        processor.processNextAd();
        processor.processNextAd();

        // A pick error moves on to the next ad. The empty render type is reported as a no-fill
        // failure, yet the next call still runs and reports the empty queue as a second failure.
        assertEquals(List.of(
                "pick error GFP_NOT_FOUND_VIDEO_ADAPTER",
                "pick error GFP_RECEIVED_INVALID_PROPERTY",
                "failed GFP_NO_FILL: Empty render type.",
                "failed GFP_NO_FILL: Ads is empty."), heard);
    }

    @Test
    public void noRegisteredProviderFailsBeforeAnyAdCall() {
        // The empty adapter set makes execute report the failure at once through the given
        // listener.
        processor.execute(Collections.emptySet(), 1000L, processor.mediationListener);

        assertEquals(List.of("failed GFP_NOT_REGISTERED_PROVIDER: There is no adapter available."), heard);
        // Nothing was queued, which shows the failure came before any ads were fetched.
        assertTrue(processor.adQueue.isEmpty());
    }
}
