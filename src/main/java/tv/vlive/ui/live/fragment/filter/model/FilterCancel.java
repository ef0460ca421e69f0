package tv.vlive.ui.live.fragment.filter.model;

import androidx.annotation.Keep;

/**
 * Kept whole through code shrinking; it only holds the object passed in.
 */
@Keep
public class FilterCancel {

    public final Object nullObject;

    public FilterCancel(Object nullObject) {
        this.nullObject = nullObject;
    }
}
