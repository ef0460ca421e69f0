package com.naver.vapp.feature.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.naver.vapp.StartApp;
import com.naver.vapp.feature.upload.service.UploadBinder;
import com.naver.vapp.feature.upload.service.UploadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A video upload started through the bound upload service (the manifest's feature.upload UploadService) runs its
 * worker's steps in order: network check, the file, then the video token from the backend. The stand-in backend
 * serves no video token, so the upload ends failed there, and the upload's notification says so under its title.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UploadServiceTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void uploadRunsUpToTheTokenAndReportsTheFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }

        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        UploadBinder binder = (UploadBinder) service.onBind(new Intent(app, UploadService.class));
        binder.startUpload(video.getAbsolutePath(), "Studio clip", null, Collections.singleton(7), 7, false,
                Collections.emptySet());
        List<Uploader.Step> steps = new ArrayList<>();
        binder.getUploadWorker().stepState.subscribe(steps::add);

        long deadline = System.currentTimeMillis() + 20000;
        while (binder.getUploadWorker().getCurrentStep() != Uploader.Step.Exception
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(Uploader.Step.CheckingNetwork, Uploader.Step.CreateFile,
                Uploader.Step.RequestToken, Uploader.Step.Exception), steps);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Studio clip", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(com.naver.vapp.R.string.upload_failed),
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        video.delete();
    }
}
