package com.naver.vapp.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;

public class ChhomeMessageWithRetryBindingImpl extends ChhomeMessageWithRetryBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final AlphaPressedFrameLayout retryLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // variables
    @Nullable
    private android.view.View.OnClickListener mRetryClickListener;
    @Nullable
    private tv.vlive.ui.channelhome.tab.HomeTabFragment.MessageWithRetry mMessage;

    public ChhomeMessageWithRetryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: root, message text and retry layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ChhomeMessageWithRetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.retryLayout = (AlphaPressedFrameLayout) bindings[2];
        this.retryLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind flag; the click listener is attached only on that pass.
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
        // BR.retryClickListener selects the retry listener and BR.message selects the message; other ids return false.
        if (com.naver.vapp.BR.retryClickListener == variableId) {
            setRetryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.naver.vapp.BR.message == variableId) {
            setMessage((tv.vlive.ui.channelhome.tab.HomeTabFragment.MessageWithRetry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRetryClickListener(@Nullable android.view.View.OnClickListener retryClickListener) {
        this.mRetryClickListener = retryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.retryClickListener);
        super.requestRebind();
    }
    public void setMessage(@Nullable tv.vlive.ui.channelhome.tab.HomeTabFragment.MessageWithRetry message) {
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
        android.view.View.OnClickListener retryClickListener = mRetryClickListener;
        java.lang.String messageText = null;
        tv.vlive.ui.channelhome.tab.HomeTabFragment.MessageWithRetry message = mMessage;

        // The 0x6 mask is the message flag plus the initial flag; the listener flag 0x1 alone
        // never rebinds the text.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null message clears the text.
                if (message != null) {
                    // read message.text
                    messageText = message.text;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.retryLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // retryClickListener
        android.view.View.OnClickListener retryClickListener = mRetryClickListener;
        // A click made before a listener is set does nothing.
        if (retryClickListener != null) {

            retryClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryClickListener
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
