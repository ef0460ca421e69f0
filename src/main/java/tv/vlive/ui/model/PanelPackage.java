package tv.vlive.ui.model;

import tv.vlive.model.vstore.Panel;

/**
 * Its type alone sets it apart from the other PanelTemplate subclasses.
 */
public class PanelPackage extends PanelTemplate {
    public PanelPackage(Panel.Item item) {
        super(item);
    }
}
