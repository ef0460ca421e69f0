package com.naver.vapp.ui.common.model;

import com.naver.vapp.model.v.common.UpcomingModel;

import java.util.List;

/**
 * One page of the upcoming list; lastPage is set when the page came back shorter than asked.
 */
public class UpcomingResult {
	public List<UpcomingModel> items;
	public boolean lastPage;

	public UpcomingResult(List<UpcomingModel> items, boolean lastPage) {
		this.items = items;
		this.lastPage = lastPage;
	}

	public List<UpcomingModel> getItems() {
		return items;
	}
}
