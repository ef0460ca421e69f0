package tv.vlive.ui.model;

import tv.vlive.model.vstore.Panel;

/**
 * Its type alone sets it apart from the other PanelTemplate subclasses.
 */
public class PanelPackageWide extends PanelTemplate {
    public PanelPackageWide(Panel.Item item) {
        super(item);
    }
}
