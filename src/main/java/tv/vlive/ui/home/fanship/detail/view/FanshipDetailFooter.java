package tv.vlive.ui.home.fanship.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.naver.vapp.databinding.ViewFanshipDetailFooterBinding;

import tv.vlive.ui.presenter.FooterPresenter;
import tv.vlive.ui.viewmodel.FooterViewModel;

/**
 * Footer view whose listener and view model are passed straight to the data binding. Every
 * constructor inflates, so the binding exists before the setters are called.
 */
@Keep
public class FanshipDetailFooter extends FrameLayout {
    private ViewFanshipDetailFooterBinding binder;

    public FanshipDetailFooter(Context context) {
        super(context);
        inflate();
    }

    public FanshipDetailFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public FanshipDetailFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate();
    }

    private void inflate() {
        binder = ViewFanshipDetailFooterBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setOnFooterFoldListener(FooterPresenter.OnFooterFoldListener listener) {
        binder.setListener(listener);
    }

    public void setViewModel(FooterViewModel model) {
        binder.setViewModel(model);
    }
}
