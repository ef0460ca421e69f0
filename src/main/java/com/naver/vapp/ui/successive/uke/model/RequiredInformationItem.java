package com.naver.vapp.ui.successive.uke.model;

/**
 * Row model naming which required field the row shows.
 */
public class RequiredInformationItem {
    public RequiredInformationType type;

    public RequiredInformationItem(RequiredInformationType type) {
        this.type = type;
    }
}
