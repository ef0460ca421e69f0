/*
 * Checks that the secure live resolver appends the protection's token parameter to a segment URI
 * and leaves the segment's percent-escaped query exactly as it was. The resolver is built from the
 * application context, a protection holding the token and an empty URI, and resolveDataSpec
 * returns the rewritten spec.
 */
package com.naver.zentemex.security;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.naver.zentemex.ContentProtection;
import com.naver.zentemex.ProtectionSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Secure live (SMP): the token is added to a segment's query without touching its other parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SecureLiveUriResolverTest {

    @Test
    public void escapedQueryOfASegmentIsKept() throws Exception {
        // Only the protection system, the boolean flag and the final map are set; every other
        // field is null.
        ContentProtection protection = new ContentProtection(ProtectionSystem.SECURE_LIVE_SMP,
                null, null, null, null, null, null, null, true,
                Collections.singletonMap("token", "hdnts=exp~1"));
        SecureLiveUriResolver resolver =
                new SecureLiveUriResolver(RuntimeEnvironment.getApplication(), protection, Uri.EMPTY);

        DataSpec resolved = resolver.resolveDataSpec(
                new DataSpec(Uri.parse("https://cdn.example.com/live/seg1.ts?sig=a%2Bb%3D")));

        // %2B and %3D are kept as they were, and the token is added after an ampersand with its
        // value unescaped.
        assertEquals("https://cdn.example.com/live/seg1.ts?sig=a%2Bb%3D&hdnts=exp~1", resolved.uri.toString());
    }
}
