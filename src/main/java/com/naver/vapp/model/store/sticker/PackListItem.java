package com.naver.vapp.model.store.sticker;

import java.util.List;

/**
 * Sticker pack summary row; paidType is already typed here, unlike the string on V2StickerPack.
 */
public class PackListItem {
    public int packSeq;
    public String packCode;
    public String packTitle;
    public String representedImageUrl;
    public boolean animationYn;
    public int stickerCount;
    public int packVersion;
    public boolean saleYn;
    public boolean displayYn;
    public List<DisplayChannel> displayChannels;
    public boolean expiredYn;
    public String zipUrl;
    public String zipCheckSum;
    public StickerPaidType paidType;

    /**
     * Kept as a raw string, whereas V2StickerPack holds a parsed StickerLocaleMeta.
     */
    public String stickerLocaleMeta;
    public int packOrder;
}
