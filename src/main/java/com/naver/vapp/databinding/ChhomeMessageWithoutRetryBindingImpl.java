package com.naver.vapp.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChhomeMessageWithoutRetryBindingImpl extends ChhomeMessageWithoutRetryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView messageText;

    public ChhomeMessageWithoutRetryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private ChhomeMessageWithoutRetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.root.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.naver.vapp.BR.message == variableId) {
            setMessage((tv.vlive.ui.channelhome.tab.HomeTabFragment.MessageWithoutRetry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is only stored: no dirty flag or rebind follows and nothing binds it to a view.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }
    public void setMessage(@Nullable tv.vlive.ui.channelhome.tab.HomeTabFragment.MessageWithoutRetry message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.message);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageText = null;
        tv.vlive.ui.channelhome.tab.HomeTabFragment.MessageWithoutRetry message = mMessage;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null message clears the text.
                if (message != null) {
                    // read message.text
                    messageText = message.text;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs on the first pass and after each setMessage, since 0x6 covers 0x2 and 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
