package tv.vlive.ui.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.ui.model.UploadCeleb;

@ViewModelConfig(
    layoutResId = R.layout.view_upload_celeb,
    modelClass = UploadCeleb.class
)
public class UploadCelebViewModel extends ViewModel<UploadCeleb> {
    public interface OnUploadCelebListener {
        void onSelect(UploadCeleb celeb);
    }

    public String getName() {
        return model.getAuthChannel().name;
    }

    /**
     * INVISIBLE rather than GONE keeps the row layout the same whether or not the channel is
     * fanship.
     */
    public int getChannelPlusVisibility() {
        return model.getAuthChannel().isChannelPlus() ? View.VISIBLE : View.INVISIBLE;
    }

    /**
     * Icon follows the celeb's selected flag and is looked up again on every bind.
     */
    public Drawable getCheckIcon() {
        int id = model.getSelected() ? R.drawable.list_check_on : R.drawable.list_check_off;
        return ContextCompat.getDrawable(context, id);
    }

    public String getProfileImageUrl() {
        return model.getAuthChannel().profileImg;
    }
}
