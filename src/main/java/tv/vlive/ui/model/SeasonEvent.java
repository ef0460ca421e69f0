package tv.vlive.ui.model;

import tv.vlive.model.vstore.Panel;

/**
 * Holds a Panel.Item that shows a season event.
 */
public class SeasonEvent {
    public final Panel.Item item;

    public SeasonEvent(Panel.Item item) {
        this.item = item;
    }
}
