package com.naver.vapp.ui.globaltab.more.store.model;

import com.naver.vapp.model.store.main.Panel;

/**
 * Wraps one store panel item so each layout variant can be told apart by its subclass.
 */
public class PanelTemplate {
    public final Panel.Item item;

    public PanelTemplate(Panel.Item item) {
        this.item = item;
    }

}
