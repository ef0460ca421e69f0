/*
 * Feeds ChannelListModel.parseObjectResult a result whose channelList is an array of objects
 * followed by totalChannelCount, and checks that the count 7 is read. The parser must end on the
 * outer END_OBJECT with nothing after it, which shows the array was stepped over as a whole and
 * not closed early.
 */
package com.naver.vapp.ui.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The old-format result: a channel list array of objects is stepped over, and the count after it is still read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelListModelTest {
    @Test
    public void countAfterOldChannelListArrayIsRead() throws Exception {
        JsonParser parser = new JsonFactory().createParser(
                "{\"channelList\":[{\"channelSeq\":1,\"name\":\"First\"},{\"channelSeq\":2}],\"totalChannelCount\":7}");
        // Moves the parser onto the outer START_OBJECT, the position at which parseObjectResult
        // receives it here.
        parser.nextToken();

        ChannelListModel model = new ChannelListModel();
        model.parseObjectResult(parser);

        assertEquals(7, model.getCount());
        assertEquals(JsonToken.END_OBJECT, parser.getCurrentToken());
        // A null next token shows the input is used up, so no closing token was left unread.
        assertNull(parser.nextToken());
    }
}
