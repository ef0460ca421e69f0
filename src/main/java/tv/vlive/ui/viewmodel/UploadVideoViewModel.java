package tv.vlive.ui.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.ui.model.UploadVideo;

@ViewModelConfig(
        layoutResId = R.layout.view_upload_video,
        modelClass = UploadVideo.class
)
public class UploadVideoViewModel extends ViewModel<UploadVideo> {
    public interface OnSelectListener {
        void onSelect(UploadVideo video);
        void onDeselect(UploadVideo video);
    }

    public Drawable getCheckIcon() {
        int id = model.selected ? R.drawable.vod_check_on : R.drawable.vod_check_off;
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Duration is held in milliseconds and formatted as seconds, e.g. 95000 becomes 95.
     */
    public String getDurationText() {
        return TimeUtils.formatDuration(model.duration / 1000L);
    }

    /**
     * The check mark shows only while the video is selected.
     */
    public int getCheckVisibility() {
        return model.selected ? View.VISIBLE : View.GONE;
    }

    public String getThumbUrl() {
        return model.url;
    }
}
