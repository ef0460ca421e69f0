package com.naver.vapp.ui.globaltab.more.store.model;

import com.naver.vapp.model.store.main.Panel;

/**
 * Marker subtype of PanelTemplate for wide package panels; adds no state beyond the wrapped item.
 */
public class PanelPackageWide extends PanelTemplate {

    public PanelPackageWide(Panel.Item item) {
        super(item);
    }
}
