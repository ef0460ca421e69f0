package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Dirty bits: 0x1 channel image URL, 0x2 go-to-channel visibility, 0x4 view model, 0x8 full
 * invalidation. One image view carries the click, the visibility and the image.
 */
public class FragmentPostEntryBindingImpl extends FragmentPostEntryBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are the tagged root and the go-to-channel image; the rest are id-only
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title_bar, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.img_more, 4);
        sViewsWithIds.put(R.id.app_bar_title, 5);
        sViewsWithIds.put(R.id.app_bar_subtitle, 6);
        sViewsWithIds.put(R.id.exception_layout, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
        sViewsWithIds.put(R.id.title_bar_shadow, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentPostEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, numbered 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPostEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots. Title and subtitle come from slots 5 and 6, so their ids must stay in
        // the map above.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.appBarGoToChannel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 flags with a single full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches 0xd, 0xe and 0xf, so everything is reread.
                mDirtyFlags = 0x8L;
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
        // Only id 142 is accepted, the same id the other post bindings use for their view model;
        // any other id returns false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.post.common.PostEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.post.common.PostEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Casts to MutableLiveData. Slots 0 and 1 must hold what getChannelImageUrl and
                // getShowGoToChannel return.
                return onChannelImageUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onShowGoToChannelChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChannelImageUrlChanged(
        androidx.lifecycle.MutableLiveData<java.lang.String> PostEntryViewModelChannelImageUrl, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole value, marks the slot dirty.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowGoToChannelChanged(
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PostEntryViewModelShowGoToChannel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> postEntryViewModelChannelImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> postEntryViewModelShowGoToChannel = null;
        boolean postEntryViewModelShowGoToChannelGet = false;
        com.naver.vapp.ui.post.common.PostEntryViewModel viewModel = mViewModel;
        java.lang.String postEntryViewModelChannelImageUrlGet = null;
        java.lang.Boolean postEntryViewModelShowGoToChannelGet1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = full | view model | image URL. A null view model or URL leaves the string null
            // for the image adapter.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.getChannelImageUrl() : null
                    postEntryViewModelChannelImageUrl = ((viewModel) != null) ? viewModel.getChannelImageUrl() : null;
                    // track viewModel.getChannelImageUrl()
                    updateLiveDataRegistration(0, postEntryViewModelChannelImageUrl);


                    // read viewModel.getChannelImageUrl().getValue()
                    postEntryViewModelChannelImageUrlGet = ((postEntryViewModelChannelImageUrl) != null) ? postEntryViewModelChannelImageUrl.getValue() : null;
            }
            // 0xe = full | view model | visibility; a missing Boolean unboxes to false.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel != null ? viewModel.getShowGoToChannel() : null
                    postEntryViewModelShowGoToChannel = ((viewModel) != null) ? viewModel.getShowGoToChannel() : null;
                    // track viewModel.getShowGoToChannel()
                    updateLiveDataRegistration(1, postEntryViewModelShowGoToChannel);
                    // read viewModel.getShowGoToChannel().getValue()
                    postEntryViewModelShowGoToChannelGet1 = ((postEntryViewModelShowGoToChannel) != null) ? postEntryViewModelShowGoToChannel.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowGoToChannel().getValue())
                postEntryViewModelShowGoToChannelGet = androidx.databinding.ViewDataBinding.safeUnbox(postEntryViewModelShowGoToChannelGet1);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation, since mCallback4 never changes.
            this.appBarGoToChannel.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.appBarGoToChannel, postEntryViewModelShowGoToChannelGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Requests the SMALL_SQUARE image type by name with the RoundedCorner transform. It
            // runs after setVisible in the same pass.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.appBarGoToChannel, postEntryViewModelChannelImageUrlGet, com.naver.vapp.base.util.ImageUtil.ImageType.SMALL_SQUARE.name(), com.naver.vapp.base.ImageTransform.RoundedCorner);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.naver.vapp.ui.post.common.PostEntryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy avoids a race with setViewModel. With a null view model the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {




            viewModel.fireClickEvent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
