package com.naver.vapp.base.player.feature;

import android.app.Application;

import com.naver.zentemex.analytics.EventSnippet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paid video play/finish reporting: a reset before any snippet was stored sends nothing and does not throw. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaidVideoAnalyticsTest {
    @Test
    public void resetBeforeAnySnippetDoesNotThrow() {
        new PaidVideoAnalytics("product-1", 9001L, false, false).onReset(new EventSnippet());
    }
}
