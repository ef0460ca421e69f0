package tv.vlive.api.model.v1;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.json.JsonArrayList;
import com.naver.vapp.model.v.common.ChannelModel;

import java.io.IOException;
import java.util.List;

import tv.vlive.model.Content;
import tv.vlive.model.EventBanner;
import tv.vlive.model.ModelCompat;

/**
 * Feed model read by hand from a streaming parser; fields missing from the JSON stay null.
 */
public class Feed extends ModelCompat {
    public JsonArrayList<EventBanner> eventBannerList;
    public JsonArrayList<Content> contentList;
    public List<ChannelModel> subscribedList;
    public EventBanner vBanner;
    public PageableCursor pageableCursor;

    public Feed() {

    }

    public Feed(JsonParser jp) throws IOException {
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

                // Tokens with no field name are skipped without advancing past a value.
                if (!TextUtils.isEmpty(currentName)) {
                    token = jp.nextToken();
                    // Scalar fields are handled by the base class first; only nested values fall
                    // through to the cases below.
                    if (!parsePrimitiveType(this, currentName, token, jp)) {
                        if ("eventBannerList".equals(currentName) && token == JsonToken.START_ARRAY) {
                            this.eventBannerList = new JsonArrayList(jp, EventBanner.class);

                        } else if ("contentList".equals(currentName) && token == JsonToken.START_ARRAY) {
                            this.contentList = new JsonArrayList(jp, Content.class);

                        } else if ("vBanner".equals(currentName) && token == JsonToken.START_OBJECT) {
                            this.vBanner = ModelCompat.parse(jp, EventBanner.class);

                        } else if ("pageableCursor".equals(currentName) && token == JsonToken.START_OBJECT) {
                            this.pageableCursor = new PageableCursor(jp);

                        } else {
                            ignoreUnknownField(jp, token);
                        }
                    }
                }
            }
        }
    }
}
