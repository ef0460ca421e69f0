package tv.vlive.ui.live.fragment.filter.tool;

import android.text.TextUtils;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.model.v.PrismFilter;

import com.naver.vapp.ui.live.filter.AudioFilter;

/**
 * Refreshes only the adapter rows whose selection state changes, instead of the whole list.
 */
public class SelectedChecker {

    private PresenterAdapter adapter;

    private PrismFilter selectedPrismFilter = null;

    private AudioFilter selectedAudioFilter = null;

    public SelectedChecker(PresenterAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Notifies the previously selected row and the newly selected one; a row matching both is
     * notified once. prismFilter must not be null.
     */
    public void updatePrismFilter(PrismFilter prismFilter) {
        for (int i = 0; i < adapter.size(); ++i) {
            if (adapter.getObject(i) instanceof PrismFilter) {
                PrismFilter target = (PrismFilter)adapter.getObject(i);

                // deselect
                if (selectedPrismFilter != null && TextUtils.equals(selectedPrismFilter.itemId, target.itemId)) {
                    adapter.notifyItemChanged(i);
                }
                // select
                else if (TextUtils.equals(target.itemId, prismFilter.itemId)) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
        selectedPrismFilter = prismFilter;
    }

    /**
     * The old selection is matched by identity and the new one by type.
     */
    public void updateAudioFilter(AudioFilter audioFilter) {
        for (int i = 0; i < adapter.size(); ++i) {
            if (adapter.getObject(i) instanceof AudioFilter) {
                AudioFilter target = (AudioFilter)adapter.getObject(i);

                // deselect
                if (selectedAudioFilter == target) {
                    adapter.notifyItemChanged(i);
                }
                // select
                else if (target.type == audioFilter.type) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
        selectedAudioFilter = audioFilter;
    }
}
