package com.naver.vapp.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.home.essential.EssentialEmailFragment;
import tv.vlive.ui.home.essential.EssentialViewModel;

/**
 * Implements the shared click-listener interface, so one callback method routes all five buttons
 * by source id.
 */
public class FragmentEssentialMailBindingImpl extends FragmentEssentialMailBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // 0x1 fragment, 0x2 loading, 0x8 viewModel, 0x10 email, 0x20 full rebind
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(R.id.title_layout, 9);
    sViewsWithIds.put(R.id.title_text_view, 10);
    sViewsWithIds.put(R.id.mail_layout, 11);
    sViewsWithIds.put(R.id.mail_image_view, 12);
    sViewsWithIds.put(R.id.guard_view, 13);
    sViewsWithIds.put(R.id.email_check_text_view, 14);
    sViewsWithIds.put(R.id.loading_view, 15);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback9;
  @Nullable
  private final View.OnClickListener mCallback7;
  @Nullable
  private final View.OnClickListener mCallback8;
  @NonNull
  private final LinearLayout mboundView8;

  public FragmentEssentialMailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 16 slots, indices 0 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentEssentialMailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (ImageView) bindings[4]
      , (ImageView) bindings[2]
      , (EditText) bindings[3]
      , (TextView) bindings[14]
      , (AlphaPressedTextView) bindings[7]
      , (View) bindings[13]
      , (LoadingView) bindings[15]
      , (ImageView) bindings[12]
      , (RelativeLayout) bindings[11]
      , (RelativeLayout) bindings[9]
      , (TextView) bindings[10]
      , (TextView) bindings[6]
      , (AlphaPressedTextView) bindings[5]
      );
    this.backImageView.setTag(null);
    this.closeImageView.setTag(null);
    this.emailEditText.setTag(null);
    this.errorTextView.setTag(null);
    this.helpImageView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.sendTextView.setTag(null);
    this.submitTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // The field name does not match the id. mCallback9 uses source id 5, which is the send click.
    mCallback9 = new OnClickListener(this, 5);
    mCallback7 = new OnClickListener(this, 3);
    mCallback8 = new OnClickListener(this, 4);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit. Every mask checked in executeBindings includes 0x20, so
        // every view is refreshed.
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
    // These ids are the generated BR constants. Any other id returns false so that the caller can
    // try other bindings.
    if (com.naver.vapp.BR.email == variableId) {
      setEmail((String) variable);
    }
    else if (com.naver.vapp.BR.index == variableId) {
      setIndex((Integer) variable);
    }
    else if (com.naver.vapp.BR.fragment == variableId) {
      setFragment((EssentialEmailFragment) variable);
    }
    else if (com.naver.vapp.BR.loading == variableId) {
      setLoading((Boolean) variable);
    }
    else if (com.naver.vapp.BR.viewModel == variableId) {
      setViewModel((EssentialViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmail(@Nullable String Email) {
    this.mEmail = Email;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // notifyPropertyChanged uses the same id as setVariable, so observers of the email property
    // see the change.
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setIndex(@Nullable Integer Index) {
    this.mIndex = Index;
  }
  @Override
  public void setFragment(@Nullable EssentialEmailFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setLoading(@Nullable Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable EssentialViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelEmailEmailAddress = null;
    boolean javaLangStringEmailViewModelIsValidNewEmail = false;
    Boolean loading = mLoading;
    EssentialViewModel viewModel = mViewModel;
    Spanned viewModelGetVerifiedUnderlineText = null;
    int viewModelGetEmailDoneVisibility = 0;
    int javaLangStringEmailViewModelGetNewEmailVisibility = 0;
    String email = mEmail;
    int javaLangStringEmailViewModelGetEmailTextColor = 0;
    int javaLangStringEmailViewModelGetEmailBackgroundColor = 0;
    int viewModelGetEmailWaitingVisibility = 0;
    String viewModelGetEmailStatusMessage = null;
    String viewModelGetVerifyButtonText = null;

    // 0x3a combines loading, viewModel, email and full rebind. Any one of them requires
    // recomputation.
    if ((dirtyFlags & 0x3aL) != 0) {
        // 0x28 covers a view-model change or a full rebind. These getters do not depend on email.
        if ((dirtyFlags & 0x28L) != 0 && viewModel != null) {
            viewModelEmailEmailAddress = viewModel.getEmailAddress();
            viewModelGetEmailStatusMessage = viewModel.getEmailStatusMessage();
            viewModelGetEmailDoneVisibility = viewModel.getEmailDoneVisibility();
            viewModelGetVerifyButtonText = viewModel.getVerifyButtonText();
            viewModelGetVerifiedUnderlineText = viewModel.getVerifiedUnderlineText();
        }
        // 0x38 adds email, because each of these values is computed from the current email text.
        if ((dirtyFlags & 0x38L) != 0 && viewModel != null) {
            javaLangStringEmailViewModelGetEmailTextColor = viewModel.getEmailTextColor(email);
            javaLangStringEmailViewModelGetEmailBackgroundColor = viewModel.getEmailBackgroundColor(email);
            javaLangStringEmailViewModelIsValidNewEmail = viewModel.isValidNewEmail(email);
            javaLangStringEmailViewModelGetNewEmailVisibility = viewModel.getNewEmailVisibility(email);
        }
        if (viewModel != null) {
            // Waiting visibility depends on email, loading and the view model, so it is recomputed
            // under the widest mask.
            viewModelGetEmailWaitingVisibility = viewModel.getEmailWaitingVisibility(email, loading);
        }
    }
    // Listeners are set only on a full rebind. They read mFragment when clicked, so changing the
    // fragment needs no rebind.
    if ((dirtyFlags & 0x20L) != 0) {
        this.backImageView.setOnClickListener(mCallback1);
        this.helpImageView.setOnClickListener(mCallback7);
        this.closeImageView.setOnClickListener(mCallback2);
        this.sendTextView.setOnClickListener(mCallback9);
        this.submitTextView.setOnClickListener(mCallback8);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        this.helpImageView.setVisibility(javaLangStringEmailViewModelGetNewEmailVisibility);
        this.submitTextView.setTextColor(javaLangStringEmailViewModelGetEmailTextColor);
        this.submitTextView.setEnabled(javaLangStringEmailViewModelIsValidNewEmail);
        // The color int is wrapped in a ColorDrawable before it is set as the background. For
        // example, 0xFFFF0000 gives a solid red fill.
        ViewBindingAdapter.setBackground(this.submitTextView, Converters.convertColorToDrawable(javaLangStringEmailViewModelGetEmailBackgroundColor));
    }
    if ((dirtyFlags & 0x28L) != 0) {
        TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailEmailAddress);
        TextViewBindingAdapter.setText(this.sendTextView, viewModelGetVerifiedUnderlineText);
        this.mboundView8.setVisibility(viewModelGetEmailDoneVisibility);
        TextViewBindingAdapter.setText(this.errorTextView, viewModelGetEmailStatusMessage);
        TextViewBindingAdapter.setText(this.submitTextView, viewModelGetVerifyButtonText);
    }
    if ((dirtyFlags & 0x3aL) != 0) {
        this.sendTextView.setVisibility(viewModelGetEmailWaitingVisibility);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    boolean fragmentJavaLangObjectNull = false;
    EssentialEmailFragment fragment = mFragment;

    switch(sourceId) {
      case 1: {
        // The fragment is read once into a local variable. A null check avoids a crash when a
        // click comes before setFragment.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.close();
        }
        break;
      }
      case 5: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.checkDuplicate();
        }
        break;
      }
      case 3: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.onHelpClick();
        }
        break;
      }
      case 4: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.checkEmailVerified();
        }
        break;
      }
      case 2: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.clearEmail();
        }
        break;
      }
    }
    return;
  }
}
