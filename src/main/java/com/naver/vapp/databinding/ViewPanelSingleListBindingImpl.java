package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;

import tv.vlive.model.vstore.Panel;
import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.model.PanelSingleList;
import tv.vlive.ui.model.PanelTemplate;
import tv.vlive.ui.viewmodel.SingleListViewModel;

/**
 * A single list row: image, name and an optional subtitle; a click on the root goes to the view
 * model.
 */
public class ViewPanelSingleListBindingImpl extends ViewPanelSingleListBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback284;

    public ViewPanelSingleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 image, 2 name, 3 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPanelSingleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback284 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full bind and also the only bit that attaches the click listener.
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
            setViewModel((SingleListViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SingleListViewModel viewModel) {
        this.mViewModel = viewModel;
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
        java.lang.String viewModelSubtitle = null;
        boolean viewModelHasSubtitle = false;
        int viewModelHasSubtitleVisibility = 0;
        SingleListViewModel viewModel = mViewModel;
        java.lang.String viewModelModelName = null;
        java.lang.String viewModelModelImage = null;
        PanelTemplate viewModelModel = null;
        Panel.Item viewModelModelItem = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.hasSubtitle
                    viewModelHasSubtitle = viewModel.hasSubtitle();
                    // read viewModel.model
                    viewModelModel = (PanelSingleList) viewModel.getModel();
                }

                // The subtitle is hidden (GONE) unless hasSubtitle is true, which covers a null
                // view model too.
                viewModelHasSubtitleVisibility = viewModelHasSubtitle ? View.VISIBLE : View.GONE;

                if (viewModelModel != null) {
                    // read viewModel.model.item
                    viewModelModelItem = viewModelModel.item;
                }

                if (viewModelModelItem != null) {
                    // read viewModel.model.item.name
                    viewModelModelName = viewModelModelItem.name;
                    // read viewModel.model.item.image
                    viewModelModelImage = viewModelModelItem.image;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback284);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelModelName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitle);
            this.mboundView3.setVisibility(viewModelHasSubtitleVisibility);
            // search_noimg is the placeholder when the image is missing or loading.
            Converter.loadImageWithTransformAndPlaceholder(this.imageView, viewModelModelImage, "e178_100", ImageTransform.None,
                    ViewDataBinding.getDrawableFromResource(this.imageView, R.drawable.search_noimg));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        SingleListViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.openProduct();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
