/*
 * Writes a video TrackInfo to an Android Parcel, reads it back, and checks that its id and type
 * survive.
 */
package com.naver.vapp.ui.v2playback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A player track: it is read back from a parcel through its CREATOR. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackInfoTest {
    @Test
    public void readsBackFromAParcel() {
        TrackInfo track = new TrackInfo.Builder(TrackInfo.TYPE_VIDEO, "v1").setVideoSize(1280, 720).build();
        Parcel parcel = Parcel.obtain();
        try {
            // writeParcelable also writes the class name, which readParcelable uses with the given
            // class loader to find the CREATOR.
            parcel.writeParcelable(track, 0);
            // Rewinds the parcel so that reading starts at the written data.
            parcel.setDataPosition(0);
            TrackInfo read = parcel.readParcelable(TrackInfo.class.getClassLoader());
            assertEquals("v1", read.getId());
            assertEquals(TrackInfo.TYPE_VIDEO, read.getType());
        } finally {
            // The parcel goes back to the pool even when an assertion fails.
            parcel.recycle();
        }
    }
}
