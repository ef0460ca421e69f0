package tv.vlive.ui.live.fragment.filter.viewmodel;

import android.text.TextUtils;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.v.PrismFilter;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.fragment.filter.model.FilterCancel;
import com.naver.vapp.ui.live.filter.AudioFilter;

@ViewModelConfig(
        layoutResId = R.layout.view_filter_cancel,
        modelClass = FilterCancel.class
)

public class FilterCancelViewModel extends ViewModel<FilterCancel> {

    /**
     * Replaces the current selection with the cancel row's placeholder object. The slot is chosen
     * by the placeholder's type and, for prism filters, by its category.
     */
    public void cancelFilter(LiveContext context) {
        String filterName = "";
        if (model.nullObject instanceof AudioFilter) {
            // The old selection is read before it is replaced, so its name can still go into the
            // analytics event.
            AudioFilter audioFilter = context.selectedAudioFilter.getValue();
            if (audioFilter != null && !TextUtils.isEmpty(audioFilter.name)) {
                filterName = audioFilter.name;
            }

            context.selectedAudioFilter.setValue((AudioFilter) model.nullObject);
        } else if (model.nullObject instanceof PrismFilter) {
            PrismFilter prismFilter = null;
            PrismFilter currentFilter = (PrismFilter) model.nullObject;
            // These category slots match PrismFilterViewModel: "mask" uses selectedFilter, "bg"
            // uses pendingFilter and "color" uses defaultFilter. Any other category leaves every
            // slot unchanged.
            if ("mask".equalsIgnoreCase(currentFilter.categoryId)) {
                prismFilter = context.selectedMaskFilter.getValue();
                context.selectedMaskFilter.setValue((PrismFilter) model.nullObject);
            } else if ("bg".equalsIgnoreCase(currentFilter.categoryId)) {
                prismFilter = context.selectedBackgroundFilter.getValue();
                context.selectedBackgroundFilter.setValue((PrismFilter) model.nullObject);
            } else if ("color".equalsIgnoreCase(currentFilter.categoryId)) {
                prismFilter = context.selectedColorFilter.getValue();
                context.selectedColorFilter.setValue((PrismFilter) model.nullObject);
            }

            if (prismFilter != null && !TextUtils.isEmpty(prismFilter.title)) {
                filterName = prismFilter.title;
            }
        }

        // Analytics errors are swallowed, so a logging failure never stops a cancel.
        try {
            if (context.isReady) {
                AnalyticsLogger.getInstance().logLiveFilterCancel(filterName, context.liveStart.getValue().videoSeq);
            } else {
                AnalyticsLogger.getInstance().logFilterCancel(filterName);
            }
        } catch (Exception ex) {
        }
    }
}
