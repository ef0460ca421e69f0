package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a TagListLinearViewModel to one TagView; flag 0x1 tracks the view model and 0x2 forces the
 * one-time static setup such as the click listener.
 */
public class ViewLinearTagBindingImpl extends ViewLinearTagBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedRelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewLinearTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given 2 slots: index 0 is the root layout and index 1 the tag view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewLinearTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.home.search.tagend.TagView) bindings[1]
            );
        this.rootLayout = (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[0];
        // Tags are cleared so the binding-layout tags from inflation do not stay on the views.
        this.rootLayout.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Starts with only 0x2 set; the bindings pass still reads the view model because the 0x3
        // mask covers both flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier pending 0x1 is folded into 0x2. Both fall
                // under the 0x3 mask, so nothing is lost.
                mDirtyFlags = 0x2L;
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
        // BR.viewModel is the view model's variable id; any other id returns false so the caller can try
        // another binding.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.home.search.tagend.uke.TagListLinearViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.home.search.tagend.uke.TagListLinearViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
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
            // Flags are copied and cleared under the lock, so a setter racing with this pass marks
            // a fresh rebind instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelBackgroundColor = 0;
        com.naver.vapp.ui.home.search.tagend.uke.TagListLinearViewModel viewModel = mViewModel;
        int viewModelTextColor = 0;

        // With a null view model the title stays null and both colors stay 0, so the tag is shown
        // with no text and transparent colors rather than failing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, viewModelTitle);
            this.tagView.setTextColor(viewModelTextColor);
        }
        // The listener is attached only on a full invalidation, because mCallback3 never changes
        // once built.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tagView.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.naver.vapp.ui.home.search.tagend.uke.TagListLinearViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that lands before a view model is set, or after it is cleared to null, is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
