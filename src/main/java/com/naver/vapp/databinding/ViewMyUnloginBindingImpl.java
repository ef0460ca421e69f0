package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.KMyFragment;

/**
 * Binds the signed-out panel. A click on the root calls requestLogin on the fragment, but only
 * while a fragment is set.
 */
public class ViewMyUnloginBindingImpl extends ViewMyUnloginBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root LinearLayout and index 1 is the included face layout. The size 2
        // matches the view count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_default_face_56_56"},
            new int[] {1},
            new int[] {R.layout.include_default_face_56_56});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ViewMyUnloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewMyUnloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed slot is the included binding itself, at slot 0.
        // onChangeIncludeDefaultFace handles it.
        super(bindingComponent, root, 1
            , (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full invalidation is passed to the include, so its views rebind too.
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
        // Pending work in the include counts as pending here.
        if (includeDefaultFace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.myFragment == variableId) {
            setMyFragment((KMyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyFragment(@Nullable KMyFragment MyFragment) {
        this.mMyFragment = MyFragment;
        synchronized(this) {
            // No mask in executeBindings tests bit 1. The fragment is used only when a click
            // happens, and it is read at that moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.myFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDefaultFace((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDefaultFace(com.naver.vapp.databinding.IncludeDefaultFace5656Binding includeDefaultFace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs the include's bindings on every pass, whatever this binding's flags are, and after
        // the root listener is set.
        ViewDataBinding.executeBindingsOn(includeDefaultFace);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include so that its lifecycle-aware data uses the same owner.
        this.includeDefaultFace.setLifecycleOwner(lifecycleOwner);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myFragment != null
        boolean myFragmentJavaLangObjectNull = false;
        // myFragment
        tv.vlive.ui.home.account.KMyFragment myFragment = mMyFragment;



        // With no fragment set, the click is ignored.
        myFragmentJavaLangObjectNull = (myFragment) != (null);
        if (myFragmentJavaLangObjectNull) {


            myFragment.requestLogin();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDefaultFace
        flag 1 (0x2L): myFragment
        flag 2 (0x4L): null
    flag mapping end*/
}
