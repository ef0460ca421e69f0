package com.naver.vapp.model.vfan.post;

public enum DragDropItemViewType {

	POST_CONTENT("content"),
	POST_PHOTO("photo"),
	POST_VIDEO("video"),
	POST_DUMMY("dummy"),
	/**
	 * getName() returns null for this constant.
	 */
	POST_UNKNOWN(null);

	/**
	 * Returns null for an ordinal outside 0..4, not POST_UNKNOWN.
	 */
	public static DragDropItemViewType get(int ordinal) {
		for (DragDropItemViewType item : DragDropItemViewType.values()) {
			if (item.ordinal() == ordinal) {
				return item;
			}
		}
		return null;
	}

	private String name;

	DragDropItemViewType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
