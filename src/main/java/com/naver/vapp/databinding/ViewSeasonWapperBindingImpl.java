package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.presenter.SeasonGroupPresenter;

/**
 * Binds the season text and colour from the view model and sends clicks to the presenter as
 * onSeasonClick. Dirty bits: 0x1 viewModel, 0x2 presenter, 0x4 first full bind.
 */
public class ViewSeasonWapperBindingImpl extends ViewSeasonWapperBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewSeasonWapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view is mapped, index 0, the root text view itself, with no includes and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewSeasonWapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AlphaPressedTextView) bindings[0]
            );
        this.textView.setTag(null);
        this.setRootTag(root);
        // A single listener is created and kept for the life of the binding, so rebinding never
        // allocates new click listeners.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the initial-bind bit. Executing bindings checks 0x5, so setting
                // 0x4 alone still redraws the text and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable ids come from the generated BR class: BR.viewModel is viewModel and BR.presenter is presenter
            // here. Any other id returns false so the caller can tell it was not consumed.
            if (com.naver.vapp.BR.viewModel == variableId) {
                setViewModel((tv.vlive.ui.presenter.SeasonGroupPresenter.SeasonWrapperViewModel) variable);
            }
            else if (com.naver.vapp.BR.presenter == variableId) {
                setPresenter((tv.vlive.ui.presenter.SeasonGroupPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.presenter.SeasonGroupPresenter.SeasonWrapperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the lock because setters and executeBindings can run on
            // different threads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tv.vlive.ui.presenter.SeasonGroupPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a setter that runs during
            // binding marks a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSeasonText = null;
        tv.vlive.ui.presenter.SeasonGroupPresenter.SeasonWrapperViewModel viewModel = mViewModel;
        int viewModelSeasonColor = 0;

        // A presenter-only change, 0x2, skips this. The text depends on the view model and only
        // changes with it or on the first bind.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null view model gives null text and a colour of 0, which is fully transparent,
                // so the view shows blank rather than stale text.
                if (viewModel != null) {
                    // read viewModel.seasonText
                    viewModelSeasonText = viewModel.getSeasonText();
                    // read viewModel.seasonColor
                    viewModelSeasonColor = viewModel.getSeasonColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.textView.setTextColor(viewModelSeasonColor);
            TextViewBindingAdapter.setText(this.textView, viewModelSeasonText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ViewModel viewModel = mViewModel;
        // Both fields are copied into locals once, so a concurrent setter cannot null them between
        // the check and the call.
        tv.vlive.ui.presenter.SeasonGroupPresenter presenter = mPresenter;

        if ((presenter != null) && (viewModel != null)) {
                // The cast assumes the view model's model is a SeasonWrapper. Any other type
                // throws ClassCastException on click.
                tv.vlive.ui.presenter.SeasonGroupPresenter.SeasonWrapper viewModelGetModel = (tv.vlive.ui.presenter.SeasonGroupPresenter.SeasonWrapper) viewModel.getModel();
                // A click while either the model or the presenter is null is silently ignored.
                if (viewModelGetModel != null) {
                    presenter.onSeasonClick(viewModelGetModel.season);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
