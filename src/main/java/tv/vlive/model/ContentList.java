package tv.vlive.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class ContentList extends Pageable {
    public List<Content> contentList;

    /**
     * Ignored by Jackson, so it is not serialized as a property.
     */
    @JsonIgnore
    public List<Object> unwrap() {
        return unwrap(contentList);
    }

    @JsonIgnore
    public static List<Object> unwrap(List<Content> contentList) {
        // Unwrapping is delegated to Content so both entry points behave the same.
        return Content.unwrap(contentList);
    }
}
