/*
 * Adds FallbackEnumJsonAdapter.FACTORY to a Moshi builder and checks enum reading both directly
 * and through StarReaction's model adapter. Values read regardless of case, unknown ones map to
 * NONE, JSON null stays null, and writing gives the constant name. A third test shows that without
 * the factory the same unknown name throws.
 */
package com.naver.vapp.shared.api.moshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.naver.vapp.model.board.OpenType;
import com.naver.vapp.model.vfan.post.ReactionType;
import com.naver.vapp.model.vfan.post.StarReaction;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

/** Enums marked @Fallback read names in any case and unknown names as the fallback, inside the generated model adapters too. */
public class FallbackEnumJsonAdapterTest {
    private final Moshi moshi = new Moshi.Builder().add(FallbackEnumJsonAdapter.FACTORY).build();

    @Test
    public void readsAnyCaseAndFallsBackOnUnknownNames() throws Exception {
        JsonAdapter<OpenType> adapter = moshi.adapter(OpenType.class);
        // Lowercase "secret" still matches SECRET.
        assertEquals(OpenType.SECRET, adapter.fromJson("\"secret\""));
        assertEquals(OpenType.OPEN, adapter.fromJson("\"OPEN\""));
        // An unknown name becomes NONE instead of throwing.
        assertEquals(OpenType.NONE, adapter.fromJson("\"PRIVATE_V2\""));
        assertNull(adapter.fromJson("null"));
        // Writing gives the constant's declared upper-case name, not the case it was read in.
        assertEquals("\"SECRET\"", adapter.toJson(OpenType.SECRET));
    }

    @Test
    public void generatedModelAdapterUsesFallback() throws Exception {
        JsonAdapter<StarReaction> adapter = moshi.adapter(StarReaction.class);
        assertEquals(ReactionType.EMOTION, adapter.fromJson("{\"reactionType\":\"emotion\"}").getReactionType());
        assertEquals(ReactionType.NONE, adapter.fromJson("{\"reactionType\":\"STICKER\"}").getReactionType());
        // With the key absent the adapter is never reached, so NONE here comes from the model's
        // own default.
        assertEquals(ReactionType.NONE, adapter.fromJson("{}").getReactionType());
    }

    @Test(expected = JsonDataException.class)
    public void withoutTheFactoryUnknownNamesFail() throws Exception {
        // Plain Moshi's enum handling throws JsonDataException on a name it doesn't know.
        new Moshi.Builder().build().adapter(StarReaction.class).fromJson("{\"reactionType\":\"STICKER\"}");
    }
}
