package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.successive.uke.AgreeAllUkeBinder;
import com.naver.vapp.ui.successive.uke.model.AgreeAll;

/**
 * Dirty bits: 0x1 binder, 0x2 event, 0x4 listeners on first bind; 0x8 and 0x10 record which
 * checked branch was taken.
 */
public class ViewAgreeAllBindingImpl extends ViewAgreeAllBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  // runtime flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewAgreeAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: root, check and description, in binding slots 0, 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewAgreeAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clearing tags stops these views from being matched again as binding roots.
    this.check.setTag(null);
    this.description.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    // Rebinding here ensures click listeners are attached even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the listener bit is set; binder and event bits are added by their setters.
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
    // Ids BR.binder and BR.event must match the generated BR constants; any other id returns false so callers
    // know it was ignored.
    if (com.naver.vapp.BR.binder == variableId) {
      setBinder((com.naver.vapp.ui.successive.uke.AgreeAllUkeBinder) variable);
    }
    else if (com.naver.vapp.BR.event == variableId) {
      setEvent((com.naver.support.zenrorex.UkeEvent) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEvent(@Nullable com.naver.support.zenrorex.UkeEvent Event) {
    this.mEvent = Event;
    synchronized(this) {
      // Changing the event alone does not redraw the check, since 0x2 is outside the 0x5 mask used
      // below.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  @Override
  public void setBinder(@Nullable com.naver.vapp.ui.successive.uke.AgreeAllUkeBinder ViewModel) {
    this.mBinder = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so setters running during the bind schedule
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean binderIsChecked = false;
    com.naver.vapp.ui.successive.uke.AgreeAllUkeBinder binder = mBinder;
    android.graphics.drawable.Drawable checkViewAndroidAttrStateDrawableCheckedTrueBinderIsCheckedTrueDrawableBinderIsCheckedCheckViewAndroidAttrStateDrawableUncheckedTrue = null;

    // Mask 0x5 means the background is recomputed on a binder change or on the first full bind.
    if ((dirtyFlags & 0x5L) != 0) {
                if (binder != null) {
                    // read binder.isChecked()
                    binderIsChecked = binder.isChecked();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(binderIsChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // checked and unchecked states use different backgrounds
                if(binderIsChecked) {
                    checkViewAndroidAttrStateDrawableCheckedTrueBinderIsCheckedTrueDrawableBinderIsCheckedCheckViewAndroidAttrStateDrawableUncheckedTrue = AppCompatResources.getDrawable(this.check.getContext(), R.drawable.F8);
                }
                else {
                    checkViewAndroidAttrStateDrawableCheckedTrueBinderIsCheckedTrueDrawableBinderIsCheckedCheckViewAndroidAttrStateDrawableUncheckedTrue = AppCompatResources.getDrawable(this.check.getContext(), R.drawable.E8);
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdapter.setBackground(this.check, checkViewAndroidAttrStateDrawableCheckedTrueBinderIsCheckedTrueDrawableBinderIsCheckedCheckViewAndroidAttrStateDrawableUncheckedTrue);
    }
    // Listeners are set once; they read the current binder and event at click time, so later
    // changes need no rebinding.
    if ((dirtyFlags & 0x4L) != 0) {
            this.check.setOnClickListener(this.mCallback1);
            this.description.setOnClickListener(this.mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both the check and the description emit the same model, so tapping either toggles the same
    // item.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // binder
        AgreeAllUkeBinder binder = mBinder;
        // event
        UkeEvent event = mEvent;
        // binder != null
        boolean binderJavaLangObjectNull = (binder) != (null);
        // event != null
        boolean eventJavaLangObjectNull = (event) != (null);
        // The emit is skipped unless both the event and the binder are set.
        if (eventJavaLangObjectNull) {
          if (binderJavaLangObjectNull) {
            event.emit((AgreeAll) binder.model());
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // binder
        AgreeAllUkeBinder binder = mBinder;
        // event
        UkeEvent event = mEvent;
        // binder != null
        boolean binderJavaLangObjectNull = (binder) != (null);
        // event != null
        boolean eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {
          if (binderJavaLangObjectNull) {
            event.emit((AgreeAll) binder.model());
          }
        }
        break;
      }
    }
  }

}
