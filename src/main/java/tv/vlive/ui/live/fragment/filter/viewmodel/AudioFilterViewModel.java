package tv.vlive.ui.live.fragment.filter.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import com.naver.vapp.ui.live.filter.AudioFilter;

@ViewModelConfig(
        layoutResId = R.layout.view_audio_filter,
        modelClass = AudioFilter.class
)

public class AudioFilterViewModel extends ViewModel<AudioFilter> {
    private final static String TAG = AudioFilter.class.getSimpleName();

    public Drawable getIconDrawable() {
        return ContextCompat.getDrawable(getContext(), model.iconRes);
    }

    /**
     * The check mark shows only on the row whose id matches the selected audio filter. With
     * nothing selected, every row stays hidden.
     */
    public int getSelectedVisibility(LiveContext context) {
        AudioFilter audioFilter = context.selectedAudioFilter.getValue();
        if (audioFilter == null) {
            return View.GONE;
        }

        if (audioFilter.id == model.id) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public String getName() {
        return model.name;
    }

    /**
     * Makes this row's model the selected audio filter, then logs its id so the change can be
     * traced.
     */
    public void applyFilter(LiveContext context) {
        context.selectedAudioFilter.setValue(model);
        RecordLog.logMessage(TAG, "Applied ID:: " + model.id);
    }
}
