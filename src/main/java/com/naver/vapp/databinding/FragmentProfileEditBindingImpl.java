package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel;

/**
 * Dirty bits: 0x1 profile URL, 0x2 loading, 0x4 error message, 0x8 nickname, 0x10 view model, 0x20
 * everything. Bits 0x40 to 0x200 record which branch of a ternary was taken.
 */
public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with ids but no bindings take array slots 6 to 12; slots 0 to 5 are the root and the
    // bound views.
    sViewsWithIds.put(R.id.FY, 6);
    sViewsWithIds.put(R.id.q4, 7);
    sViewsWithIds.put(R.id.Hh, 8);
    sViewsWithIds.put(R.id.jY, 9);
    sViewsWithIds.put(R.id.MD, 10);
    sViewsWithIds.put(R.id.Wb, 11);
    sViewsWithIds.put(R.id.un, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Writes text typed into editText back to the nickname LiveData; nothing is written when the
   * view model or its nickname is null.
   */
  private InverseBindingListener nicknameInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getNickName()
      //         is viewModel.getNickName().setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
      // localize variables for thread safety
      // viewModel.getNickName()
      MutableLiveData<String> viewModelNickName = null;
      // viewModel
      ProfileEditViewModel viewModel = FragmentProfileEditBindingImpl.this.viewModel;
      // viewModel.getNickName() != null
      boolean viewModelNickNameJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelNickName = viewModel.getNickName();

        viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
        if (viewModelNickNameJavaLangObjectNull) {




          viewModelNickName.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Starts with every bit set so the first executeBindings applies everything.
   */
  private long mDirtyFlags = -1L;

  public FragmentProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the size of the bindings array, covering slots 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentProfileEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observed LiveData fields, local ids 0 to 3 as dispatched in
    // onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.view.View) bindings[10]
        , (com.naver.vapp.base.widget.ProfileImageView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
    // Tags on bound views are cleared after mapping so they never reach app code.
    this.channelNameTv.setTag(null);
    this.editText.setTag(null);
    this.errorMessageTv.setTag(null);
    this.loadingLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.profileIv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 also covers the one-time text watcher setup, so the inverse listener is attached
      // again after a full invalidate.
      mDirtyFlags = 0x20L;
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
    // 142 is the id of the viewModel variable in the generated BR table; any other id is reported
    // as not set.
    if (142 == variableId) {
      setViewModel((com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfileEditViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 makes every view model-derived expression be read again.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The local id selects which LiveData changed; fieldId 0 means the whole value changed.
        return onProfileUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onErrorMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onNickNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onProfileUrlChanged(MutableLiveData<String> ProfileUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onErrorMessageChanged(MutableLiveData<String> ErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onNickNameChanged(MutableLiveData<String> NickName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change made during binding schedules
    // another pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelProfileUrlGetValue = null;
    java.lang.String viewModelNickNameGetValue = null;
    com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel viewModel = this.viewModel;
    boolean viewModelLoadingGetValueBooleanUnbox = false;
    java.lang.String viewModelChannelName = null;
    int viewModelLoadingGetValueLoadingLayoutAndroidViewViewVISIBLEViewVISIBLEGONE = 0;
    int viewModelErrorMessageGetValueIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String viewModelErrorMessageGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileUrl = null;
    java.lang.Boolean viewModelLoadingGetValue = null;
    boolean viewModelErrorMessageGetValueIsEmpty = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickName = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;

    // 0x3f means any source bit from 0x1 to 0x20 is set.
    if ((dirtyFlags & 0x3fL) != 0) {


        // read viewModel
        viewModel = this.viewModel;


        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getChannelName()
                    viewModelChannelName = viewModel.getChannelName();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProfileUrl()
                    viewModelProfileUrl = viewModel.getProfileUrl();
                }
                // Re-registering moves observation to the current LiveData; a null view model
                // passes null, which stops observation.
                updateLiveDataRegistration(0, viewModelProfileUrl);


                if (viewModelProfileUrl != null) {
                    // read viewModel.getProfileUrl().getValue()
                    viewModelProfileUrlGetValue = viewModelProfileUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read Boolean.valueOf(viewModel.getLoading().getValue())
                viewModelLoadingGetValueBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            // These branch bits are set only in the local copy and are not read again in this
            // pass.
            if((dirtyFlags & 0x32L) != 0) {
                // A null loading value unboxes to false, so the loading layout is GONE.
                if(viewModelLoadingGetValueBooleanUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read Boolean.valueOf(viewModel.getLoading().getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingGetValueLoadingLayoutAndroidViewViewVISIBLEViewVISIBLEGONE = ((viewModelLoadingGetValueBooleanUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getErrorMessage()
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(2, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.getErrorMessage().getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }


                // A null error message leaves isEmpty false, so the error view is VISIBLE with
                // empty text; only "" hides it.
                if (viewModelErrorMessageGetValue != null) {
                    // read viewModel.getErrorMessage().getValue().isEmpty()
                    viewModelErrorMessageGetValueIsEmpty = viewModelErrorMessageGetValue.isEmpty();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelErrorMessageGetValueIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.getErrorMessage().getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewModelErrorMessageGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelErrorMessageGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getNickName()
                    viewModelNickName = viewModel.getNickName();
                }
                updateLiveDataRegistration(3, viewModelNickName);


                if (viewModelNickName != null) {
                    // read viewModel.getNickName().getValue()
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTv, viewModelChannelName);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // setText skips the write when the text is unchanged, which keeps the watcher from writing
        // the same value back in a loop.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelNickNameGetValue);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // The watcher is installed only on a full invalidate; a view model change alone does not
        // reinstall it.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameInverseListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessageTv, viewModelErrorMessageGetValue);
        this.errorMessageTv.setVisibility(viewModelErrorMessageGetValueIsEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        this.loadingLayout.setVisibility(viewModelLoadingGetValueLoadingLayoutAndroidViewViewVISIBLEViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileIv, viewModelProfileUrlGetValue);
    }
  }
}
