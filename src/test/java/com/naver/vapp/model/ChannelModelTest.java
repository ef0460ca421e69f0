/*
 * Builds a channel with plain fields, two enums, an announce value and one nested related channel.
 * It writes the channel into an Android Parcel, reads it back under Robolectric, and checks that
 * every value survives the round trip. The nested channel checks that the related list of
 * parcelable channels is written and rebuilt too.
 */
package com.naver.vapp.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A channel passed to another screen in a Parcel comes back with its values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelModelTest {

    @Test
    public void parcelledChannelKeepsItsValues() {
        ChannelModel related = new ChannelModel();
        related.setChannelSeq(7L);
        ChannelModel channel = new ChannelModel();
        channel.setChannelSeq(13L);
        channel.setName("BTS");
        channel.setFanCount(1200);
        channel.setSubscribed(true);
        channel.setType(ChannelModel.CelebType.GROUP);
        channel.setChannelPlusType(ChannelPlusType.PREMIUM);
        channel.setAnnounce(new ChannelModel.Announce("https://vlive.tv/notice", 3));
        channel.setRelatedChannelList(Collections.singletonList(related));

        // Parcel.obtain hands out a pooled parcel, so recycle must wait until readParcelable has
        // built the restored object.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(channel, 0);
        // Writing leaves the position at the end of the data, so without this rewind
        // readParcelable would find nothing to read.
        parcel.setDataPosition(0);
        // The class loader lets the parcel find the ChannelModel class by the name it wrote when
        // rebuilding the object.
        ChannelModel restored = parcel.readParcelable(ChannelModel.class.getClassLoader());
        parcel.recycle();

        assertEquals(13L, restored.getChannelSeq());
        assertEquals("BTS", restored.getName());
        assertEquals(1200, restored.getFanCount());
        assertEquals(true, restored.getSubscribed());
        assertEquals(ChannelModel.CelebType.GROUP, restored.getType());
        assertEquals(ChannelPlusType.PREMIUM, restored.getChannelPlusType());
        // The expected announce is a new object, so this passes only through Announce's equals,
        // not identity.
        assertEquals(new ChannelModel.Announce("https://vlive.tv/notice", 3), restored.getAnnounce());
        assertEquals(1, restored.getRelatedChannelList().size());
        assertEquals(7L, restored.getRelatedChannelList().get(0).getChannelSeq());
    }
}
