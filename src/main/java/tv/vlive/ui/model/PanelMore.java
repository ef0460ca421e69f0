package tv.vlive.ui.model;

import tv.vlive.model.vstore.Panel;

/**
 * Holds the Panel that a "more" row refers to.
 */
public class PanelMore {
    public final Panel panel;

    public PanelMore(Panel panel) {
        this.panel = panel;
    }
}
