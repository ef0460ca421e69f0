/*
 * Pins the error code, message resource and short form that ZenteMexException's factory methods
 * give for each kind of failure. Load, live and engine failures each have their own factory, and
 * from() narrows any other throwable by its type. The cases also show that an exception already of
 * this type comes back unchanged from loadException. They also show that an engine failure wrapped
 * in a RuntimeException is classified by the ExoPlaybackException inside it.
 */
package com.naver.zentemex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.naver.zentemex.R;
import com.naver.zentemex.api.HttpException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.security.InvalidParameterException;

/** How the player classifies a failure into the error code and message it reports (see ErrorCode). */
@RunWith(RobolectricTestRunner.class)
public class ZenteMexExceptionTest {
    @Test
    public void loadFailuresAreClassifiedByCause() {
        // An HTTP failure gets the network message resource, and its short form joins the code and
        // the HTTP status: 2003 and 404 become 2003:H404.
        ZenteMexException http = ZenteMexException.loadException(new HttpException(404));
        assertEquals(2003, http.getCode());
        assertEquals(R.string.error_network, http.getErrorStringRes());
        assertEquals("2003:H404", ZenteMexExceptionKt.abbreviate(http));

        // Causes other than HTTP are told apart by exception type: an unsupported operation, an
        // invalid parameter and a plain I/O error each get their own code.
        assertEquals(6101, ZenteMexException.loadException(new UnsupportedOperationException("no loader")).getCode());
        assertEquals(6102, ZenteMexException.loadException(new InvalidParameterException("bad source")).getCode());
        assertEquals(6100, ZenteMexException.loadException(new IOException("timeout")).getCode());

        // Passing an existing ZenteMexException back in returns that same instance, so it is never
        // wrapped a second time.
        ZenteMexException already = ZenteMexException.loadException(new HttpException(500));
        assertSame(already, ZenteMexException.loadException(already));
    }

    @Test
    public void liveFailuresAreLatencyOrLiveErrors() {
        // Falling behind the live window has a code of its own, apart from the general live error
        // that an HTTP failure gets.
        assertEquals(4001, ZenteMexException.liveException(new BehindLiveWindowException()).getCode());

        ZenteMexException http = ZenteMexException.liveException(new HttpException(403));
        assertEquals(4000, http.getCode());
        assertEquals(R.string.error_network, http.getErrorStringRes());
    }

    @Test
    public void engineFailuresAreClassifiedByTheWrappedPlaybackError() {
        // The playback error sits one level down as the cause. Getting 6100, the same code a plain
        // I/O load failure gets, shows that the cause is unwrapped before the error is classified.
        RuntimeException wrapped = new RuntimeException(ExoPlaybackException.createForSource(new IOException("404")));
        assertEquals(6100, ZenteMexException.playerException(wrapped).getCode());
        // A remote error and a throwable that is not a playback error get their own codes, 7000
        // and 6000.
        assertEquals(7000, ZenteMexException.playerException(ExoPlaybackException.createForRemote("cast lost")).getCode());
        assertEquals(6000, ZenteMexException.playerException(new IllegalStateException("engine")).getCode());

        // A renderer error caused by a decoder exception gets the decoder code and a message
        // starting with Decoder failed:.
        ZenteMexException decoder = ZenteMexException.playerException(ExoPlaybackException.createForRenderer(
                new MediaCodecDecoderException(new IllegalStateException("codec"), null)));
        assertEquals(6200, decoder.getCode());
        assertTrue(decoder.getMessage().startsWith("Decoder failed:"));
    }

    @Test
    public void anyOtherThrowableIsNarrowedByItsType() {
        // Each type checked here gets its own code, and a RuntimeException that matches none of
        // them falls back to 1000.
        assertEquals(3000, ZenteMexException.from(new IOException("disk")).getCode());
        assertEquals(1001, ZenteMexException.from(new IllegalStateException("no source")).getCode());
        assertEquals(1002, ZenteMexException.from(new IllegalArgumentException("bad uri")).getCode());
        assertEquals(1000, ZenteMexException.from(new RuntimeException("other")).getCode());
    }
}
