package com.naver.vapp.ui.template.model;

import androidx.annotation.NonNull;

/**
 * Row model holding one fixed description text.
 */
public class DescriptionCellObject {
	public final String description;

	public DescriptionCellObject(@NonNull String description) {
		this.description = description;
	}
}
