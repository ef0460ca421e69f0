/*
 * Before each test, the VDownloadManager singleton is cleared and a stock release build is faked,
 * so getOfflineInstance builds a new manager whose start-up runs against this test's device and
 * database. The first test listens for state changes and checks the manager's item lookup and the
 * intent of the started service. The second switches the build tags to test-keys before creating
 * the manager and expects nothing stored and nothing started. The third writes a DOWNLOADING row
 * into the download database before the manager exists, so the start-up pass finds it.
 */
package com.naver.vapp.base.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.model.common.ScreenOrientationType;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.manager.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Download records: a requested video is queued in the download table and handed to the download service; a rooted
 * device gets no download; a download left running when the app died is found paused by error at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class VDownloadManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() throws Exception {
        // The manager is a process-wide singleton: each test starts it as a new process would.
        Field instance = VDownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // These values describe a retail device signed with release-keys; the rooted-device test
        // overrides only the tags.
        ShadowBuild.setFingerprint("samsung/beyond1/beyond1:11/RP1A/G973F:user/release-keys");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setModel("SM-G973F");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setProduct("beyond1");
    }

    /**
     * Every test uses videoSeq 5001, the key later passed to getDownloadItem.
     */
    private static DownloadItemModel item(DownloadState state) {
        VideoModel video = new VideoModel();
        video.setVideoSeq(5001L);
        video.setTitle("Studio session");
        video.setScreenOrientation(ScreenOrientationType.HORIZONTAL);
        DownloadItemModel item = new DownloadItemModel(video, "720P");
        item.setDownloadState(state);
        return item;
    }

    @Test
    public void requestedVideoIsQueuedAndHandedToTheService() {
        VDownloadManager manager = VDownloadManager.getOfflineInstance();
        List<DownloadState> heard = new ArrayList<>();
        // Only onStateChanged records anything, so heard lists exactly the state transitions
        // announced during the request.
        manager.addDownloadListener(new DownloadCommons.DownloadListener() {
            @Override
            public void onStateChanged(long videoSeq, DownloadState state) {
                heard.add(state);
            }

            @Override
            public void onProgress(long videoSeq, int progress) {
            }

            @Override
            public void onStateUpdated(long videoSeq, DownloadState state) {
            }
        });

        manager.requestVideoDownload(item(DownloadState.QUEUE));

        assertEquals(DownloadState.QUEUE, manager.getDownloadItem(5001).getDownloadState());
        // A single QUEUE entry means the request announced one transition and no more.
        assertEquals(List.of(DownloadState.QUEUE), heard);
        // getNextStartedService gives the next intent passed to startService, or null when none
        // was, as the rooted test expects.
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void rootedDeviceGetsNoDownload() {
        ShadowBuild.setTags("test-keys");
        VDownloadManager manager = VDownloadManager.getOfflineInstance();

        manager.requestVideoDownload(item(DownloadState.QUEUE));

        assertNull(manager.getDownloadItem(5001));
        assertNull(Shadows.shadowOf(app).getNextStartedService());
    }

    @Test
    public void downloadLeftRunningIsPausedByErrorAtStart() {
        // The row is written under the saved user's sequence, the same account the manager is
        // expected to load records for.
        int userSeq = LoginManager.getSavedUserSeq(VApplication.getAppContext());
        new DownloadDBManager(app, userSeq).insert(item(DownloadState.DOWNLOADING));

        // Created only after the insert, so its start-up load sees the row left in DOWNLOADING.
        VDownloadManager manager = VDownloadManager.getOfflineInstance();

        assertEquals(DownloadState.ERROR_PAUSED, manager.getDownloadItem(5001).getDownloadState());
    }
}
