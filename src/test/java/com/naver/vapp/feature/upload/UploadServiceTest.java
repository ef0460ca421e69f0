/*
 * Three Robolectric tests start video uploads through UploadService's binder while the main looper
 * is paused. Each then alternates idling the looper and sleeping until the worker reaches a set
 * point or 30 seconds pass. A missing file must stop right after CreateFile and leave a failure
 * notification. A random 6000-byte file must pass every step to Complete, reach the backend byte
 * for byte and yield a positive video sequence. Destroying the service once its first notification
 * appears must leave the worker at Cancel with no notification. The backend is started once for
 * the class from a sample data file.
 */
package com.naver.vapp.feature.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A video upload started through the bound upload service (the manifest's feature.upload UploadService) runs its
 * worker's steps in order against the backend stand-in: network check, the file, the video token, the session on the
 * upload host, the file's chunks, the ingest status, the post. The upload's notification says under its title how it
 * ended.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UploadServiceTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // This runs once before any test, so all three uploads talk to the same served backend.
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void uploadOfAMissingFileReportsTheFailure() throws Exception {
        // The file is never created, so CreateFile is the step expected to fail.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.mp4");
        List<Uploader.Step> steps = new ArrayList<>();

        upload(video, steps);

        // The list holds exactly three steps, so a failed CreateFile must go straight to
        // Exception, with no token request or later step.
        assertEquals(Arrays.asList(Uploader.Step.CheckingNetwork, Uploader.Step.CreateFile, Uploader.Step.Exception),
                steps);
        assertNotification(com.naver.vapp.R.string.upload_failed);
    }

    @Test
    public void uploadSendsTheFileAndPostsTheVideo() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        byte[] bytes = new byte[6000];
        // The fixed seed 7 makes the 6000 bytes the same on every run, so a mismatch can be
        // reproduced.
        new Random(7).nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(bytes);
        }
        List<Uploader.Step> steps = new ArrayList<>();

        // upload returns only after Complete, Exception or its 30-second deadline, so every check
        // below reads the final state.
        UploadWorker worker = upload(video, steps);

        assertEquals(Arrays.asList(Uploader.Step.CheckingNetwork, Uploader.Step.CreateFile,
                Uploader.Step.RequestToken, Uploader.Step.RequestSession, Uploader.Step.Uploading,
                Uploader.Step.WaitEncoding, Uploader.Step.ExtractVideoInfo, Uploader.Step.Post,
                Uploader.Step.Complete), steps);
        // The backend's copy is looked up by the temp file's name and must equal what was written.
        // A chunk that was lost, repeated or reordered fails this check.
        assertArrayEquals(bytes, backend.Backend.received(video.getName()));
        // The worker must hold a video sequence above zero by the time the steps reach Complete.
        assertTrue(worker.getVideoSeq() > 0);
        assertNotification(com.naver.vapp.R.string.upload_complete);
        video.delete();
    }

    @Test
    public void destroyingTheServiceMidUploadCancelsItAndRemovesItsNotification() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[6000]);
        }
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unlike in upload, the controller is kept, so the test can call destroy on the same
        // service later.
        ServiceController<UploadService> controller = Robolectric.buildService(UploadService.class).create();
        UploadBinder binder = (UploadBinder) controller.get().onBind(new Intent(app, UploadService.class));
        // The arguments are the same as in upload, so this path differs from the success test only
        // by the destroy call.
        binder.startUpload(video.getAbsolutePath(), "Studio clip", null, Collections.singleton(7), 7, false,
                Collections.emptySet());
        UploadWorker worker = binder.getUploadWorker();

        // The test waits until the first notification is posted, which shows the upload is under
        // way, or until 30 seconds pass. Because the looper is paused, idle() must run the posted
        // main-thread work on each round.
        long deadline = System.currentTimeMillis() + 30000;
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Destroy comes as soon as a notification appears, not after a terminal step, so the
        // upload is cut off partway.
        controller.destroy();
        // Twenty rounds of idle plus a 50 ms sleep give about one second for cancellation work
        // posted back to the main thread to run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // The step is read directly from the worker, because this test attaches no stepState
        // subscriber.
        assertEquals(Uploader.Step.Cancel, worker.getCurrentStep());
        // Cancelling must also remove the notification that ended the wait loop, so none may
        // remain.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        video.delete();
    }

    /** Starts the upload as the app does and runs the main looper until it has ended; returns its worker. */
    private static UploadWorker upload(File video, List<Uploader.Step> steps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The controller is dropped, so this service is never destroyed within the test.
        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        UploadBinder binder = (UploadBinder) service.onBind(new Intent(app, UploadService.class));
        binder.startUpload(video.getAbsolutePath(), "Studio clip", null, Collections.singleton(7), 7, false,
                Collections.emptySet());
        UploadWorker worker = binder.getUploadWorker();
        // The subscription is made after startUpload. Both expected lists still begin with
        // CheckingNetwork, so this subscriber must receive the first step.
        worker.stepState.subscribe(steps::add);

        // The loop ends on either terminal step or after 30 seconds. If it times out, the caller's
        // assertions fail and report the steps collected so far.
        long deadline = System.currentTimeMillis() + 30000;
        while (worker.getCurrentStep() != Uploader.Step.Exception && worker.getCurrentStep() != Uploader.Step.Complete
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs any main-thread work posted after the final step, before the caller
        // inspects the notification.
        shadowOf(Looper.getMainLooper()).idle();
        return worker;
    }

    /** The upload's one notification, under its title, says the text. */
    private static void assertNotification(int text) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted. The final text must therefore replace any
        // earlier upload notification rather than be added beside it.
        assertEquals(1, posted.size());
        // The title is the "Studio clip" passed to startUpload, and the text below it must be the
        // given string resource.
        assertEquals("Studio clip", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(text), posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
