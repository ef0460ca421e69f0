package com.naver.vapp.base.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.naver.vapp.StartApp;
import com.naver.vapp.base.push.receiver.MyFirebaseMessagingService;
import com.naver.vapp.base.push.remote.GoogleRemote;
import com.naver.vapp.shared.manager.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A push arriving at the manifest's FCM service, for a signed-in user on a device with Play services, is queued by the
 * Google remote as a WorkManager job (WorkManager set up by its manifest provider) whose PushWorker posts the message
 * as a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void fcmMessageBecomesANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not start the manifest's providers; a device starts WorkManager's with the process.
        ProviderInfo workManagerInit = app.getPackageManager()
                .resolveContentProvider("com.naver.vapp.workmanager-init", 0);
        Robolectric.buildContentProvider(Class.forName(workManagerInit.name).asSubclass(ContentProvider.class))
                .create(workManagerInit);
        StartApp.signIn(app);
        // Robolectric has no Play services: the remote that DefaultRemoteFactory picks where they are available.
        PushManager.from(app).initializeRemote(GoogleRemote::new);
        Bundle bundle = new Bundle();
        bundle.putString("pushType", "CHANNEL");
        bundle.putString("channelCode", "F001E5");
        bundle.putString("alertTitle", "Night Talk");
        bundle.putString("alertMessage", "A live is starting");

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 200 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Night Talk", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A live is starting", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
