package tv.vlive.ui.viewmodel;

import android.text.TextUtils;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.model.EventBanner;

@ViewModelConfig(
        layoutResId = R.layout.view_vbanner,
        modelClass = EventBanner.class
)
public class VBannerViewModel extends ViewModel<EventBanner> {
    public String getThumbUrl() {
        return model.getThumb();
    }

    public void execute() {
        VSchemeWrapper.run(model.getLandingUrl(), context);
    }

    public String getTitle() {
        // Empty or null titles fall back to the fixed label.
        return TextUtils.isEmpty(model.getTitle()) ? "V LIVE" : model.getTitle();
    }
}
