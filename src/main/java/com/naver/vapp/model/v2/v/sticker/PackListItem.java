package com.naver.vapp.model.v2.v.sticker;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

/**
 * One pack entry from the pack list. Yn fields are flags, and paidType is converted while parsing.
 */
public class PackListItem {
    public String packCode;
    public boolean saleYn;
    public boolean expiredYn;
    public int packVersion;
    public int packSeq;
    public boolean displayYn;
    public int packOrder;
    public List<DisplayChannel> displayChannels;
    public String representedImageUrl;
    public int stickerCount;
    public String zipUrl;
    public String zipCheckSum;
    public StickerPaidType paidType;
    public boolean animationYn;
    public String packTitle;
    public String stickerLocaleMeta;

    /**
     * Jackson sends the raw paidType string here. A null or unknown value becomes DEFAULT_PACK
     * through safeParsing instead of failing the parse.
     */
    @JsonSetter("paidType")
    private void setPaidType(String stickerPaidType) {
        this.paidType = StickerPaidType.safeParsing(stickerPaidType);
    }

}
