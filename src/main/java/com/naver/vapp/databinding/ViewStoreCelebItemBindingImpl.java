package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds a celeb store row: name text, profile image through the included face layout, a dot whose
 * visibility follows an observable, and a row click that goes to the store binder.
 */
public class ViewStoreCelebItemBindingImpl extends ViewStoreCelebItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound slots; slot 0, the root, holds the included face layout at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_default_face_56_56_round_corner"},
            new int[] {3},
            new int[] {com.naver.vapp.R.layout.include_default_face_56_56_round_corner});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // pending rebind bits; -1 forces a full first bind
    private long mDirtyFlags = -1L;

    public ViewStoreCelebItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewStoreCelebItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 watches the included layout, field 1 watches the binder's
        // visibility observable.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.naver.vapp.databinding.IncludeDefaultFace5656RoundCornerBinding) bindings[3]
            );
        this.dotImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setContainedBinding(this.profileLayout);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, so one listener instance serves the
        // root.
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full rebind. It also sets the click listener, which no variable
                // setter does.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, or its own bindings would stay stale after a
        // full reset.
        profileLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the included layout counts as pending here as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.storeBinder and BR.itemClickListener must match the generated BR constants for storeBinder and
        // itemClickListener; other ids return false.
        if (com.naver.vapp.BR.storeBinder == variableId) {
            setStoreBinder((com.naver.vapp.ui.uke.binder.StoreUkeBinder) variable);
        }
        else if (com.naver.vapp.BR.itemClickListener == variableId) {
            setItemClickListener((com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreBinder(@Nullable com.naver.vapp.ui.uke.binder.StoreUkeBinder Vm) {
        this.storeBinder = Vm;
        synchronized(this) {
            // Bit 0x4 rebinds the name, the image and the dot visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.storeBinder);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener Listener) {
        this.itemClickListener = Listener;
        synchronized(this) {
            // Bit 0x8 is not tested in executeBindings; the listener is read only when the row is
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleLayout((com.naver.vapp.databinding.IncludeDefaultFace5656RoundCornerBinding) object, fieldId);
            case 1 :
                return onChangeVisibleBinderVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is set here but never tested in executeBindings; executeBindingsOn still refreshes
     * the child.
     */
    private boolean onChangeVisibleLayout(com.naver.vapp.databinding.IncludeDefaultFace5656RoundCornerBinding ProfileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the visibility value sets bit 0x2, which redraws only the dot.
     */
    private boolean onChangeVisibleBinderVisibility(androidx.databinding.ObservableInt VmVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a change that arrives during binding
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.uke.binder.StoreUkeBinder storeBinder = this.storeBinder;
        int visibleBinderVisibilityGet = 0;
        androidx.databinding.ObservableInt visibleBinderVisibility = null;
        java.lang.String storeBinderModelName = null;
        java.lang.String storeBinderModelProfileImg = null;
        com.naver.vapp.model.store.main.CelebStoreList storeBinderModel = null;

        // 0x16 = 0x10 | 0x4 | 0x2: a full rebind, a new binder or a visibility change.
        if ((dirtyFlags & 0x16L) != 0) {


            if (storeBinder != null) {
                // read storeBinder.visibility
                visibleBinderVisibility = storeBinder.getVisibility();
            }
            // Registration happens even for null, so that the observable of a replaced binder is
            // unwatched.
            updateRegistration(1, visibleBinderVisibility);

            if (visibleBinderVisibility != null) {
                // With no binder or observable, the dot gets 0, which is View.VISIBLE.
                visibleBinderVisibilityGet = visibleBinderVisibility.get();
            }


            // 0x14 = 0x10 | 0x4: a visibility change alone does not reread the model.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (storeBinder != null) {
                        // read storeBinder.model
                        storeBinderModel = storeBinder.getModel();
                    }


                    if (storeBinderModel != null) {
                        // read storeBinder.model.name
                        storeBinderModelName = storeBinderModel.getName();
                        // read storeBinder.model.profileImg
                        storeBinderModelProfileImg = storeBinderModel.getProfileImg();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.dotImage.setVisibility(visibleBinderVisibilityGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null binder or model sets the name and image to null and clears the old row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, storeBinderModelName);
            this.profileLayout.setImageUrl(storeBinderModelProfileImg);
        }
        // The child's bindings run last, after its image url has been set.
        executeBindingsOn(profileLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.vapp.ui.uke.binder.StoreUkeBinder storeBinder = this.storeBinder;
        com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener itemClickListener = this.itemClickListener;
        boolean storeBinderJavaLangObjectNull = false;



        // With no binder, clicks are ignored. The listener may be null and is passed on as it is.
        storeBinderJavaLangObjectNull = (storeBinder) != (null);
        if (storeBinderJavaLangObjectNull) {


            storeBinder.clickStore(itemClickListener);
        }
    }
}
