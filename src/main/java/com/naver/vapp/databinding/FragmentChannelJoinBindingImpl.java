package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel;

/**
 * Binds the channel join layout to a ChannelJoinViewModel: five LiveData values drive profile
 * image, loading and clear-button visibility, error text and a two-way nickname.
 */
public class FragmentChannelJoinBindingImpl extends FragmentChannelJoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Yo, 7);
        sViewsWithIds.put(R.id.xu, 11);
        sViewsWithIds.put(R.id.Kr, 9);
        sViewsWithIds.put(R.id.ND, 8);
        sViewsWithIds.put(R.id.Nr, 10);
        sViewsWithIds.put(R.id.un, 12);
        sViewsWithIds.put(R.id.EN, 6);
    }
    /**
     * Two-way path: each edit of editText is pushed into viewModel.nickname; with no view model or
     * no nickname LiveData the edit is dropped.
     */
    private InverseBindingListener editTextInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.nickname
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(editText);
            ChannelJoinViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.nickname
                MutableLiveData<String> viewModelNickname = viewModel.getNickName();

                if (viewModelNickname != null) {
                    viewModelNickname.setValue(callbackArg0);
                }
            }
        }
    };

    public FragmentChannelJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12; slots 0 to 5 are expression-tagged views, 6 to 12 come
        // from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChannelJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.clearBtn.setTag(null);
        this.editText.setTag(null);
        this.loadingLayout.setTag(null);
        this.profileIv.setTag(null);
        this.rootLayout.setTag(null);
        this.warnTv.setTag(null);
        setRootTag(root);
        // Sets the 0x40 flag; every mask below includes 0x40, so the first pass binds all views
        // and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // 142 is the generated id for viewModel; any other id returns false.
        if (142 == variableId) {
            setViewModel((ChannelJoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChannelJoinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileImageUri((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelClearBtnVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field ids follow the order of updateLiveDataRegistration calls: 0 profile image, 1
     * loading, 2 clear button, 3 error, 4 nickname.
     */
    private boolean onChangeViewModelProfileImageUri(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearBtnVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelClearBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelJoinViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileImageUriGetValue = null;
        java.lang.String viewModelNicknameGetValue = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        int loadingLayoutVisibility = 0;
        int clearBtnVisibility = 0;
        boolean warnTvVisible = false;

        // 0x7f covers all seven flags; the inner checks each test their own bit together with 0x20
        // (view model) and 0x40 (full rebind).
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> viewModelProfileImageUri = null;
                if (viewModel != null) {
                    // read viewModel.profileImageUrl
                    viewModelProfileImageUri = viewModel.getProfileImageUrl();
                }
                updateLiveDataRegistration(0, viewModelProfileImageUri);

                if (viewModelProfileImageUri != null) {
                    // read viewModel.profileImageUrl.getValue()
                    viewModelProfileImageUriGetValue = viewModelProfileImageUri.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> viewModelLoadingViewVisibility = null;
                if (viewModel != null) {
                    // read viewModel.loadingViewVisibility
                    viewModelLoadingViewVisibility = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelLoadingViewVisibility);

                // A null LiveData or null value unboxes to false, giving GONE.
                boolean loadingViewVisible = ViewDataBinding.safeUnbox(viewModelLoadingViewVisibility != null ? viewModelLoadingViewVisibility.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    // Bits 0x200/0x400 record which branch was taken; no later check reads them.
                    dirtyFlags |= loadingViewVisible ? 0x400L : 0x200L;
                }
                loadingLayoutVisibility = loadingViewVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> viewModelClearBtnVisibility = null;
                if (viewModel != null) {
                    // read viewModel.clearBtnVisibility
                    viewModelClearBtnVisibility = viewModel.getClearBtnVisibility();
                }
                updateLiveDataRegistration(2, viewModelClearBtnVisibility);

                // As with loading, a missing value leaves the clear button GONE.
                boolean clearBtnVisible = ViewDataBinding.safeUnbox(viewModelClearBtnVisibility != null ? viewModelClearBtnVisibility.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= clearBtnVisible ? 0x100L : 0x80L;
                }
                clearBtnVisibility = clearBtnVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelErrorMessage = null;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(3, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }

                // read !(viewModel.errorMessage.getValue() != null ? viewModel.errorMessage.getValue().isEmpty() : false)
                warnTvVisible = !((viewModelErrorMessageGetValue != null ? viewModelErrorMessageGetValue.isEmpty() : false));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<String> viewModelNickname = null;
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickName();
                }
                updateLiveDataRegistration(4, viewModelNickname);

                if (viewModelNickname != null) {
                    // read viewModel.nickname.getValue()
                    viewModelNicknameGetValue = viewModelNickname.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.clearBtn.setVisibility(clearBtnVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Pushing the nickname into the EditText fires the inverse listener, which writes the
            // same value back to the LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The text watcher is attached only on the full rebind; re-adding it on every pass
            // would stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextInverseListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.loadingLayout.setVisibility(loadingLayoutVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileIv, viewModelProfileImageUriGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warnTv, viewModelErrorMessageGetValue);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.warnTv, warnTvVisible);
        }
    }

    /**
     * All bits set at construction so a pending rebind is reported before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileImageUrl
        flag 1 (0x2L): viewModel.loadingViewVisibility
        flag 2 (0x4L): viewModel.clearBtnVisibility
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.nickname
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
