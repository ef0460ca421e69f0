/*
 * Builds a FilterDownloader.Callback for an anonymous item and hands it a live subscription to the
 * shared downloader's progressSubject. It then reports an error through onError, which must both
 * dispose that subscription and clear the callback's field.
 */
package com.naver.vapp.ui.live.filter.tool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.naver.vapp.model.common.FilterDownloadItem;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A failed filter download ends the progress subscription its progress bar holds, as a finished one does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterDownloaderTest {
    @Test
    public void failedDownloadDisposesItsProgressSubscription() {
        FilterDownloadItem item = new FilterDownloadItem() {
            @Override
            public String getId() {
                return "filter-1";
            }

            @Override
            public String getZipUrl() {
                return "";
            }

            @Override
            public String getCheckSum() {
                return "";
            }
        };
        FilterDownloader.Callback callback = new FilterDownloader.Callback(RuntimeEnvironment.getApplication(), item);
        // A real subscription rather than a mock, so its disposal can be read back through
        // isDisposed.
        Disposable progress = FilterDownloader.getInstance().progressSubject.subscribe(p -> { });
        callback.disposable = progress;

        callback.onError(new Exception("network"));

        assertTrue(progress.isDisposed());
        // The reference is nulled as well, so the callback no longer holds the ended subscription.
        assertNull(callback.disposable);
    }
}
