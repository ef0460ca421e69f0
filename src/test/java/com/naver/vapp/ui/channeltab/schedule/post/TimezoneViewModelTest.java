/*
 * Sets the JVM default zone to America/New_York, builds TimezoneViewModel from an empty
 * SavedStateHandle, and checks two things: no timezone id is held, and the selected zone is the
 * default. The finally block restores the previous default so that later tests in the same JVM see
 * the usual zone.
 */
package com.naver.vapp.ui.channeltab.schedule.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.SavedStateHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * The timezone picker: opened without a timezone argument, it selects the device's zone.
 */
@RunWith(RobolectricTestRunner.class)
public class TimezoneViewModelTest {

    @Test
    public void withoutATimezoneArgumentTheDeviceZoneIsSelected() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // The empty SavedStateHandle supplies no timezone argument, and the default zone is
            // already changed at this point.
            TimezoneViewModel viewModel = new TimezoneViewModel(new SavedStateHandle());

            assertNull(viewModel.getTimezoneId());
            assertEquals("America/New_York", viewModel.getSelectedTimezoneLiveData().getValue().getID());
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
