package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * Binds a store row: the thumbnail's visibility follows the view model's observable visibility,
 * while the label text, face image and root click handler follow the view model itself.
 */
public class ViewStoreBindingImpl extends ViewStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 and 2 are the thumbnail and label, and 3 is the
        // included face layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The included face layout hangs under root slot 0 and takes binding slot 3, which the
        // constructor casts to the face binding.
        sIncludes.setIncludes(0, 
            new String[] {"include_default_face_56_56"},
            new int[] {3},
            new int[] {R.layout.include_default_face_56_56});
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mStoreViewModelOnArchiveClickAndroidViewViewOnClickListener;

    public ViewStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to mapBindings must equal the slot count given to IncludedLayouts, or the
        // include's slot 3 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the included binding and 1 is the
        // visibility ObservableInt, as onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[3]
            );
        // Clearing the tags marks these views as already bound, so a later bind call does not try
        // to map them again.
        this.thumbnailImageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the invalidateAll flag (0x8) is enough, because every mask in
                // executeBindings (0xe, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        // The included face binding keeps its own dirty state, so it has to be invalidated
        // separately.
        includeDefaultFace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included face binding counts as pending here too, so a caller
        // waiting for bindings also waits for the face.
        if (includeDefaultFace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.storeViewModel is the id this binding uses for the store view model; any other id is refused and
        // false is returned.
        if (com.naver.vapp.BR.storeViewModel == variableId) {
            setStoreViewModel((tv.vlive.ui.viewmodel.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable tv.vlive.ui.viewmodel.StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            // 0x4 marks the view model as changed; it falls within both 0xe and 0xc, so every
            // bound value is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.storeViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding does not take the owner on its own, so it is forwarded here to keep
        // LiveData-style observation working inside the face layout.
        includeDefaultFace.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDefaultFace((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
            case 1 :
                return onChangeStoreViewModel((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDefaultFace(com.naver.vapp.databinding.IncludeDefaultFace5656Binding IncludeDefaultFace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreViewModel(androidx.databinding.ObservableInt StoreViewModelVisibility, int fieldId) {
        // Only field 0 (the ObservableInt's value) counts as a change; returning true schedules a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int storeViewModelVisibility = 0;
        java.lang.String storeViewModelModelName = null;
        tv.vlive.ui.viewmodel.StoreViewModel storeViewModel = mStoreViewModel;
        java.lang.String storeViewModelModelImage = null;
        com.naver.vapp.databinding.ViewStoreBindingImpl.OnClickListenerImpl storeViewModelOnArchiveClickAndroidViewViewOnClickListener = null;
        tv.vlive.model.vstore.Store storeViewModelModel = null;
        ObservableInt storeViewModelVisibilityObservable = null;

        // 0xe covers visibility (0x2), the view model (0x4) and invalidateAll (0x8). A change in
        // the visibility observable alone skips the model, name and listener reads.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (storeViewModel != null) {
                        // read storeViewModel.model
                        storeViewModelModel = storeViewModel.getModel();
                    }


                    if (storeViewModelModel != null) {
                        // read storeViewModel.model.name
                        storeViewModelModelName = storeViewModelModel.name;
                        // read storeViewModel.model.image
                        storeViewModelModelImage = storeViewModelModel.image;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (storeViewModel != null) {
                        // read (storeViewModel::onArchiveClick)
                        storeViewModelOnArchiveClickAndroidViewViewOnClickListener = (((mStoreViewModelOnArchiveClickAndroidViewViewOnClickListener == null) ? (mStoreViewModelOnArchiveClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mStoreViewModelOnArchiveClickAndroidViewViewOnClickListener).setValue(storeViewModel));
                    }
            }

                    if (storeViewModel != null) {
                        // read storeViewModel.visibility
                        storeViewModelVisibilityObservable = storeViewModel.visibility;
                    }
                    // The observed ObservableInt is moved onto whatever the current model exposes;
                    // a null model drops the registration, so an old model's changes no longer
                    // trigger rebinds.
                    updateRegistration(1, storeViewModelVisibilityObservable);

                    if (storeViewModelVisibilityObservable != null) {
                        // With a null model or a null observable the visibility stays 0, which is
                        // View.VISIBLE.
                        storeViewModelVisibility = storeViewModelVisibilityObservable.get();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.thumbnailImageView.setVisibility(storeViewModelVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setOnClickListener(storeViewModelOnArchiveClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, storeViewModelModelName);
            this.includeDefaultFace.setImageUrl(storeViewModelModelImage);
        }
        // The included binding's own pending values are flushed after its image URL is set above.
        executeBindingsOn(includeDefaultFace);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDefaultFace
        flag 1 (0x2L): storeViewModel.visibility
        flag 2 (0x4L): storeViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tv.vlive.ui.viewmodel.StoreViewModel value;
        public OnClickListenerImpl setValue(tv.vlive.ui.viewmodel.StoreViewModel value) {
            this.value = value;
            // Returns null for a null model, so the root view then has no click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is never null here, because setValue only hands out this instance after a
            // non-null model was stored.
            this.value.onArchiveClick(view); 
        }
    }
}
