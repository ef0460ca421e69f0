package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.successive.uke.AgreementUkeBinder;
import com.naver.vapp.ui.successive.uke.model.AgreementItem;

/**
 * Dirty bits: 0x1 binder, 0x2 event, 0x4 listeners on first bind; 0x8 and 0x10 record which
 * checked branch was taken.
 */
public class ViewAgreementItemBindingImpl extends ViewAgreementItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback3;

  // runtime flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewAgreementItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views: root 0, check 1, description 2, arrow 3; the constructor passes them as arrow,
    // check, description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewAgreementItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.arrow.setTag(null);
    this.check.setTag(null);
    this.description.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 1);
    // Rebinding here ensures click listeners are attached before any variable is set.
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
    // Ids BR.binder and BR.event must match the generated BR constants; any other id returns false so callers
    // know it was ignored.
    if (com.naver.vapp.BR.binder == variableId) {
      setBinder((com.naver.vapp.ui.successive.uke.AgreementUkeBinder) variable);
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
      // Changing the event alone does not trigger a redraw, since 0x2 is outside the 0x5 mask.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  @Override
  public void setBinder(@Nullable com.naver.vapp.ui.successive.uke.AgreementUkeBinder ViewModel) {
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
    com.naver.vapp.ui.successive.uke.AgreementUkeBinder binder = mBinder;
    boolean binderIsChecked = false;
    android.graphics.drawable.Drawable checkViewAndroidAttrStateDrawableCheckedTrueBinderIsCheckedTrueDrawableBinderIsCheckedCheckViewAndroidAttrStateDrawableUncheckedTrue = null;
    java.lang.String binderAgreementTitle = null;

    // A null binder leaves the title null and the check unchecked, which clears the previous row's
    // values when the view is reused.
    if ((dirtyFlags & 0x5L) != 0) {
                if (binder != null) {
                    // read binder.isChecked()
                    binderIsChecked = binder.isChecked();
                    // read binder.agreementTitle
                    binderAgreementTitle = binder.getAgreementTitle();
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
    if ((dirtyFlags & 0x4L) != 0) {
            this.arrow.setOnClickListener(this.mCallback4);
            // The row root, not the check view, takes the toggle click, so the check itself has no
            // listener.
            this.mboundView0.setOnClickListener(this.mCallback3);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdapter.setBackground(this.check, checkViewAndroidAttrStateDrawableCheckedTrueBinderIsCheckedTrueDrawableBinderIsCheckedCheckViewAndroidAttrStateDrawableUncheckedTrue);
        TextViewBindingAdapter.setText(this.description, binderAgreementTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      // A row tap emits the item only when both event and binder are set.
      case 1: {
        // localize variables for thread safety
        // binder
        AgreementUkeBinder binder = mBinder;
        // event
        UkeEvent event = mEvent;
        // binder != null
        boolean binderJavaLangObjectNull = (binder) != (null);
        // event != null
        boolean eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {
          if (binderJavaLangObjectNull) {
            event.emit((AgreementItem) binder.model());
          }
        }
        break;
      }
      // An arrow tap needs only the binder and passes the tapped view; the event is not consulted.
      case 2: {
        // localize variables for thread safety
        // binder
        AgreementUkeBinder binder = mBinder;
        // binder != null
        boolean binderJavaLangObjectNull = (binder) != (null);
        if (binderJavaLangObjectNull) {
          binder.onAgreementClick(callbackArg_0);
        }
        break;
      }
    }
  }

}
