/*
 * Reads a channel list whose JSON has only the related-channel array and its count, through the
 * app's shared Moshi instance, and expects those related entries, in order, to be what the model
 * returns as its channel list.
 */
package com.naver.vapp.model;

import static org.junit.Assert.assertEquals;

import com.naver.vapp.shared.api.moshi.MoshiUtil;

import org.junit.Test;

/** The channel list response is read into a ChannelListModel. */
public class ChannelListModelJsonAdapterTest {

    @Test
    public void relatedChannelListIsReadWhenNoMainListIsSent() throws Exception {
        ChannelListModel model = MoshiUtil.getDEFAULT().adapter(ChannelListModel.class)
                .fromJson("{\"_totalRelatedChannelCount\":2,"
                        + "\"relatedChannelList\":[{\"channelSeq\":7},{\"channelSeq\":9}]}");

        assertEquals(2, model.getChannelList().size());
        assertEquals(7L, model.getChannelList().get(0).getChannelSeq());
        assertEquals(9L, model.getChannelList().get(1).getChannelSeq());
    }
}
