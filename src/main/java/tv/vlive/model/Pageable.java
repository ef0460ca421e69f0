package tv.vlive.model;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.SerializedName;

import tv.vlive.util.gson.Exclude;

/**
 * Base for paged responses. The cursor is read and written under the JSON key "pageableCursor" by
 * both Gson and Jackson.
 */
public abstract class Pageable {

    @SerializedName("pageableCursor")
    private Cursor cursor;

    @JsonGetter("pageableCursor")
    public Cursor getCursor() {
        return cursor;
    }

    @JsonSetter("pageableCursor")
    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @JsonIgnore
    public String getNext() {
        return cursor != null ? cursor.next : null;
    }

    @JsonIgnore
    public String getPrevious() {
        return cursor != null ? cursor.previous : null;
    }

    public static class Cursor {
        @Exclude
        public String next;

        @Exclude
        public String previous;
    }
}
