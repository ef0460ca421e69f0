package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Title row binding; clicks go to the fragment, while text comes from the view model.
 */
public class ViewStickTitleBindingImpl extends ViewStickTitleBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedLinearLayout pressableLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView detailText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public ViewStickTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views fill slots 0 through 4; no untagged views with ids are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewStickTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pressableLayout = (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[1];
        this.pressableLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[4];
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full rebind; 0x1 marks the fragment and 0x2 the view model.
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
        // 50 is the fragment variable id and 142 the view model id; others are rejected.
        if (50 == variableId) {
            setFragment((com.naver.vapp.ui.globaltab.more.store.stick.StickFragment) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.uke.binder.StickUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.naver.vapp.ui.globaltab.more.store.stick.StickFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Changing only the fragment sets no bit that executeBindings reads, since the
            // fragment is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.uke.binder.StickUkeBinder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelChannelsText = null;
        java.lang.String viewModelTitle = null;
        com.naver.vapp.ui.uke.binder.StickUkeBinder viewModel = mViewModel;
        java.lang.String viewModelVstoreName = null;

        // Mask 0x6 means a view model change or a full rebind; a fragment change alone skips text
        // updates.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.channelsText
                    viewModelChannelsText = viewModel.getChannelsText();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.vstoreName
                    viewModelVstoreName = viewModel.getVstoreName();
                }
        }
        // The listener is set only on a full rebind and stays attached afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.pressableLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelVstoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
            // channelsText is a CharSequence, so styled text can reach the detail view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelChannelsText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.naver.vapp.ui.globaltab.more.store.stick.StickFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click before the fragment is set does nothing.
        if (fragmentJavaLangObjectNull) {



            fragment.navigateToRepresentativeChannel();
        }
    }
}
