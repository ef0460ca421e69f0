/*
 * Checks that building the tracking container from click entries drops an entry whose URL is null
 * and keeps the remaining URL.
 */
package com.naver.gfpsdk.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.naver.gfpsdk.model.type.EventTrackingType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** An ad response's tracking lists become the container of beacon URLs per event kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventTrackingModelTest {
    private static EventTrackingUrlModel entry(String url) {
        EventTrackingUrlModel entry = new EventTrackingUrlModel();
        entry.setUrl(url);
        return entry;
    }

    @Test
    public void entryWithoutUrlIsSkipped() {
        EventTrackingModel model = new EventTrackingModel();
        // The null entry comes first, so the expected single-element list also shows that the
        // skipped entry leaves no gap in front of the real URL.
        model.setClicks(Arrays.asList(entry(null), entry("http://ads.example/click")));

        EventTrackingContainerModel container = model.getEventTrackingContainer();

        assertEquals(List.of("http://ads.example/click"), container.getEventUrlList(EventTrackingType.CLICKED));
    }
}
