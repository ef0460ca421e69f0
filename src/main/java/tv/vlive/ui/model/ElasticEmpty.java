package tv.vlive.ui.model;

/**
 * A blank row of the tag end lists, shown while a list has no items; its size (in pixels) is
 * bound to the row by the empty_view layout.
 */
public class ElasticEmpty {
    public final int size;

    public ElasticEmpty(int size) {
        this.size = size;
    }
}
