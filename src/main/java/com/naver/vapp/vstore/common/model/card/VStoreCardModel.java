package com.naver.vapp.vstore.common.model.card;

/**
 * Common base type so panels, items, stickers and channel-plus entries can share one card list.
 */
public abstract class VStoreCardModel {
}
