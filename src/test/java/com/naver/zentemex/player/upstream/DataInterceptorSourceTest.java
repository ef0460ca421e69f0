/*
 * Checks that DataInterceptorSource serves the interceptor's own response instead of opening the
 * upstream DataSource. The upstream throws on open, so the test passes only if open, read and
 * close all go through the response the interceptor returns without calling executeRequest. The
 * length from open, the count from read and the text read back must all match the body the
 * interceptor supplied.
 */
package com.naver.zentemex.player.upstream;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.naver.zentemex.player.DataInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DataInterceptorSourceTest {
    /** An upstream that must not be reached: it answers every open with a failure. */
    private static final DataSource UNREACHABLE = new DataSource() {
        @Override public void addTransferListener(TransferListener transferListener) {}
        // Opening throws, so any path that reaches the upstream fails the test with this message.
        @Override public long open(DataSpec dataSpec) throws IOException { throw new IOException("upstream opened"); }
        @Override public int read(byte[] buffer, int offset, int length) { return C.RESULT_END_OF_INPUT; }
        @Override public Uri getUri() { return null; }
        @Override public void close() {}
    };

    /** A response the interceptor answers with itself is what the player reads. */
    @Test
    public void theInterceptorsOwnResponseIsRead() throws IOException {
        byte[] body = "#EXTM3U\n".getBytes(StandardCharsets.UTF_8);
        DataInterceptor interceptor = new DataInterceptor() {
            @Override
            public DataInterceptor.Response intercept(DataInterceptor.Request request, Function1 executeRequest) {
                // The response is built from the request, a stream over the body, the body's
                // length, an empty map and a null last argument.
                return new DataInterceptor.Response(request, new ByteArrayInputStream(body), body.length, Collections.emptyMap(), null);
            }
        };
        DataInterceptorSource source = new DataInterceptorSource(UNREACHABLE, interceptor);

        // open returns the length the response declared: 8 bytes, for #EXTM3U followed by a
        // newline.
        long length = source.open(new DataSpec(Uri.parse("https://vod.test/master.m3u8")));
        byte[] read = new byte[body.length];
        // One read with a buffer of the body's size must return the whole body at once.
        int count = source.read(read, 0, read.length);
        source.close();

        assertEquals(body.length, length);
        assertEquals(body.length, count);
        assertEquals("#EXTM3U\n", new String(read, StandardCharsets.UTF_8));
    }
}
