package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the playback "more" popup layout. Each bit of mDirtyFlags marks one input that
 * changed, and executeBindings only touches the views whose bits are set.
 */
public class FragmentPlaybackMoreBindingImpl extends FragmentPlaybackMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression. Each id maps to its slot in the
        // bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    /**
     * Starts with every bit set so that nothing is treated as clean before invalidateAll runs from
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    public FragmentPlaybackMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, slots 0 through 7. Slots 0 to 4 are the bound
        // views and slots 5 to 7 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields that can be registered (title, channelName and
        // profileImageUrl), matching local field ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (tv.vlive.ui.widget.ProfileImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that the layout used to find these views, so the tags are no longer used
        // for that after mapping.
        this.profileImage.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.actionBox.setTag(null);
        this.closeText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first executeBindings pushes every value,
        // including the fixed mute setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set. Every check in executeBindings masks against 0x40, so this one
                // bit is enough to redo everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the bits set by a variable setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids are the generated BR constants. Id BR.windowInsetsInfo is accepted but only stored,
        // because no dirty bit or view update depends on it here.
        if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((tv.vlive.ui.binding.BindingAdapters.WindowInsetsInfo) variable);
        }
        else if (com.naver.vapp.BR.lifecycle == variableId) {
            setLifecycle((com.navercorp.vlive.uisupport.base.RxLifecycle) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.playback.component.MorePopupFragment.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // A false result tells the caller this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setWindowInsetsInfo(@Nullable tv.vlive.ui.binding.BindingAdapters.WindowInsetsInfo WindowInsetsInfo) {
        this.mWindowInsetsInfo = WindowInsetsInfo;
    }

    @Override
    public void setLifecycle(@Nullable com.navercorp.vlive.uisupport.base.RxLifecycle Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // A lifecycle change only reruns the window-insets adapter (mask 0x50).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.lifecycle);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.playback.component.MorePopupFragment.MoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of the 0x61, 0x62 and 0x64 masks, so a new view model rereads all three
            // fields and moves their registrations to the new observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProfileImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the whole observable changed. Other property ids are ignored and do not
        // trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelName(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero while the lock is held, so a change that arrives
            // during binding sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.navercorp.vlive.uisupport.base.RxLifecycle lifecycle = mLifecycle;
        java.lang.String viewModelChannelName = null;
        java.lang.String viewModelProfileImageUrl = null;
        tv.vlive.ui.playback.component.MorePopupFragment.MoreViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChannelName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileImageUrl1 = null;

        // 0x67 is the union of the three field bits, the view-model bit and the invalidate bit.
        // Skipping this block when only the lifecycle changed avoids rereading the view model.
        if ((dirtyFlags & 0x67L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.title;
                    }
                    // Called even when the observable is null, so a listener left from an earlier
                    // view model is dropped.
                    updateRegistration(0, viewModelTitle1);

                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelName
                        viewModelChannelName1 = viewModel.channelName;
                    }
                    updateRegistration(1, viewModelChannelName1);

                    if (viewModelChannelName1 != null) {
                        // read viewModel.channelName.get()
                        viewModelChannelName = viewModelChannelName1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImageUrl
                        viewModelProfileImageUrl1 = viewModel.profileImageUrl;
                    }
                    updateRegistration(2, viewModelProfileImageUrl1);

                    if (viewModelProfileImageUrl1 != null) {
                        // read viewModel.profileImageUrl.get()
                        viewModelProfileImageUrl = viewModelProfileImageUrl1.get();
                    }
            }
        }
        // A null view model leaves the URL null, and null is passed on to the image adapter.
        if ((dirtyFlags & 0x64L) != 0) {

            tv.vlive.ui.widget.ProfileImageView.bindImageUrl(this.profileImage, viewModelProfileImageUrl);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // titleText shows channelName, not title. title goes to closeText further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelChannelName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This depends only on the invalidate bit, so it runs once per full rebind.
            tv.vlive.ui.binding.ViewBindingAdapters.setMute(this.actionBox, true);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Mask 0x50 reruns this on a lifecycle change or on a full rebind. The 1 is passed
            // unchanged to the adapter.
            tv.vlive.ui.binding.BindingAdapters.setApplyWindowInsetsWithLifecycle(this.actionBox, 1, lifecycle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeText, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.channelName
        flag 2 (0x4L): viewModel.profileImageUrl
        flag 4 (0x10L): lifecycle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
