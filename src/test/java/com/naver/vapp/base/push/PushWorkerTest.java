package com.naver.vapp.base.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.naver.vapp.base.push.worker.PushWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A received push, as the FCM service hands it to the worker (its data map plus the GCM routing key), is parsed,
 * mapped to its action and, with no app screen in front, posted as a system notification with the message's text
 * that opens the pushed channel.
 */
@RunWith(RobolectricTestRunner.class)
public class PushWorkerTest {

    @Test
    public void channelPushBecomesANotificationWithItsText() {
        Application app = RuntimeEnvironment.getApplication();
        Data input = new Data.Builder()
                .putString("pushType", "CHANNEL")
                .putString("channelCode", "F001E5")
                .putString("alertTitle", "Studio Live")
                .putString("alertMessage", "A new board post is up")
                .putString("com.naver.vapp.pushtype", "GCM")
                .build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);

        ListenableWorker.Result result = new PushWorker(app, params).doWork();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ListenableWorker.Result.success(), result);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Studio Live", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new board post is up", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A tap opens the pushed channel through the app's scheme.
        Uri target = shadowOf(notification.contentIntent).getSavedIntent().getData();
        assertEquals("globalv", target.getScheme());
        assertEquals("Channel", target.getHost());
        assertEquals("F001E5", target.getQueryParameter("channelcode"));
    }
}
