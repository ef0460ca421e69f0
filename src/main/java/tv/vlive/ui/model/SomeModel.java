package tv.vlive.ui.model;

import android.util.SparseArray;

/**
 * A row of indexed texts whose type names the layout that shows it, e.g. the channel about
 * descriptions or the top countries. A text that was never put reads as null, so its view hides.
 */
public class SomeModel {
    public String type;

    private final SparseArray<String> texts = new SparseArray<>();

    public static SomeModel create() {
        return new SomeModel();
    }

    public static SomeModel ofType(String type) {
        SomeModel model = new SomeModel();
        model.type = type;
        return model;
    }

    public void put(int index, String text) {
        texts.put(index, text);
    }

    public String getText(int index) {
        return texts.get(index);
    }
}
