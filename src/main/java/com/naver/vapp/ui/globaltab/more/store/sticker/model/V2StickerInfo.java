package com.naver.vapp.ui.globaltab.more.store.sticker.model;

import com.naver.vapp.model.store.UserCoin;
import com.naver.vapp.model.store.main.StickerPackDownInfo;
import com.naver.vapp.model.store.sticker.V2StickerPack;

/**
 * Holds a pack, its download info and the user's coin state together for one screen.
 */
public class V2StickerInfo {

	public final V2StickerPack stickerPack;
	public final StickerPackDownInfo downInfo;
	public final UserCoin userCoin;

	public V2StickerInfo(V2StickerPack stickerPack, StickerPackDownInfo downInfo, UserCoin userCoin) {
		this.stickerPack = stickerPack;
		this.downInfo = downInfo;
		this.userCoin = userCoin;
	}

}
