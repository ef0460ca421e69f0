/*
 * Installs the player through its content provider, writes one INFO line to LogStorage, then reads
 * the log back asynchronously with compression turned on. A latch waits up to 5 s for the
 * callback, and the result is decoded from base64 and gunzipped to find the formatted line. The
 * @After hook clears the installed configuration so later tests start without an installed player.
 */
package com.naver.zentemex.logger;

import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.util.Log;

import com.naver.zentemex.ZenteMexInstaller;
import com.naver.zentemex.player.ZenteMex;
import com.naver.zentemex.utils.Extensions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LogStorageTest {
    @After
    public void uninstallPlayer() {
        ZenteMex.Companion.setInstalledConfiguration(null);
    }

    /** With the compress flag the stored lines come back gzip-compressed as base64. */
    @Test
    public void readAsyncWithCompressFlagReturnsCompressedLogs() throws Exception {
        Robolectric.setupContentProvider(ZenteMexInstaller.class);
        LogStorage.INSTANCE.log(Log.INFO, "Tag", "hello log", null);
        AtomicReference<String> out = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        LogStorage.INSTANCE.readAsync(10, true, logs -> {
            out.set(logs);
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        assertTrue("no result", done.await(5, TimeUnit.SECONDS));
        // The stored line contains the tag and message separated by " | ". Decoding uses NO_WRAP,
        // so the base64 text must not contain line breaks.
        assertTrue(Extensions.decompressFromBase64(out.get(), false, Base64.NO_WRAP).contains("| Tag | hello log"));
    }
}
