/*
 * Reads board configs with a plain Moshi instance that has no extra factories. It checks a full
 * object, the defaults for absent keys, a write-and-read round trip, and that a null board id is
 * refused.
 */
package com.naver.vapp.model.channelhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.naver.vapp.model.board.BoardType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

public class BoardConfigJsonAdapterTest {
    private final JsonAdapter<BoardConfig> adapter = new Moshi.Builder().build().adapter(BoardConfig.class);

    @Test
    public void readsBoardConfigAndDefaultsMissingKeys() throws Exception {
        // The unknown "extra" key is skipped, not rejected.
        BoardConfig full = adapter.fromJson(
                "{\"boardId\":42,\"boardType\":\"STAR\",\"contentPushEnabled\":true,\"extra\":[1]}");
        assertEquals(42L, full.getBoardId());
        assertEquals(BoardType.STAR, full.getBoardType());
        assertTrue(full.getContentPushEnabled());

        // With only boardId given, the type comes out as NONE and push as false.
        BoardConfig partial = adapter.fromJson("{\"boardId\":7}");
        assertEquals(BoardType.NONE, partial.getBoardType());
        assertEquals(false, partial.getContentPushEnabled());
        // Writing the partial config and reading it back must give an equal object, so the
        // defaults survive serialization.
        assertEquals(partial, adapter.fromJson(adapter.toJson(partial)));
    }

    @Test(expected = JsonDataException.class)
    public void rejectsNullBoardId() throws Exception {
        // Moshi throws JsonDataException when a non-nullable property gets an explicit null.
        adapter.fromJson("{\"boardId\":null}");
    }
}
