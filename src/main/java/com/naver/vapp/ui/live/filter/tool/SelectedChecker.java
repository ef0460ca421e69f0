package com.naver.vapp.ui.live.filter.tool;

import android.text.TextUtils;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.model.common.PrismFilter;
import com.naver.vapp.ui.live.filter.AudioFilter;

/**
 * Repaints only the rows whose selected state changes, not the whole list.
 */
public class SelectedChecker {
    private PresenterAdapter adapter;
    private PrismFilter selectedFilter = null;
    private AudioFilter selectedAudio = null;

    public SelectedChecker(PresenterAdapter adapter) {
        this.adapter = adapter;
    }

    public void selectAudio(AudioFilter item) {
        for (int pos = 0; pos < adapter.size(); pos++) {
            if (!(adapter.getObject(pos) instanceof AudioFilter)) continue;
            AudioFilter holding = (AudioFilter) adapter.getObject(pos);
            // Compared by identity. The previously selected audio row repaints, as does every row
            // of the same type as the new item.
            if (selectedAudio == holding) {
                adapter.notifyItemChanged(pos);
                continue;
            }
            if (holding.type == item.type) {
                adapter.notifyItemChanged(pos);
            }
        }

        selectedAudio = item;
    }

    public void selectFilter(PrismFilter filter) {
        for (int pos = 0; pos < adapter.size(); pos++) {
            if (!(adapter.getObject(pos) instanceof PrismFilter)) continue;
            PrismFilter holding = (PrismFilter) adapter.getObject(pos);
            // Rows are matched by itemId, and both the old and the new selection repaint.
            if (null != selectedFilter && TextUtils.equals(selectedFilter.itemId, holding.itemId)) {
                adapter.notifyItemChanged(pos);
            } else if (TextUtils.equals(holding.itemId, filter.itemId)) {
                adapter.notifyItemChanged(pos);
            }
        }

        // Stored after the loop so the next call can repaint this row as deselected.
        selectedFilter = filter;
    }
}
