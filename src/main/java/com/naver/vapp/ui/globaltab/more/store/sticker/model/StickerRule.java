package com.naver.vapp.ui.globaltab.more.store.sticker.model;

/**
 * Has no fields; it only marks the rule row type.
 */
public class StickerRule {

	public StickerRule() {
	}
}
