package tv.vlive.api.model.v1;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.vlive.model.ModelCompat;

/**
 * Paging cursor; previous and next stay null when the response omits them, which callers can read
 * as no further page.
 */
public class PageableCursor extends ModelCompat {
    public String previous = null;
    public String next = null;

    public PageableCursor() {

    }

    public PageableCursor(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp != null) {
            // Reads until the closing brace of this object, so the parser must sit on its
            // START_OBJECT when called.
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                JsonToken token;
                final String currentName = jp.getCurrentName();

                if (!TextUtils.isEmpty(currentName)) {
                    token = jp.nextToken();
                    // Every field that is not a scalar is skipped.
                    if (!parsePrimitiveType(this, currentName, token, jp)) {
                        ignoreUnknownField(jp, token);
                    }
                }
            }
        }
    }
}
