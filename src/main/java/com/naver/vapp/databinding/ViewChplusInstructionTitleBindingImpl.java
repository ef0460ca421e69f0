package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Binds the title row of the instruction block; both the title text and the icon send clicks to
 * the fragment's onInstructionTitleClick.
 */
public class ViewChplusInstructionTitleBindingImpl extends ViewChplusInstructionTitleBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleTextView;
    @NonNull
    private final android.widget.ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback2;

    public ViewChplusInstructionTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewChplusInstructionTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[1];
        this.titleTextView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        callback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and executeBindings checks only that bit, so listeners are
                // attached on the first bind and after each invalidateAll.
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
        if (com.naver.vapp.BR.instructionTitle == variableId) {
            setInstructionTitle((tv.vlive.ui.home.channelplus.ChannelplusDetailFragment.InstructionTitle) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.channelplus.ChannelplusDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The title is stored but sets no dirty flag and requests no rebind, because executeBindings
     * never reads it.
     */
    public void setInstructionTitle(@Nullable tv.vlive.ui.home.channelplus.ChannelplusDetailFragment.InstructionTitle InstructionTitle) {
        this.instructionTitle = InstructionTitle;
    }
    /**
     * Bit 0x2 marks the fragment as changed, but executeBindings has nothing to do for that bit;
     * the fragment is read only when a click happens.
     */
    public void setFragment(@Nullable tv.vlive.ui.home.channelplus.ChannelplusDetailFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.home.channelplus.ChannelplusDetailFragment fragment = this.fragment;

        // Listeners are fixed objects that read this.fragment on each click, so a later
        // setFragment needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleTextView.setOnClickListener(callback1);
            this.iconView.setOnClickListener(callback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                tv.vlive.ui.home.channelplus.ChannelplusDetailFragment fragment = this.fragment;



                // A click that arrives before setFragment, or after it was set to null, is
                // ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.finishActivity();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                tv.vlive.ui.home.channelplus.ChannelplusDetailFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.finishActivity();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
