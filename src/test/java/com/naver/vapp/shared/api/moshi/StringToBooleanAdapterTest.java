/*
 * Builds Moshi with StringToBooleanAdapter's factory for boolean. It checks that "true" and
 * "false" strings in any case and real JSON booleans all read correctly, that writing gives a bare
 * boolean, and that any other string fails.
 */
package com.naver.vapp.shared.api.moshi;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

public class StringToBooleanAdapterTest {
    private final JsonAdapter<Boolean> adapter =
            new Moshi.Builder().add(StringToBooleanAdapter.Companion.getFACTORY()).build().adapter(boolean.class);

    @Test
    public void readsBooleansSentAsStrings() throws Exception {
        assertEquals(true, adapter.fromJson("\"TRUE\""));
        assertEquals(false, adapter.fromJson("\"false\""));
        assertEquals(true, adapter.fromJson("true"));
        assertEquals("false", adapter.toJson(false));
    }

    @Test(expected = JsonDataException.class)
    public void rejectsOtherStrings() throws Exception {
        // "yes" is neither true nor false, so reading it throws JsonDataException.
        adapter.fromJson("\"yes\"");
    }
}
