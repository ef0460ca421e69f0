package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ItemPostContentUnknownBindingImpl extends ItemPostContentUnknownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id is mapped to binding slot 2, so mapBindings places that view at bindings[2] even
        // though it has no expression of its own.
        sViewsWithIds.put(R.id.Ks, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemPostContentUnknownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: root at 0, the text view at 1, the mapped id at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPostContentUnknownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the binding markers the layout left on these views once they are
        // captured.
        this.rootLayout.setTag(null);
        this.tvUnknown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set here; executeBindings tests mask 0x3, so this alone forces a
                // full rebind even with no view model.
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
        // 142 is the variable id shared with setViewModel's notifyPropertyChanged; any other id
        // returns false so the caller knows it was not accepted.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.post.base.PostContentUnknownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.post.base.PostContentUnknownViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        android.text.SpannableStringBuilder viewModelNotSupportedTextAndroidStringNotSupportedContent = null;
        com.naver.vapp.ui.post.base.PostContentUnknownViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the view model flag and the invalidate-all flag, so either one
        // triggers the read.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getNotSupportedText(getRoot().getContext())
                    viewModelNotSupportedTextAndroidStringNotSupportedContent = viewModel.getNotSupportedText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the text is still set, to null, which clears stale content
            // from a recycled view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnknown, viewModelNotSupportedTextAndroidStringNotSupportedContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
