package com.naver.vapp.vstore.common.model.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.vapp.vstore.common.constant.VStoreSearchSectionCode;
import com.naver.vapp.vstore.common.model.card.VStoreCardModel;
import com.naver.vapp.vstore.common.model.common.VStoreStickerModel;

import java.util.List;

/**
 * A search section holds stickers when its code is STICKER and products otherwise.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreSearchSectionModel extends VStoreCardModel {
    public String name;
    public VStoreSearchSectionCode code;
    public int resultCount;
    public List<VStoreSearchProductModel> products;
    public List<VStoreStickerModel> stickers;

    /**
     * Counts only the list that matches the code, and returns 0 when that list is null.
     */
    public int getItemCount() {
        if (code == VStoreSearchSectionCode.STICKER) {
            return stickers == null ? 0 : stickers.size();
        } else {
            return products == null ? 0 : products.size();
        }
    }

    /**
     * Appends the items of another section, as when loading more results. A null section is
     * ignored. The target list must already be non-null.
     */
    public void addSection(VStoreSearchSectionModel section) {
        if (section == null) {
            return;
        }
        if (section.code != VStoreSearchSectionCode.STICKER) {
            if (section.products != null) {
                products.addAll(section.products);
            }
        } else {
            if (section.stickers != null) {
                stickers.addAll(section.stickers);
            }
        }
    }
}
