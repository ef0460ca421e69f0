package com.naver.vapp.vstore.common.model.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.vapp.vstore.common.constant.VStoreSearchSectionCode;
import com.naver.vapp.vstore.common.model.common.VStoreTabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Both tabs and sections must be non-null before any clone method runs, since the list copies fail
 * on null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreSearchModel implements Cloneable {
    public List<VStoreTabModel> tabs;
    public List<VStoreSearchSectionModel> sections;

    /**
     * Shallow copy: the lists are new, but the tab and section objects are shared with this model.
     */
    @Override
    public VStoreSearchModel clone() throws CloneNotSupportedException {
        VStoreSearchModel clone = new VStoreSearchModel();
        clone.tabs = new ArrayList<>(tabs);
        clone.sections = new ArrayList<>(sections);
        return clone;
    }

    /**
     * Copy with sticker sections removed; the original keeps all its sections.
     */
    public VStoreSearchModel cloneForVlive() throws CloneNotSupportedException {
        VStoreSearchModel clone = this.clone();
        clone.tabs = new ArrayList<>(tabs);
        clone.sections = new ArrayList<>(sections);
        int size = clone.sections.size();
        // Walks backwards so removing index i does not shift the entries still to be checked.
        for (int i = size - 1; i >= 0; i--) {
            VStoreSearchSectionCode code = clone.sections.get(i).code;
            if (code == VStoreSearchSectionCode.STICKER) {
                clone.sections.remove(i);
            }
        }
        return clone;
    }

    /**
     * Copy that keeps only sticker sections, for example [VIDEO, STICKER, VIDEO] becomes
     * [STICKER].
     */
    public VStoreSearchModel cloneForSticker() throws CloneNotSupportedException {
        VStoreSearchModel clone = this.clone();
        clone.tabs = new ArrayList<>(tabs);
        clone.sections = new ArrayList<>(sections);
        int size = clone.sections.size();
        for (int i = size - 1; i >= 0; i--) {
            VStoreSearchSectionCode code = clone.sections.get(i).code;
            if (code != VStoreSearchSectionCode.STICKER) {
                clone.sections.remove(i);
            }
        }
        return clone;

    }


}
