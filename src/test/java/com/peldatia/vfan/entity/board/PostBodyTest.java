/*
 * Round-trips a PostBody built with null text through an Android Parcel under Robolectric,
 * checking that the key survives and that the missing text reads back as an empty string.
 */
package com.peldatia.vfan.entity.board;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A text block of a post being written: it is saved to and read back from a parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostBodyTest {
    @Test
    public void aBlockWithoutTextReadsBackFromAParcel() {
        PostBody body = new PostBody((String) null);
        body.setKey("b1");
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(body, 0);
            // Writing leaves the position at the end of the data, so it must be rewound to 0
            // before the parcelable can be read back.
            parcel.setDataPosition(0);
            PostBody read = parcel.readParcelable(PostBody.class.getClassLoader());
            assertEquals("", read.getText().toString());
            assertEquals("b1", read.getKey());
        } finally {
            // Recycling sits in finally so the parcel goes back to the pool even when an assertion
            // fails.
            parcel.recycle();
        }
    }
}
