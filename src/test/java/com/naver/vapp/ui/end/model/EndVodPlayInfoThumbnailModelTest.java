/*
 * Builds EndVodPlayInfoThumbnailModel straight from a Jackson parser and checks three things: an
 * unknown object-valued field is skipped, the list is read, and parsing stops at the end of the
 * thumbnails object. The three nextToken calls move through the outer START_OBJECT and the
 * thumbnails FIELD_NAME to the thumbnails START_OBJECT.
 */
package com.naver.vapp.ui.end.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import org.junit.Test;

public class EndVodPlayInfoThumbnailModelTest {
    @Test
    public void objectValuedExtraFieldIsSkippedAndListStillRead() throws Exception {
        JsonParser parser = new JsonFactory().createParser(
                "{\"thumbnails\":{\"extra\":{\"a\":1},\"list\":[{\"time\":1.5,\"source\":\"https://thumb.test/1.jpg\"}]},\"next\":2}");
        parser.nextToken();
        parser.nextToken();
        parser.nextToken();

        EndVodPlayInfoThumbnailModel model = new EndVodPlayInfoThumbnailModel(parser);

        assertNotNull(model.getList());
        assertEquals(1, model.getList().size());
        assertEquals("https://thumb.test/1.jpg", model.getList().get(0).getSource());
        // The next token is the outer field "next", so the constructor consumed the thumbnails
        // object through its END_OBJECT and no further.
        assertEquals(JsonToken.FIELD_NAME, parser.nextToken());
        assertEquals("next", parser.getCurrentName());
    }
}
