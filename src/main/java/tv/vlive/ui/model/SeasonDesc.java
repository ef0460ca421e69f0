package tv.vlive.ui.model;

import tv.vlive.model.vstore.Panel;

/**
 * Holds a Panel.Item that describes a season.
 */
public class SeasonDesc {
    public final Panel.Item item;

    public SeasonDesc(Panel.Item item) {
        this.item = item;
    }
}
