package tv.vlive.ui.live.fragment.filter.viewmodel;

import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.v.PrismFilter;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.fragment.filter.tool.FilterDownloader;

@ViewModelConfig(
        layoutResId = R.layout.view_prism_filter,
        modelClass = PrismFilter.class
)

public class PrismFilterViewModel extends ViewModel<PrismFilter> {
    private final static String TAG = PrismFilter.class.getSimpleName();

    /**
     * Applies the filter if its resource is already on the device, otherwise starts a download.
     * Taps while that filter is downloading do nothing.
     */
    public void applyOrDownload(LiveContext context) {
        FilterDownloader downloader = FilterDownloader.getInstance();
        if (downloader.isDownloading(model)) {
            return;
        }

        if (downloader.isDownloaded(this.context, model)) {
            // Mask and bg filters exclude each other. Choosing one puts a blank PrismFilter in the
            // other's slot, while a color filter leaves both alone.
            if ("mask".equalsIgnoreCase(model.categoryId)) {
                context.selectedBackgroundFilter.setValue(new PrismFilter());
                context.selectedMaskFilter.setValue(model);
            } else if ("bg".equalsIgnoreCase(model.categoryId)) {
                context.selectedMaskFilter.setValue(new PrismFilter());
                context.selectedBackgroundFilter.setValue(model);
            } else if ("color".equalsIgnoreCase(model.categoryId)) {
                context.selectedColorFilter.setValue(model);
            }

            RecordLog.logMessage(TAG, "Applied ResUrl:: " + model.resourceUrl);
        } else {
            downloader.download(this.context, model);
            RecordLog.logMessage(TAG, "Download ResUrl:: " + model.resourceUrl);
        }

        // This logs on both the apply path and the download path. A videoSeq of -1 means there is
        // no video, so the plain apply event is sent.
        try {
            if (context.isReady) {
                AnalyticsLogger.getInstance().logLiveFilterApply(model.title, context.liveStart.getValue().videoSeq);
            } else {
                if (context.videoSeq.getValue().intValue() != -1) {
                    AnalyticsLogger.getInstance().logVideoFilterApply(model.title, context.videoSeq.getValue().intValue());
                } else {
                    AnalyticsLogger.getInstance().logFilterApply(model.title);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Picks the slot by category, as applyOrDownload does. An unknown category or an empty slot
     * hides the mark.
     */
    public int getSelectedVisibility(LiveContext context) {
        PrismFilter currentFilter = null;
        if ("mask".equalsIgnoreCase(model.categoryId)) {
            currentFilter = context.selectedMaskFilter.getValue();
        } else if ("bg".equalsIgnoreCase(model.categoryId)) {
            currentFilter = context.selectedBackgroundFilter.getValue();
        } else if ("color".equalsIgnoreCase(model.categoryId)) {
            currentFilter = context.selectedColorFilter.getValue();
        }

        if (currentFilter == null) {
            return View.GONE;
        }

        if (currentFilter.itemId.equalsIgnoreCase(model.itemId)) {
            return View.VISIBLE;
        }

        return View.GONE;
    }

    /**
     * The row is dimmed to 30% opacity while its resource is downloading.
     */
    public float getAlpha() {
        if (FilterDownloader.getInstance().isDownloading(model)) {
            return 0.3f;
        }

        return 1.0f;
    }

    public String getThumbnailUrl() {
        return model.thumbnailUrl;
    }

    public String getTitle() {
        return model.title;
    }

    public int getDownloadedVisibility() {
        if (FilterDownloader.getInstance().isDownloading(model)) {
            return View.VISIBLE;
        }

        return View.GONE;
    }

    public int getDownloadingVisibility() {
        if (FilterDownloader.getInstance().isDownloaded(context, model)) {
            return View.GONE;
        }

        return View.VISIBLE;
    }
}
