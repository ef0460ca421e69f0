package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

import tv.vlive.ui.home.account.EditEmailProfileFragment;

/**
 * Implements the title bar. The icon's click is sent through a generated listener to the
 * fragment's back handler.
 */
public class EditprofileEmailTitleBindingImpl extends EditprofileEmailTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title holder has an id of its own, and it takes slot 3. Slots 1 and 2, the icon
        // and the text, are bound views with no id entry, which gives an array size of 4.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public EditprofileEmailTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditprofileEmailTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            );
        // A null tag marks these views as already bound so a later bind does not treat them as
        // unprocessed.
        this.titleIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Callback id 1 is passed back as sourceId when the icon is clicked.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces everything, including attaching the click listener, on the next pass.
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
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((EditEmailProfileFragment) variable);
        }
        else if (com.naver.vapp.BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Fires after the dirty bit is set, so observers reacting to the notification see a rebind
        // already pending.
        notifyPropertyChanged(com.naver.vapp.BR.title);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable EditEmailProfileFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a setter racing with this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;

        // The listener is attached only on a full rebind. It reads the fragment at click time, so
        // changing the fragment needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleIcon.setOnClickListener(mCallback1);
        }
        // The mask 0x6 is the title bit 0x2 plus the full bit 0x4. Setting the fragment, bit 0x1,
        // alone does not rewrite the text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        EditEmailProfileFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;

        // Despite its name, this flag is true when the fragment is non-null. A click with no
        // fragment set does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onBackClick(callbackArg_0);
        }
    }

    // pending rebind bits: 0x1 fragment, 0x2 title, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
