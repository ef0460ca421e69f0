package tv.vlive.ui.model;

import tv.vlive.model.vstore.Panel;

/**
 * Base class holding a single Panel.Item. Subclasses differ only in their type.
 */
public class PanelTemplate {
    public final Panel.Item item;

    public PanelTemplate(Panel.Item item) {
        this.item = item;
    }
}
