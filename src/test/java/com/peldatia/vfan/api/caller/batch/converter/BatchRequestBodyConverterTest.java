/*
 * Builds a one-call batch through BatchConverterFactory and reads back what its request body
 * writes. The createComment call comes from the shared ApiCaller's CommentApis, and the body is
 * written into an okio Buffer. The test then checks the first entry of the JSON array that comes
 * out.
 */
package com.peldatia.vfan.api.caller.batch.converter;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldatia.vfan.api.apis.CommentApis;
import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.env.Host;
import com.peldatia.vfan.entity.board.CommentParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okio.Buffer;

/** A batch request: each bundled call goes out as its method, relative URL and JSON body. */
@RunWith(RobolectricTestRunner.class)
public class BatchRequestBodyConverterTest {
    @Test
    public void aBundledPostCarriesItsJsonBody() throws Exception {
        String baseUrl = Host.API.getServerUrl();
        List<ApiCall> calls = new ArrayList<>();
        calls.add(ApiCaller.getInstance().createApi(CommentApis.class).createComment("p1", new CommentParam("안녕", 7), "ko"));

        Annotation[] none = new Annotation[0];
        // The converter is asked for String with no annotations, and convert gets null: the
        // bundled calls, not the argument, supply the content that the assertions below find.
        RequestBody batch = BatchConverterFactory.create(baseUrl, calls, ApiOptions.DEFAULT_API_OPTIONS)
                .requestBodyConverter(String.class, none, none, null).convert(null);
        Buffer sent = new Buffer();
        batch.writeTo(sent);

        JsonObject entry = JsonParser.parseString(sent.readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("POST", entry.get("method").getAsString());
        // The entry's body field holds JSON text rather than a nested object, so it is parsed a
        // second time to reach the CommentParam text and its 7 as body and channel_seq.
        JsonObject body = JsonParser.parseString(entry.get("body").getAsString()).getAsJsonObject();
        assertEquals("안녕", body.get("body").getAsString());
        assertEquals(7, body.get("channel_seq").getAsInt());
    }
}
