package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Concrete binding that also receives click callbacks. The ids 1, 2 and 3 given to the generated
 * listeners select the case in _internalCallbackOnClick.
 */
public class ViewMyaccountInfoBindingImpl extends ViewMyaccountInfoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These two ids go to slots 7 and 8, which the constructor casts to the title text view and
    // the country text view. The slots must stay in step with that cast order.
    sViewsWithIds.put(R.id.F40, 7);
    sViewsWithIds.put(R.id.A40, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener countryClickListener;
  @Nullable
  private final android.view.View.OnClickListener logoutClickListener;
  @Nullable
  private final android.view.View.OnClickListener idClickListener;

  public ViewMyaccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the size of the bindings array, slots 0 through 8. It must cover the highest slot
    // used, which is 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViewMyaccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    // Clearing the binding tags after mapping stops a later bind on these views from treating them
    // as still unprocessed.
    this.logoutView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.snsNameView.setTag(null);
    this.countryLayout.setTag(null);
    this.countryNameView.setTag(null);
    this.idLayout.setTag(null);
    this.liveNumberView.setTag(null);
    setRootTag(root);
    // listeners
    countryClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
    logoutClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
    idClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
    // Starts with every binding pending, so the first executeBindings sets the listeners and the
    // texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-rebind flag. Setting only it still triggers both the listener pass
        // and, through mask 0x6, the text pass.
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
    // The ids BR.fragment and BR.viewModel are the generated ids for fragment and viewModel, and they match the ids
    // passed to notifyPropertyChanged. Any other id returns false so the caller knows the variable
    // was not handled.
    if (com.naver.vapp.BR.fragment == variableId) {
      setFragment((com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment) variable);
    }
    else if (com.naver.vapp.BR.viewModel == variableId) {
      setViewModel((com.naver.vapp.ui.globaltab.more.setting.account.MyAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment Handler) {
    this.fragment = Handler;
    synchronized(this) {
      // Only the fragment flag is set. Because 0x1 is outside both masks in executeBindings,
      // changing the fragment alone redraws nothing; it is read when a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.setting.account.MyAccountViewModel Vm) {
    this.viewModel = Vm;
    synchronized(this) {
      // Bit 0x2 falls inside mask 0x6, so a new view model refreshes all four bound texts and the
      // color.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(144);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both fields are copied to locals once, so each click case tests and calls the same reference
    // even if a setter runs during the click.
    com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment fragment = this.fragment;
    com.naver.vapp.ui.globaltab.more.setting.account.MyAccountViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    switch(sourceId) {
      case 2: {
            // fragment != null
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragment.showCountryInfo();
            }
            break;
        }
      case 3: {
            // fragment != null
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragment.showDialog();
            }
            break;
        }
      // Id 1 is the id-layout listener. It is the only click routed to the view model instead of
      // the fragment.
      case 1: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.copyLoginId();
            }
            break;
        }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock so that setters running during the bind mark
      // new work instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSnsName = null;
    java.lang.String viewModelCountryName = null;
    int viewModelSnsColor = 0;
    java.lang.String viewModelLoginIdLabel = null;
    com.naver.vapp.ui.globaltab.more.setting.account.MyAccountViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x6L) != 0) {



        // A null view model leaves the defaults in place: null strings clear the texts and the
        // color becomes 0.
        if (viewModel != null) {
            // read viewModel.snsName
            viewModelSnsName = viewModel.getSnsName();
            // read viewModel.countryName
            viewModelCountryName = viewModel.getCountryName();
            // read viewModel.snsColor
            viewModelSnsColor = viewModel.getSnsColor();
            // read viewModel.loginIdLabel
            viewModelLoginIdLabel = viewModel.getLoginIdLabel();
        }
    }
    // Listeners are reattached only when 0x4 is set, that is, after invalidateAll. The setters
    // never set this bit.
    if ((dirtyFlags & 0x4L) != 0) {

        this.logoutView.setOnClickListener(this.logoutClickListener);
        this.countryLayout.setOnClickListener(this.countryClickListener);
        this.idLayout.setOnClickListener(this.idClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snsNameView, viewModelSnsName);
        this.snsNameView.setTextColor(viewModelSnsColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryNameView, viewModelCountryName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveNumberView, viewModelLoginIdLabel);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
