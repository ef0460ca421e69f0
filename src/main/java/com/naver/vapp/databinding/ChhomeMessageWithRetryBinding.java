package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;

import tv.vlive.ui.channelhome.tab.HomeTabFragment;

/**
 * Dirty bits: 0x1 means clickListener, 0x2 means messageWithRetry, 0x4 means a full rebind.
 */
public class ChhomeMessageWithRetryBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final AlphaPressedFrameLayout mboundView2;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    private HomeTabFragment.MessageWithRetry messageWithRetry;

  public ChhomeMessageWithRetryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
    // Only the three views given by the layout are bound: the root at 0, the text at 1 and the
    // button at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AlphaPressedFrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 25 sets the click listener and id 36 sets the message. Any other id returns false.
    if (25 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (36 == variableId) {
      setMessageWithRetry((HomeTabFragment.MessageWithRetry) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // Bit 0x1 is in neither binding mask, so changing the listener does no view work. It takes
      // effect on the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  public void setMessageWithRetry(@Nullable HomeTabFragment.MessageWithRetry MessageWithRetry) {
    this.messageWithRetry = MessageWithRetry;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final android.view.View.OnClickListener clickListener = this.clickListener;
    String messageWithRetryText = null;
    final HomeTabFragment.MessageWithRetry messageWithRetry = this.messageWithRetry;


    // Mask 0x6 rebinds the text when the message changes or on a full rebind. A null message gives
    // null text.
    if ((dirtyFlags & 0x6L) != 0) {



        if (messageWithRetry != null) {
            // read messageWithRetry.text
            messageWithRetryText = messageWithRetry.text;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, messageWithRetryText);
    }
    // The click callback is attached only on a full rebind, because it never changes.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView2.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;
    // clickListener
    android.view.View.OnClickListener clickListener = this.clickListener;



    // Clicks that arrive before a listener has been set are dropped.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {
        // loaded variable clickListener is not null
        clickListener.onClick(callbackArg_0);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
