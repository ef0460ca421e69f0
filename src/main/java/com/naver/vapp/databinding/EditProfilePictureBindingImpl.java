/*
 * Binds a root FrameLayout and its TextView to two variables, a ProfileImageAndNickNameFieldModel
 * and an EditProfileFragment. Each setter stores its value, sets its own dirty bit, notifies
 * listeners and requests a rebind. executeBindings later takes and clears the bits under the lock,
 * copies the nickname into the text view, and installs a click listener on the root that calls the
 * fragment's onProfileClick.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout edit_profile_picture: the picture and nickname row of the profile editor (a tap opens the picture menu).
 */
public class EditProfilePictureBindingImpl extends EditProfilePictureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public EditProfilePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EditProfilePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It falls inside both masks in executeBindings, so
                // the first pass sets both the text and the listener.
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
        // Ids are matched against BR. A value of the wrong type for a matched id fails the cast
        // with a ClassCastException.
        if (com.naver.vapp.BR.model == variableId) {
            setModel((tv.vlive.ui.home.account.EditProfileFragment.ProfileImageAndNickNameFieldModel) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.account.EditProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tv.vlive.ui.home.account.EditProfileFragment.ProfileImageAndNickNameFieldModel model) {
        this.mModel = model;
        synchronized(this) {
            // OR keeps any pending fragment bit: after setFragment then setModel, the flags are
            // 0x3 and one rebind handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.model);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable tv.vlive.ui.home.account.EditProfileFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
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
        tv.vlive.ui.home.account.EditProfileFragment.ProfileImageAndNickNameFieldModel model = mModel;
        java.lang.String text = null;
        // Mask 0x5 means model or invalidate-all. A fragment-only change, flags 0x2, gives 0x2 &
        // 0x5 = 0 and leaves the text alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // The nickname is read once per rebind. No field is registered for observation, so
                // a later change inside the model appears only after setModel or invalidateAll.
                text = model.nickname.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        final tv.vlive.ui.home.account.EditProfileFragment fragment = mFragment;
        // Mask 0x7 matches any bit, so a model-only change also reinstalls the listener. A null
        // fragment removes the click handler.
        if ((dirtyFlags & 0x7L) != 0) {
            // The lambda captures the local fragment. Replacing mFragment takes effect only after
            // the next rebind installs a new listener.
            this.mboundView0.setOnClickListener(fragment == null ? null : v -> fragment.onProfileClick(v));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
