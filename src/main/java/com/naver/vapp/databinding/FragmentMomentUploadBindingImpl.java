package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Concrete binding that tracks three LiveData fields of the view model through dirty bits and
 * routes three click sources back to it.
 */
public class FragmentMomentUploadBindingImpl extends FragmentMomentUploadBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indexes put here are the slots of the mapped bindings array; slots 1 to 6 and 0 come
        // from views bound in the layout, 7 to 12 from these ids.
        sViewsWithIds.put(R.id.tY, 7);
        sViewsWithIds.put(R.id.ZX, 8);
        sViewsWithIds.put(R.id.Wz, 9);
        sViewsWithIds.put(R.id.as, 10);
        sViewsWithIds.put(R.id.Mj, 11);
        sViewsWithIds.put(R.id.Xi, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickPostListener;
    @Nullable
    private final View.OnClickListener clickEditMomentListener;
    @Nullable
    private final View.OnClickListener clickBackListener;

    public FragmentMomentUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 through 12 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMomentUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per observed LiveData: momentTitle 0, postEnable 1,
        // loadingVisibility 2, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.naver.vapp.base.widget.TitleBarView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clearing tags on bound views drops the binding markers left in the inflated layout.
        this.editMoment.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.momentUploadBack.setTag(null);
        this.postButton.setTag(null);
        this.suffixText.setTag(null);
        this.thumbnailView.setTag(null);
        setRootTag(root);
        // The source ids given here are the cases switched on in _internalCallbackOnClick: 1 edit,
        // 2 post, 3 back.
        clickPostListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        clickEditMomentListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        clickBackListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        // Forces a first full rebind so listeners and initial values get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the one that sets the click listeners; executeBindings tests
                // against 0x1f, so this bit alone still reruns every block because each mask
                // includes 0x10.
                mDirtyFlags = 0x10L;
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
        // BR.viewModel is the variable id used for viewModel; any other id is reported as not set.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tv.vlive.ui.model.MomentUploadModel model) {
        this.model = model;
        if (model != null) {
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.thumbnailView, model.thumb, "BIG", com.naver.vapp.base.ImageTransform.RoundedCorner);
        }
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks viewModel itself changed, which every field mask (0x19, 0x1a, 0x18, 0x1c)
            // includes, so all derived values are reread.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding before scheduling the rebind.
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; only fieldId 0, the whole
        // LiveData value, sets a dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMomentTitle((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelPostEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMomentTitle(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMomentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPostEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Dirty flags are copied and cleared under the lock so changes arriving during binding set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValueInt0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPostEnable = null;
        com.naver.vapp.model.MomentUploadModel viewModelUploadModel = null;
        java.lang.Boolean viewModelLoadingVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPostEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMomentTitle = null;
        android.text.SpannableString viewModelMomentTitleGetValue = null;
        com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel viewModel = this.viewModel;
        java.lang.String viewModelUploadModelThumb = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingVisibility = null;

        // 0x1f covers flags 0 to 4; the bits 0x20 and 0x40 set below are never read afterwards.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.momentTitle
                    viewModelMomentTitle = null;
                if (viewModel != null) {
                    // read viewModel.momentTitle()
                    viewModelMomentTitle = viewModel.getTitleText();
                }
                // Registration happens even with a null LiveData, which drops observation of a
                // previous view model's field.
                updateLiveDataRegistration(0, viewModelMomentTitle);


                if (viewModelMomentTitle != null) {
                    // read viewModel.momentTitle.getValue()
                    viewModelMomentTitleGetValue = viewModelMomentTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.postEnable
                    viewModelPostEnable = null;
                if (viewModel != null) {
                    // read viewModel.postEnable()
                    viewModelPostEnable = viewModel.getPostEnable();
                }
                updateLiveDataRegistration(1, viewModelPostEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.postEnable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPostEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostEnable != null ? viewModelPostEnable.getValue() : null);
            }
            // The thumbnail has no LiveData and is reread only when viewModel changes or on a full
            // invalidate.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read viewModel.uploadModel
                    viewModelUploadModel = null;
                if (viewModel != null) {
                    // read viewModel.uploadModel()
                    viewModelUploadModel = viewModel.getUploadModel();
                }


                if (viewModelUploadModel != null) {
                    // read viewModel.uploadModel.thumb
                    viewModelUploadModelThumb = viewModelUploadModel.thumb;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisibility()
                    viewModelLoadingVisibility = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelLoadingVisibility);


                    // read viewModel.loadingVisibility.getValue()
                    viewModelLoadingVisibilityGetValue = viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibilityGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisibility.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValueInt0 = androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Listeners are set only on the full invalidate, since they never depend on the view
        // model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.editMoment.setOnClickListener(clickEditMomentListener);
            this.momentUploadBack.setOnClickListener(clickBackListener);
            this.postButton.setOnClickListener(clickPostListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.loadingView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValueInt0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.postButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelPostEnableGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suffixText, viewModelMomentTitleGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null thumb is still passed to the adapter, so the adapter decides what a null URL
            // shows.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.thumbnailView, viewModelUploadModelThumb, "BIG", com.naver.vapp.base.ImageTransform.RoundedCorner);
        }
    }

    // dispatches clicks by source id: 1 edit field, 2 post button, 3 back view
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel viewModel = this.viewModel;
                // Clicks before a view model is set are ignored.
                if (viewModel != null) {
                    viewModel.onClickEditMoment();
                }
                break;
            }
            case 2: {
                com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickPost();
                }
                break;
            }
            case 3: {
                com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickBack();
                }
                break;
            }
        }
    }

    /**
     * All bits set so the binding counts as pending before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.momentTitle
        flag 1 (0x2L): viewModel.postEnable
        flag 2 (0x4L): viewModel.loadingVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
