package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class FragmentWelcomekitInputBindingImpl extends FragmentWelcomekitInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are id-mapped, while 1 to 4 are views with expressions, found through their
        // tags; 9 slots are needed in total.
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.cancel_btn, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.front_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWelcomekitInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomekitInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1: slot 0 observes the loading LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on expression views so they are not bound a second time.
        this.appBarSubtitle.setTag(null);
        this.confirmBtn.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit; it falls inside both the 0x6 and 0x7 masks, so every
                // setter runs.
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
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x2 bit drives the text updates and also the loading re-registration, since both
            // masks include it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading LiveData, is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLoadingViewVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    private boolean onChangeViewModelLoadingViewVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingViewVisibility, int fieldId) {
        // fieldId 0 means the whole value changed; only that marks bit 0x1 and triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelLoadingViewVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String confirmButtonAndroidStringRStringTxtSaveConfirmButtonAndroidStringRStringTxtConfirm = null;
        java.lang.String viewModelChannelName = null;
        java.lang.String titleTextAndroidStringRStringTitleInputUrl = null;
        boolean viewModelIsModifyMode = false;

        // Takes the flags and clears them under the lock, so changes made during the pass mark a
        // fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingViewVisibility = null;
        java.lang.Boolean viewModelLoadingViewVisibilityViewModelLoadingViewVisibilityGet = null;

        // Any of loading (0x1), viewModel (0x2) or all (0x4) requires recomputing the values.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // When the view model is null, the channel name stays null and modify mode stays
                // false, so the confirm and title texts are used.
                if (viewModel != null) {
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.getChannelName();
                    // read viewModel.getModifyMode()
                    viewModelIsModifyMode = viewModel.getModifyMode();
                }
                    // These branch bits are only recorded locally; none of the setters below reads
                    // them.
                    if(viewModelIsModifyMode) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }

                        confirmButtonAndroidStringRStringTxtSaveConfirmButtonAndroidStringRStringTxtConfirm = viewModelIsModifyMode ? confirmBtn.getResources().getString(com.naver.vapp.R.string.txt_save) : confirmBtn.getResources().getString(com.naver.vapp.R.string.txt_confirm);
                        // In modify mode the title shows modify_address; otherwise it shows
                        // title_input_url.
                        titleTextAndroidStringRStringTitleInputUrl = viewModelIsModifyMode ? titleText.getResources().getString(com.naver.vapp.R.string.modify_address) : titleText.getResources().getString(com.naver.vapp.R.string.title_input_url);
            }



                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoadingViewVisibility = viewModel.getLoading();
                }
                // Moves the slot 0 observer to the current LiveData, or removes it when the value
                // is null.
                updateLiveDataRegistration(0, viewModelLoadingViewVisibility);


                if (viewModelLoadingViewVisibility != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingViewVisibilityViewModelLoadingViewVisibilityGet = viewModelLoadingViewVisibility.getValue();
                }
                // read viewModel.getLoading().getValue() ?   View.VISIBLE : View.GONE
                viewModelLoadingViewVisibilityViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelLoadingViewVisibilityViewModelLoadingViewVisibilityGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x7L) != 0) {
                if(ViewDataBinding.safeUnbox(viewModelLoadingViewVisibilityViewModelLoadingViewVisibilityGet)) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Texts are only rewritten when the view model or everything changed, not on loading
        // ticks.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarSubtitle, viewModelChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmBtn, confirmButtonAndroidStringRStringTxtSaveConfirmButtonAndroidStringRStringTxtConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringRStringTitleInputUrl);
        }
        // Visibility is applied on every pass, since the mask includes all three source bits.
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingView.setVisibility(viewModelLoadingViewVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
        flag 3 (0x8L), flag 7 (0x80L): viewModel.getModifyMode() false
        flag 4 (0x10L), flag 8 (0x100L): viewModel.getModifyMode() true
        flag 5 (0x20L): viewModel.getLoading().getValue() false
        flag 6 (0x40L): viewModel.getLoading().getValue() true
    flag mapping end*/
}
