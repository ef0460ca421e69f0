package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Shows a hot-news post: title, content text and thumbnail each hide (GONE) when the model lacks
 * them, and a click on the root opens the post.
 */
public class ViewHotnewsBindingImpl extends ViewHotnewsBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // news_layout has an id but no binding expression; it is stored at index 6, after the 6
        // expression-bound views 0 to 5.
        sViewsWithIds.put(R.id.news_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewHotnewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 to 5 are bound views, 6 is news_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewHotnewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.topLine.setTag(null);
        this.actionLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 doubles as the full-invalidate flag and the sole trigger for attaching the
                // click listener.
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
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.model.HotNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.model.HotNewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.model.HotNewsViewModel viewModel = mViewModel;
        tv.vlive.model.PostV2 viewModelModel = null;
        java.lang.String viewModelContent = null;
        int topLineVisibility = android.view.View.VISIBLE;
        java.lang.String viewModelThumbnail;
        java.lang.String viewModelTitle;
        int titleVisibility;
        int actionLayoutVisibility;
        int contentVisibility;
        // Runs on a model change (0x1) or full invalidate (0x2); a null model hides title,
        // thumbnail area and content and leaves the top line visible.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean viewModelHasTitle;
            boolean viewModelHasThumbnail;
            boolean viewModelHasContent;
            if (viewModel != null) {
                viewModelThumbnail = viewModel.getThumbnail();
                viewModelContent = viewModel.getContent();
                viewModelHasTitle = viewModel.hasTitle();
                viewModelModel = viewModel.model();
                viewModelTitle = viewModel.getTitle();
                viewModelHasThumbnail = viewModel.hasThumbnail();
                viewModelHasContent = viewModel.hasContent();
            }
            else {
                viewModelThumbnail = null;
                viewModelContent = null;
                viewModelTitle = null;
                viewModelHasContent = false;
                viewModelHasTitle = false;
                viewModelHasThumbnail = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // These higher bits only record which branch was taken; no code below reads them.
                dirtyFlags |= viewModelHasTitle ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelHasThumbnail ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelHasContent ? 0x80L : 0x40L;
            }
            titleVisibility = viewModelHasTitle ? android.view.View.VISIBLE : android.view.View.GONE;
            actionLayoutVisibility = viewModelHasThumbnail ? android.view.View.VISIBLE : android.view.View.GONE;
            contentVisibility = viewModelHasContent ? android.view.View.VISIBLE : android.view.View.GONE;
            // the top line is shown unless the post asks to hide it
            boolean showTopLine = !(viewModelModel != null ? viewModelModel.getOffTopLine() : false);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showTopLine ? 0x200L : 0x100L;
            }
            if (!showTopLine) {
                topLineVisibility = android.view.View.GONE;
            }
        }
        else {
            viewModelThumbnail = null;
            viewModelTitle = null;
            // Unreached defaults: every visibility write below sits under the same 0x3 mask as
            // this branch.
            contentVisibility = 0;
            titleVisibility = 0;
            actionLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.topLine.setVisibility(topLineVisibility);
            this.actionLayout.setVisibility(actionLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContent);
            this.mboundView3.setVisibility(contentVisibility);
            // A null thumbnail still reaches loadImage, so that method decides how an empty image
            // is shown.
            tv.vlive.ui.binding.Converter.loadImageWithTransform(this.mboundView5, viewModelThumbnail, "RELATED_ARTICLE", com.naver.vapp.base.ImageTransform.None);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.titleView.setVisibility(titleVisibility);
        }
        // The listener only needs attaching once, on full invalidate, since it reads the model
        // itself when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current model at click time; a click with no model does nothing.
        tv.vlive.ui.model.HotNewsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openPostView();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.hasTitle() is false
        flag 3 (0x8L): viewModel.hasTitle() is true
        flag 4 (0x10L): viewModel.hasThumbnail() is false
        flag 5 (0x20L): viewModel.hasThumbnail() is true
        flag 6 (0x40L): viewModel.hasContent() is false
        flag 7 (0x80L): viewModel.hasContent() is true
        flag 8 (0x100L): viewModel.model.offTopLine is set
        flag 9 (0x200L): viewModel.model.offTopLine is not set
    flag mapping end*/
}
