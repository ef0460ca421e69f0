package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.binding.Converter;

/**
 * Binds the upload video item; clicking the row selects the model and clicking the check icon
 * deselects it.
 */
public class ViewUploadVideoBindingImpl extends ViewUploadVideoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedImageView imageView;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedRelativeLayout rootLayout;
    @NonNull
    private final android.view.View footerView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener selectClickListener;
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;

    public ViewUploadVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected by tag: 0 root, 1 thumbnail, 2 title, 3 check icon, 4 footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewUploadVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never gets called with a real id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared after mapping, since they held the binding markers and are not app
        // data.
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (com.naver.vapp.ui.widget.AlphaPressedRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[3];
        this.imageView.setTag(null);
        this.footerView = (android.view.View) bindings[4];
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        this.selectClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        this.primaryClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x4 is set; it covers both the listeners and the view model blocks,
                // since each test masks in 0x4.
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
        // BR.onSelectListener and BR.viewModel are the generated variable ids for onSelectListener and viewModel; any other
        // id returns false.
        if (com.naver.vapp.BR.onSelectListener == variableId) {
            setOnSelectListener((tv.vlive.ui.viewmodel.UploadVideoViewModel.OnSelectListener) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.UploadVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSelectListener(@Nullable tv.vlive.ui.viewmodel.UploadVideoViewModel.OnSelectListener OnSelectListener) {
        this.onSelectListener = OnSelectListener;
        synchronized(this) {
            // 0x1 does not match the 0x6 or 0x4 masks in executeBindings, so changing only the
            // listener updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.onSelectListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.UploadVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Flags are read and cleared under the lock, so a setter racing with this method
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbUrl = null;
        tv.vlive.ui.viewmodel.UploadVideoViewModel viewModel = this.viewModel;
        java.lang.String viewModelDurationText = null;
        android.graphics.drawable.Drawable viewModelCheckIcon = null;
        int viewModelCheckVisibility = 0;

        // 0x6 means viewModel changed or a full rebind; a null viewModel leaves nulls and 0, which
        // clears the text, image and icon.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.thumbUrl
                    viewModelThumbUrl = viewModel.getThumbUrl();
                    // read viewModel.durationText
                    viewModelDurationText = viewModel.getDurationText();
                    // read viewModel.checkIcon
                    viewModelCheckIcon = viewModel.getCheckIcon();
                    // read viewModel.checkVisibility
                    viewModelCheckVisibility = viewModel.getCheckVisibility();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDurationText);
            Converter.loadImage(this.thumbnail, viewModelThumbUrl, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelCheckIcon);
            // With a null viewModel this is 0, which is View.VISIBLE, so the footer is shown.
            this.footerView.setVisibility(viewModelCheckVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Click listeners are attached only on a full rebind, since they never change
            // afterward.
            this.rootLayout.setOnClickListener(this.primaryClickListener);
            this.imageView.setOnClickListener(this.selectClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Fields are copied to locals first, so a concurrent setter cannot null them between the
        // check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.UploadVideoViewModel viewModel = this.viewModel;
                // viewModel.model
                tv.vlive.ui.model.UploadVideo viewModelModel = null;
                // onSelectListener
                tv.vlive.ui.viewmodel.UploadVideoViewModel.OnSelectListener onSelectListener = this.onSelectListener;
                // onSelectListener != null
                boolean onSelectListenerJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                onSelectListenerJavaLangObjectNull = (onSelectListener) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelModel = viewModel.getModel();
                }
                // The callback fires only when both listener and viewModel are set; otherwise the
                // click is ignored.
                if (onSelectListenerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {
                        onSelectListener.onSelect(viewModelModel);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.UploadVideoViewModel viewModel = this.viewModel;
                // viewModel.model
                tv.vlive.ui.model.UploadVideo viewModelModel = null;
                // onSelectListener
                tv.vlive.ui.viewmodel.UploadVideoViewModel.OnSelectListener onSelectListener = this.onSelectListener;
                // onSelectListener != null
                boolean onSelectListenerJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                onSelectListenerJavaLangObjectNull = (onSelectListener) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelModel = viewModel.getModel();
                }
                if (onSelectListenerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {
                        onSelectListener.onDeselect(viewModelModel);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onSelectListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
