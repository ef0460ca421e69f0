package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.playback.viewmodel.BadgeViewModel;
import tv.vlive.ui.playback.viewmodel.CountBarViewModel;
import tv.vlive.ui.playback.viewmodel.InfoBarViewModel;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.StableFlexboxLayout;

public class ViewPlaybackInfoBarBindingImpl extends ViewPlaybackInfoBarBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The bar, shadow and title views have no expressions but are still exposed, so they are
    // mapped by id into slots 12 to 14.
    sViewsWithIds.put(R.id.bar, 12);
    sViewsWithIds.put(R.id.shadow, 13);
    sViewsWithIds.put(R.id.title, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ImageView mboundView10;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public ViewPlaybackInfoBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, 
                 mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ViewPlaybackInfoBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 12 is the number of observable fields watched, one slot for each localFieldId from 0 to 11.
    super(bindingComponent, root, 12
        , (BadgeView) bindings[1]
        , (View) bindings[12]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (AlphaPressedLinearLayout) bindings[9]
        , (TextView) bindings[11]
        , (StableFlexboxLayout) bindings[2]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[13]
        , (TextView) bindings[14]
        );
    this.badgeView.setTag(null);
    this.leftContainer.setTag(null);
    this.leftText.setTag(null);
    this.actionLayout.setTag(null);
    this.actionText.setTag(null);
    this.tagLayout.setTag(null);
    this.rightContainer.setTag(null);
    this.rightText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.bottomContainer.setTag(null);
    this.bottomText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4000 is the full-rebind bit. It is also the only bit that attaches the click listener,
        // so clearing it here would leave the action layout without a handler.
        mDirtyFlags = 0x4000L;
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
    // BR.badgeViewModel is the badge view model id and BR.infoBarViewModel is the info bar view model id. Unknown ids return false.
    if (com.naver.vapp.BR.badgeViewModel == variableId) {
      setBadgeViewModel((BadgeViewModel) variable);
    }
    else if (com.naver.vapp.BR.infoBarViewModel == variableId) {
      setInfoBarViewModel((InfoBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBadgeViewModel(@Nullable BadgeViewModel BadgeViewModel) {
    this.mBadgeViewModel = BadgeViewModel;
    synchronized(this) {
      // Bit 0x1000 marks a badge model swap. The badge masks 0x5004 and 0x5080 both include it, so
      // both badge fields are reread.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setInfoBarViewModel(@Nullable InfoBarViewModel InfoBarViewModel) {
    this.mInfoBarViewModel = InfoBarViewModel;
    synchronized(this) {
      // Bit 0x2000 marks an info bar model swap. Every info bar mask includes it, so every info
      // bar field is reread and reregistered.
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the first argument passed to updateRegistration, and each handler sets bit 1
    // << localFieldId. For example, slot 9 sets 0x200.
    switch (localFieldId) {
      case 0 :
        return onBarHiddenChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onShadowVisibleChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onBadgeCountChanged((ObservableInt) object, fieldId);
      case 3 :
        return onLeftTextChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 5 :
        return onBarEnabledChanged((ObservableBoolean) object, fieldId);
      case 6 :
        return onRightTextChanged((ObservableField<String>) object, fieldId);
      case 7 :
        return onBadgeEnabledChanged((ObservableBoolean) object, fieldId);
      case 8 :
        return onBottomTextChanged((ObservableField<String>) object, fieldId);
      case 9 :
        return onActionVisibleChanged((ObservableBoolean) object, fieldId);
      case 10 :
        return onActionEnabledChanged((ObservableBoolean) object, fieldId);
      case 11 :
        return onIconCountChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onBarHiddenChanged(ObservableBoolean ViewModel, int fieldId) {
    // fieldId 0 means the whole observable changed, which is how single-value observables report.
    // Any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onShadowVisibleChanged(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onBadgeCountChanged(ObservableInt ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onLeftTextChanged(ObservableField<String> ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(ObservableField<String> ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onBarEnabledChanged(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onRightTextChanged(ObservableField<String> ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onBadgeEnabledChanged(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onBottomTextChanged(ObservableField<String> ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onActionVisibleChanged(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onActionEnabledChanged(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onIconCountChanged(ObservableInt ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BadgeViewModel badgeViewModel = mBadgeViewModel;
    CountBarViewModel infoBarViewModel = mInfoBarViewModel;
    // These defaults are bound whenever a view model or one of its fields is null.
    int badgeViewModelBadgeCountGet = 0;
    boolean badgeViewModelBadgeEnabledGet = false;
    boolean infoBarViewModelBarHiddenGet = false;
    boolean infoBarViewModelShadowVisibleGet = false;
    String infoBarViewModelBottomTextGet = null;
    String infoBarViewModelLeftTextGet = null;
    boolean infoBarViewModelLeftTextVisibleGet = false;
    String infoBarViewModelActionTextGet = null;
    String infoBarViewModelRightTextGet = null;
    boolean infoBarViewModelActionTagVisibleGet = false;
    boolean infoBarViewModelActionVisibleGet = false;
    int infoBarViewModelIconCountGet = 0;

    // 0x5084 is the full rebind 0x4000 plus the badge model 0x1000, badgeEnabled 0x80 and
    // badgeCount 0x4.
    if ((dirtyFlags & 0x5084L) != 0) {

        if ((dirtyFlags & 0x5004L) != 0) {
                ObservableInt badgeViewModelBadgeCount = null;
                if (badgeViewModel != null) {
                    // read badgeViewModel.badgeCount
                    badgeViewModelBadgeCount = badgeViewModel.badgeType;
                }
                // Registration switches the listener to the current observable and drops the
                // previous one. A null observable just empties the slot.
                updateRegistration(2, badgeViewModelBadgeCount);

                if (badgeViewModelBadgeCount != null) {
                    // read badgeViewModel.badgeCount.get()
                    badgeViewModelBadgeCountGet = badgeViewModelBadgeCount.get();
                }
        }
        if ((dirtyFlags & 0x5080L) != 0) {
                ObservableBoolean badgeViewModelBadgeEnabled = null;
                if (badgeViewModel != null) {
                    // read badgeViewModel.badgeEnabled
                    badgeViewModelBadgeEnabled = badgeViewModel.visible;
                }
                updateRegistration(7, badgeViewModelBadgeEnabled);

                if (badgeViewModelBadgeEnabled != null) {
                    // read badgeViewModel.badgeEnabled.get()
                    badgeViewModelBadgeEnabledGet = badgeViewModelBadgeEnabled.get();
                }
        }
    }
    // 0x6F7B is 0x4000 plus 0x2000 plus the info bar field bits 0x1, 0x2, 0x8, 0x10, 0x20, 0x40,
    // 0x100, 0x200, 0x400 and 0x800. The badge bits 0x4 and 0x80 are left out.
    if ((dirtyFlags & 0x6F7BL) != 0) {

        if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean infoBarViewModelBarHidden = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.barHidden
                    infoBarViewModelBarHidden = infoBarViewModel.countBarVisible;
                }
                updateRegistration(0, infoBarViewModelBarHidden);

                if (infoBarViewModelBarHidden != null) {
                    // read infoBarViewModel.barHidden.get()
                    infoBarViewModelBarHiddenGet = infoBarViewModelBarHidden.get();
                }
        }
        if ((dirtyFlags & 0x6002L) != 0) {
                ObservableBoolean infoBarViewModelShadowVisible = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.shadowVisible
                    infoBarViewModelShadowVisible = infoBarViewModel.effectVisible;
                }
                updateRegistration(1, infoBarViewModelShadowVisible);

                if (infoBarViewModelShadowVisible != null) {
                    // read infoBarViewModel.shadowVisible.get()
                    infoBarViewModelShadowVisibleGet = infoBarViewModelShadowVisible.get();
                }
        }
        if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> infoBarViewModelBottomText = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.bottomText
                    infoBarViewModelBottomText = infoBarViewModel.thirdCountText;
                }
                updateRegistration(3, infoBarViewModelBottomText);

                if (infoBarViewModelBottomText != null) {
                    // read infoBarViewModel.bottomText.get()
                    infoBarViewModelBottomTextGet = infoBarViewModelBottomText.get();
                }
        }
        if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> infoBarViewModelLeftText = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.leftText
                    infoBarViewModelLeftText = infoBarViewModel.firstCountText;
                }
                updateRegistration(4, infoBarViewModelLeftText);

                if (infoBarViewModelLeftText != null) {
                    // read infoBarViewModel.leftText.get()
                    infoBarViewModelLeftTextGet = infoBarViewModelLeftText.get();
                }
        }
        if ((dirtyFlags & 0x6020L) != 0) {
                ObservableBoolean infoBarViewModelLeftTextVisible = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.leftTextVisible
                    infoBarViewModelLeftTextVisible = infoBarViewModel.countBarEnabled;
                }
                updateRegistration(5, infoBarViewModelLeftTextVisible);

                if (infoBarViewModelLeftTextVisible != null) {
                    // read infoBarViewModel.leftTextVisible.get()
                    infoBarViewModelLeftTextVisibleGet = infoBarViewModelLeftTextVisible.get();
                }
        }
        if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<String> infoBarViewModelActionText = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.actionText
                    infoBarViewModelActionText = infoBarViewModel.cheerLabel;
                }
                updateRegistration(6, infoBarViewModelActionText);

                if (infoBarViewModelActionText != null) {
                    // read infoBarViewModel.actionText.get()
                    infoBarViewModelActionTextGet = infoBarViewModelActionText.get();
                }
        }
        if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> infoBarViewModelRightText = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.rightText
                    infoBarViewModelRightText = infoBarViewModel.secondCountText;
                }
                updateRegistration(8, infoBarViewModelRightText);

                if (infoBarViewModelRightText != null) {
                    // read infoBarViewModel.rightText.get()
                    infoBarViewModelRightTextGet = infoBarViewModelRightText.get();
                }
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                ObservableBoolean infoBarViewModelActionTagVisible = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.actionTagVisible
                    infoBarViewModelActionTagVisible = infoBarViewModel.cheerPending;
                }
                updateRegistration(9, infoBarViewModelActionTagVisible);

                if (infoBarViewModelActionTagVisible != null) {
                    // read infoBarViewModel.actionTagVisible.get()
                    infoBarViewModelActionTagVisibleGet = infoBarViewModelActionTagVisible.get();
                }
        }
        if ((dirtyFlags & 0x6400L) != 0) {
                ObservableBoolean infoBarViewModelActionVisible = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.actionVisible
                    infoBarViewModelActionVisible = infoBarViewModel.stickEnabled;
                }
                updateRegistration(10, infoBarViewModelActionVisible);

                if (infoBarViewModelActionVisible != null) {
                    // read infoBarViewModel.actionVisible.get()
                    infoBarViewModelActionVisibleGet = infoBarViewModelActionVisible.get();
                }
        }
        if ((dirtyFlags & 0x6800L) != 0) {
                ObservableInt infoBarViewModelIconCount = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.iconCount
                    infoBarViewModelIconCount = infoBarViewModel.cheerIcon;
                }
                updateRegistration(11, infoBarViewModelIconCount);

                if (infoBarViewModelIconCount != null) {
                    // read infoBarViewModel.iconCount.get()
                    infoBarViewModelIconCountGet = infoBarViewModelIconCount.get();
                }
        }
    }
    // batch finished

        if ((dirtyFlags & 0x5080L) != 0) {
            // Each setter runs only when one of its dependency bits is set, so views whose inputs
            // did not change are left untouched.
            ViewBindingAdapters.setAnimatedVisibility(this.badgeView, badgeViewModelBadgeEnabledGet);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            BadgeView.bindBadgeType(this.badgeView, badgeViewModelBadgeCountGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewBindingAdapters.setLayoutVisibility(this.leftContainer, infoBarViewModelLeftTextVisibleGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.leftText, infoBarViewModelLeftTextGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            ViewBindingAdapters.setAnimatedVisibility((View) this.actionLayout, infoBarViewModelActionVisibleGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The listener reads the current view model at click time, so swapping models needs no
            // reattach.
            this.actionLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, infoBarViewModelActionTextGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewBindingAdapters.setAnimatedVisibility(this.tagLayout, infoBarViewModelActionTagVisibleGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // rightContainer visibility takes the barHidden value directly, with no inversion.
            ViewBindingAdapters.setAnimatedVisibility((View) this.rightContainer, infoBarViewModelBarHiddenGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.rightText, infoBarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            Converter.bindImageResId(this.mboundView10, infoBarViewModelIconCountGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // bottomContainer visibility follows shadowVisible directly.
            ViewBindingAdapters.setLayoutVisibility(this.bottomContainer, infoBarViewModelShadowVisibleGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.bottomText, infoBarViewModelBottomTextGet);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // infoBarViewModel
        CountBarViewModel infoBarViewModel = mInfoBarViewModel;
        // infoBarViewModel != null
        boolean infoBarViewModelJavaLangObjectNull = false;



        // A click with no info bar model set does nothing.
        infoBarViewModelJavaLangObjectNull = (infoBarViewModel) != (null);
        if (infoBarViewModelJavaLangObjectNull) {


            infoBarViewModel.onStickListClick();
        }
    }
}
