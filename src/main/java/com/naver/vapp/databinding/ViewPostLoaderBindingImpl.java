package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the header, load-more text and loading frame to the view model, with two click callbacks.
 */
public class ViewPostLoaderBindingImpl extends ViewPostLoaderBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // more_image_view is found by id at slot 5; the other views are found by tag.
        sViewsWithIds.put(R.id.more_image_view, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewPostLoaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPostLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.headerText.setTag(null);
        this.loaderContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadMoreText.setTag(null);
        this.loadingFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; bit 0x1 marks a view-model change.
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
        // Uses id BR.viewModel, the same number InfoViewModel uses elsewhere; ids are shared per variable
        // name.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.CommentLoaderViewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.CommentLoaderViewItemViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        // localize variables for thread safety
        // viewModel.isLoadMoreVisible()
        boolean viewModelLoadMoreVisible = false;
        int viewModelLoadMoreVisibleViewVISIBLEViewGONE = 0;
        // viewModel.getLoadMoreText()
        java.lang.String viewModelLoadMoreText = null;
        java.lang.String viewModelHeaderText = null;
        int viewModelLoadingVisibility = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        tv.vlive.ui.viewmodel.CommentLoaderViewItemViewModel viewModel = this.viewModel;



        if ((dirtyFlags & 0x3L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null model both texts become null, loadMoreText is GONE and loadingFrame gets
            // 0, which is VISIBLE.
            if (viewModelJavaLangObjectNull) {


                viewModelLoadMoreText = viewModel.getLoadLabel();
                viewModelHeaderText = viewModel.getLoaderText();
                viewModelLoadingVisibility = viewModel.getLoaderVisibility();
                viewModelLoadMoreVisible = viewModel.isLoadable();
            }

            // The recorded branch bits are not read again.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLoadMoreVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.isLoadMoreVisible() ? View.VISIBLE : View.GONE
            viewModelLoadMoreVisibleViewVISIBLEViewGONE = ((viewModelLoadMoreVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadMoreText, viewModelLoadMoreText);
            this.loadMoreText.setVisibility(viewModelLoadMoreVisibleViewVISIBLEViewGONE);
            // The loading visibility int must be a valid View visibility constant.
            this.loadingFrame.setVisibility(viewModelLoadingVisibility);
        }
        // Listeners are attached once, on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.loadMoreText.setOnClickListener(mCallback4);
            this.loaderContainer.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        tv.vlive.ui.viewmodel.CommentLoaderViewItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // If the view model is null, clicks are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoadMoreClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoadPreviousClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
