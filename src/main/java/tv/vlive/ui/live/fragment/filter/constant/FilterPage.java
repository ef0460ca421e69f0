package tv.vlive.ui.live.fragment.filter.constant;

/**
 * Identifies which filter page a view shows; the type is fixed once constructed.
 */
public class FilterPage {
    public enum Type {
        Background,
        Mask,
        Color,
        Audio
    }

    public final Type type;

    public FilterPage(Type type) {
        this.type = type;
    }
}
