package com.naver.vapp.ui.template.listview.model;

import androidx.annotation.NonNull;

/**
 * Row model holding a single text line, which must not be null.
 */
public class DescriptionCellObject {

    public final String description;

    public DescriptionCellObject(@NonNull String description) {
        this.description = description;
    }
}
