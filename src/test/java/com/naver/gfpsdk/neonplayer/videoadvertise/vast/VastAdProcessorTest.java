/*
 * Feeds VAST XML to a VastAdProcessor built from fixed settings and an empty event reporter, and
 * reads the outcome stored by one shared callback. The tests cover which ad of a multi-ad response
 * is used, media file choice by bitrate and mime type, how skip and tracking times are derived,
 * which inputs fail as load errors, and how playback errors reach the ad's Error URL. The error
 * test serves that URL from a loopback HTTP server and waits on a queue for the request.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpSdkConfiguration;
import com.naver.gfpsdk.model.EventTrackingContainerModel;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorType;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdProcessor;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdSettings;
import com.naver.gfpsdk.neonplayer.videoadvertise.TrackingInfo;
import com.naver.zentemex.videoadvertise.AdErrorCode;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A video ad's VAST answer becomes the ad the player shows: its media file, skip point and tracking beacons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VastAdProcessorTest {
    /**
     * %1$s is filled with the Error URL of both ads, and "%%" becomes a literal "%" under
     * String.format. The ad with sequence 2 comes first in the document, and the assertions expect
     * the sequence 1 ad to be used.
     */
    private static final String VAST = "<VAST version=\"3.0\">"
            + "<Ad id=\"late\" sequence=\"2\"><InLine><Error><![CDATA[%1$s]]></Error>"
            + "<Creatives><Creative><Linear><Duration>00:00:30</Duration><MediaFiles>"
            + "<MediaFile type=\"video/mp4\" bitrate=\"100\"><![CDATA[http://ads.example/late.mp4]]></MediaFile>"
            + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad>"
            + "<Ad id=\"first\" sequence=\"1\"><InLine><Error><![CDATA[%1$s]]></Error>"
            + "<Impression><![CDATA[http://ads.example/imp]]></Impression>"
            + "<Creatives><Creative><Linear skipoffset=\"00:00:05.050\"><Duration>00:00:20</Duration>"
            + "<TrackingEvents>"
            + "<Tracking event=\"firstQuartile\"><![CDATA[http://ads.example/q1]]></Tracking>"
            + "<Tracking event=\"progress\" offset=\"50%%\"><![CDATA[http://ads.example/p50]]></Tracking>"
            + "<Tracking event=\"complete\"><![CDATA[http://ads.example/done]]></Tracking>"
            + "</TrackingEvents><MediaFiles>"
            + "<MediaFile type=\"video/mp4\" bitrate=\"500\"><![CDATA[http://ads.example/500.mp4]]></MediaFile>"
            + "<MediaFile type=\"video/mp4\" bitrate=\"3000\"><![CDATA[http://ads.example/3000.mp4]]></MediaFile>"
            + "<MediaFile type=\"application/x-mpegURL\" bitrate=\"1900\"><![CDATA[http://ads.example/hls.m3u8]]></MediaFile>"
            + "<MediaFile type=\"video/mp4\" bitrate=\"1500\"><![CDATA[http://ads.example/1500.mp4]]></MediaFile>"
            + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";

    /**
     * Holds a VastAdInfo or an AdErrorEvent, whichever callback ran last. Tests read it right
     * after processAdResponse returns and cast it to the type they expect.
     */
    private Object result;

    private final AdProcessor.DataCallback callback = new AdProcessor.DataCallback() {
        @Override
        public void onSuccess(VastAdInfo adInfo) {
            result = adInfo;
        }

        @Override
        public void onFailure(AdErrorEvent adErrorEvent) {
            result = adErrorEvent;
        }
    };

    /** The SDK as the app starts it; its event calls need it. */
    @Before
    public void initSdk() {
        AdManager.init(RuntimeEnvironment.getApplication(), new GfpSdkConfiguration.Builder("test").build());
    }

    /**
     * Built from two empty tracking containers. The tests need a reporter but check none of its
     * URLs.
     */
    private static EventReporter reporter() {
        return new EventReporter(new EventTrackingContainerModel(new SparseArray<>()),
                new EventTrackingContainerModel(new SparseArray<>()), "", null);
    }

    private static AdSettings settings() {
        AdSettings settings = new AdSettings();
        // Worked choice for the first test: the mp4 files are 500, 3000 and 1500, and the HLS file
        // is 1900. 3000 is above 2000, and HLS is not in the mime set, so 1500 is the one left
        // with the highest bitrate.
        settings.setBitrate(2000);
        settings.setMimeTypes(Set.of("video/mp4"));
        return settings;
    }

    @Test
    public void firstInSequenceAdGivesMediaFileSkipAndBeacons() {
        new VastAdProcessor(settings(), reporter()).processAdResponse(String.format(VAST, "http://ads.example/err"), callback);

        VastAdInfo ad = (VastAdInfo) result;
        assertEquals(List.of("http://ads.example/imp"), ad.getImpressionList());
        // 00:00:20 gives 20000 ms. The skip offset 00:00:05.050 gives 5050, with the fraction read
        // as milliseconds.
        assertEquals(20000L, ad.getDurationTime());
        assertEquals(5050L, ad.getSkipOffsetMs());
        // the highest mp4 not above the content bitrate; HLS only where the settings allow it
        assertEquals("http://ads.example/1500.mp4", ad.getAdContentUri());
        // quartile at a quarter; progress brought forward by the smaller of 20% and one second
        List<TrackingInfo> timed = ad.getTimeTrackingList();
        // Only firstQuartile and the 50% progress are timed. Quartile: 20000 / 4 = 5000. Progress:
        // 50% of 20000 is 10000, one second is the smaller amount here, so the beacon fires at
        // 9000.
        assertEquals(2, timed.size());
        assertEquals(5000L, timed.get(0).getTrackingMs());
        assertEquals(9000L, timed.get(1).getTrackingMs());
        // The complete beacon has no time of its own, so it is looked up by event name in the
        // event list.
        assertEquals("http://ads.example/done", ad.getEventTrackingList().get("complete").get(0).getTrackingUrl());
    }

    @Test
    public void mezzanineBesideTheMediaFileIsSkipped() {
        // The Mezzanine element is mp4, like the allowed type, but only the MediaFile's 800 URL is
        // expected to be used.
        String vast = "<VAST version=\"4.0\"><Ad id=\"a\"><InLine>"
                + "<Creatives><Creative><Linear><Duration>00:00:15</Duration><MediaFiles>"
                + "<Mezzanine type=\"video/mp4\" delivery=\"progressive\"><![CDATA[http://ads.example/master.mp4]]></Mezzanine>"
                + "<MediaFile type=\"video/mp4\" bitrate=\"800\"><![CDATA[http://ads.example/800.mp4]]></MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";

        new VastAdProcessor(settings(), reporter()).processAdResponse(vast, callback);

        assertEquals("http://ads.example/800.mp4", ((VastAdInfo) result).getAdContentUri());
    }

    @Test
    public void unusableAnswersFailAsLoadErrors() {
        VastAdProcessor processor = new VastAdProcessor(settings(), reporter());

        // The same processor is reused, and each call overwrites the result. A blank answer gives
        // FAILED_TO_REQUEST_ADS.
        processor.processAdResponse("  ", callback);
        assertEquals(AdErrorCode.FAILED_TO_REQUEST_ADS, ((AdErrorEvent) result).getAdErrorCode());

        // JSON instead of XML counts as a malformed VAST answer and is classed as a load error.
        processor.processAdResponse("{\"ads\": []}", callback);
        assertEquals(AdErrorCode.VAST_MALFORMED_RESPONSE, ((AdErrorEvent) result).getAdErrorCode());
        assertEquals(AdErrorType.LOAD, ((AdErrorEvent) result).getAdErrorType());
    }

    @Test
    public void playbackErrorsAreReportedToTheAdsErrorUrlWithTheirCode() throws Exception {
        LinkedBlockingQueue<String> hits = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free loopback port, which is read back when the URL is
        // built. The handler records path and query and replies 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            VastAdProcessor processor = new VastAdProcessor(settings(), reporter());
            // The [ERRORCODE] macro should be replaced by the code, and slot=a must come through
            // unchanged.
            String errorUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/err?ec=[ERRORCODE]&slot=a";
            processor.processAdResponse(String.format(VAST, errorUrl), callback);

            // a code outside the VAST error range is not reported
            processor.sendErrorEvent(new AdErrorEvent(AdErrorType.LOAD, AdErrorCode.FAILED_TO_REQUEST_ADS, ""));
            // Reported as ec=100 according to the assertion below.
            processor.sendErrorEvent(new AdErrorEvent(AdErrorType.PLAY, AdErrorCode.VAST_MALFORMED_RESPONSE, ""));

            // The request arrives on the server's thread, so the queue is polled with a timeout.
            assertEquals("/err?ec=100&slot=a", hits.poll(10, TimeUnit.SECONDS));
            // The short second poll shows that only one request arrives, even though both ads in
            // the response carry this Error URL.
            assertNull(hits.poll(500, TimeUnit.MILLISECONDS));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }
}
