package com.naver.vapp.ui.template.model;

/**
 * Texts of one join event shown by JoinEventView: an optional heading (what), the event title, its
 * description, and the URL the event opens.
 */
public class JoinEventModel {
	public final String what;
	public final String title;
	public final String description;
	public final String url;

	public JoinEventModel(String what, String title, String description, String url) {
		this.what = what;
		this.title = title;
		this.description = description;
		this.url = url;
	}
}
