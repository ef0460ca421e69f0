package com.naver.zentemex.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Notification actions: the app targets SDK 34, where a pending intent without FLAG_IMMUTABLE or
 * FLAG_MUTABLE makes the platform throw while the notification is built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PlaybackServiceKtTest {

    @Test
    public void actionPendingIntentIsImmutable() {
        PendingIntent intent = PlaybackServiceKt.toPendingIntent(
                new PlaybackService.Session.Action(1, "Play"), RuntimeEnvironment.getApplication());

        assertTrue((shadowOf(intent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
    }
}
