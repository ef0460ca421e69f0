package tv.vlive.ui.model;

import tv.vlive.model.vstore.Panel;

/**
 * Its type alone sets it apart from the other PanelTemplate subclasses.
 */
public class PanelSingleList extends PanelTemplate {
    public PanelSingleList(Panel.Item item) {
        super(item);
    }
}
