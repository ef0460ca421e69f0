package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds the post screen's title bar to a PostViewModel. Dirty bits: 0x1 title padding, 0x2 channel
 * image URL and 0x4 go-to-channel visibility are the three LiveData slots. 0x8 is the view model
 * itself and 0x10 a full invalidation.
 */
public class FragmentPostBindingImpl extends FragmentPostBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array. Slots 0 to 4 are the tagged root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title_bar, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.img_more, 7);
        sViewsWithIds.put(R.id.contents_view, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.top_shadow, 10);
        sViewsWithIds.put(R.id.layout_comment, 11);
        sViewsWithIds.put(R.id.layout, 12);
        sViewsWithIds.put(R.id.exception_layout, 13);
        sViewsWithIds.put(R.id.title_bar_shadow, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length, one past the highest slot used (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed through onFieldChange. Each cast must match
        // the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.naver.vapp.base.widget.vfan.MessageWriteView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[14]
            );
        // The tags only served to locate these views while mapping bindings; they are cleared once
        // the views are captured.
        this.appBarGoToChannel.setTag(null);
        this.appBarGoToChannelContainer.setTag(null);
        this.appBarSubtitle.setTag(null);
        this.appBarTitle.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind. Until then mDirtyFlags starts at -1, which
        // hasPendingBindings also reports as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x10 alone matches every mask in executeBindings, so
                // all values are reread and the click listener is set again.
                mDirtyFlags = 0x10L;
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
        // Only variable id BR.postViewModel is accepted. Returning false tells the caller the variable does not
        // belong to this layout.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.post.base.PostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.post.base.PostViewModel PostViewModel) {
        this.mViewModel = PostViewModel;
        synchronized(this) {
            // 0x8 is in every read mask, so swapping the view model rereads and re-registers all
            // three LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. The casts hold
        // only while those slot numbers match the cases here.
        switch (localFieldId) {
            case 0 :
                return onTitlePaddingHorizontalChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChannelImageUrlChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onShowGoToChannelChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitlePaddingHorizontalChanged(
        androidx.lifecycle.LiveData<java.lang.Integer> PostViewModelTitlePaddingHorizontal, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed; other ids are ignored. Returning true asks
            // for a rebind.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChannelImageUrlChanged(
        androidx.lifecycle.LiveData<java.lang.String> PostViewModelChannelImageUrl, int fieldId) {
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
    private boolean onShowGoToChannelChanged(
        androidx.lifecycle.LiveData<java.lang.Boolean> PostViewModelShowGoToChannel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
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
            // Flags are taken and cleared under the lock. A change that lands during binding then
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int postViewModelTitlePaddingHorizontalGet = 0;
        androidx.lifecycle.LiveData<java.lang.String> postViewModelChannelImageUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> postViewModelShowGoToChannel = null;
        boolean postViewModelShowGoToChannelGet = false;
        com.naver.vapp.ui.post.base.PostViewModel postViewModel = mViewModel;
        java.lang.String postViewModelChannelImageUrlGet = null;
        java.lang.Integer postViewModelTitlePaddingHorizontal = null;
        androidx.lifecycle.LiveData<java.lang.Integer> postViewModelTitlePaddingHorizontal1 = null;
        java.lang.Boolean postViewModelShowGoToChannelGet1 = null;

        // 0x1f is the union of all bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = full invalidation | view model | padding slot. With a null view model the
            // slot is registered with null, and safeUnbox turns the missing Integer into 0
            // padding.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read postViewModel != null ? postViewModel.getTitlePaddingHorizontal() : null
                    postViewModelTitlePaddingHorizontal1 = ((postViewModel) != null) ? postViewModel.getTitlePaddingHorizontal() : null;
                    // track postViewModel.getTitlePaddingHorizontal()
                    updateLiveDataRegistration(0, postViewModelTitlePaddingHorizontal1);
                    // read postViewModel.getTitlePaddingHorizontal().getValue()
                    postViewModelTitlePaddingHorizontal = ((postViewModelTitlePaddingHorizontal1) != null) ? postViewModelTitlePaddingHorizontal1.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(postViewModel.getTitlePaddingHorizontal().getValue())
                postViewModelTitlePaddingHorizontalGet = androidx.databinding.ViewDataBinding.safeUnbox(postViewModelTitlePaddingHorizontal);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read postViewModel != null ? postViewModel.getChannelImageUrl() : null
                    postViewModelChannelImageUrl = ((postViewModel) != null) ? postViewModel.getChannelImageUrl() : null;
                    // track postViewModel.getChannelImageUrl()
                    updateLiveDataRegistration(1, postViewModelChannelImageUrl);


                    // read postViewModel.getChannelImageUrl().getValue()
                    postViewModelChannelImageUrlGet = ((postViewModelChannelImageUrl) != null) ? postViewModelChannelImageUrl.getValue() : null;
            }
            // 0x1c does the same for visibility; a null or unset Boolean unboxes to false.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read postViewModel != null ? postViewModel.getShowGoToChannel() : null
                    postViewModelShowGoToChannel = ((postViewModel) != null) ? postViewModel.getShowGoToChannel() : null;
                    // track postViewModel.getShowGoToChannel()
                    updateLiveDataRegistration(2, postViewModelShowGoToChannel);
                    // read postViewModel.getShowGoToChannel().getValue()
                    postViewModelShowGoToChannelGet1 = ((postViewModelShowGoToChannel) != null) ? postViewModelShowGoToChannel.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(postViewModel.getShowGoToChannel().getValue())
                postViewModelShowGoToChannelGet = androidx.databinding.ViewDataBinding.safeUnbox(postViewModelShowGoToChannelGet1);
            }
        }
        // The writes reuse the read masks, so each local is only used in a pass that filled it.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.appBarGoToChannel, postViewModelChannelImageUrlGet);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.appBarGoToChannelContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.appBarGoToChannelContainer, postViewModelShowGoToChannelGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.appBarSubtitle, postViewModelTitlePaddingHorizontalGet);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.appBarSubtitle, postViewModelTitlePaddingHorizontalGet);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.appBarTitle, postViewModelTitlePaddingHorizontalGet);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.appBarTitle, postViewModelTitlePaddingHorizontalGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // postViewModel
        com.naver.vapp.ui.post.base.PostViewModel postViewModel = mViewModel;
        // postViewModel != null
        boolean postViewModelJavaLangObjectNull = false;



        // The field is copied to a local once, so a concurrent setter cannot null it between the
        // check and the call. With no view model the click is ignored.
        postViewModelJavaLangObjectNull = (postViewModel) != null;
        if (postViewModelJavaLangObjectNull) {




            postViewModel.goToChannel();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
