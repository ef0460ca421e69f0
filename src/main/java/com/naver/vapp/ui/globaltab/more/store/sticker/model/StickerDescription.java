package com.naver.vapp.ui.globaltab.more.store.sticker.model;

import com.naver.vapp.model.store.sticker.V2StickerPack;

/**
 * Wraps one sticker pack for the description row.
 */
public class StickerDescription {

	public final V2StickerPack stickerPack;

	public StickerDescription(V2StickerPack stickerPack) {
		this.stickerPack = stickerPack;
	}
}
