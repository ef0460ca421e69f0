package com.naver.vapp.vstore.common.combo;

import com.naver.vapp.vstore.common.model.common.VStoreOtherSeasonModel;

/**
 * An entry of the season combo.
 */
public interface SeasonComboItem {
    /**
     * Receives the tapped season, or null when the tapped season was already selected.
     */
    interface SelectionListener {
        void onSelected(VStoreOtherSeasonModel otherSeason);
    }
}
