package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the board fragment layout to a BoardViewModel and a BoardDrawerViewModel, and routes the
 * back and drawer clicks to them through numbered callbacks.
 */
public class FragmentBoardBindingImpl extends FragmentBoardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value for each id is its slot in the bindings array; slots 8 to 10 are views reached
        // by id with no binding expression.
        sViewsWithIds.put(R.id.FY, 8);
        sViewsWithIds.put(R.id.NM, 9);
        sViewsWithIds.put(R.id.Lk, 10);
    }
    // views
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the count of binding slots, 0 to 10, and must cover the highest index used in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }
    private FragmentBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds viewModel.refreshing, matching
        // onFieldChange and updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (com.naver.vapp.base.widget.ChannelHomeCoverImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                );
        // Clearing the tags that mapBindings relied on keeps these views from being taken for
        // binding roots later.
        this.backButton.setTag(null);
        this.coverImage.setTag(null);
        this.drawerButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.boardTitle.setTag(null);
        this.channelName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ids 1 and 2 must match the cases in _internalCallbackOnClick; 1 is the back button and 2
        // the drawer button.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "set once" bit for click listeners and clipping; assigning rather
                // than OR-ing leaves the variable bits clear, yet the 0xd and 0xc masks in
                // executeBindings still include 0x8, so every bound view is refreshed.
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
        // BR.drawerViewModel and BR.viewModel are the generated ids for drawerViewModel and viewModel and must match the ids
        // passed to notifyPropertyChanged.
        if (com.naver.vapp.BR.drawerViewModel == variableId) {
            setDrawerViewModel((com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel) variable);
        }
        else {
            // An unknown id leaves this binding unchanged and reports false so the caller can tell
            // it was not consumed.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed; it falls in both the 0xc and 0xd masks, so
            // texts, cover, background and refreshing state are all re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDrawerViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel DrawerViewModel) {
        this.mDrawerViewModel = DrawerViewModel;
        synchronized(this) {
            // Bit 0x2 is set, but no mask in executeBindings tests it; the drawer model is read
            // only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.drawerViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the refreshing LiveData registered in executeBindings.
                return onRefreshingChanged((com.naver.vapp.base.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshingChanged(com.naver.vapp.base.util.SingleLiveEvent<java.lang.Boolean> RefreshingChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 alone falls only in the 0xd mask, so a refreshing change re-reads
                    // only the refreshing state and skips the texts and images.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onBackClick()
        boolean viewModelOnBackClickJavaLangObjectNull = false;
        // drawerViewModel.onDrawerButtonClick()
        boolean drawerViewModelOnOpenDrawerJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel viewModel = mViewModel;
        // drawerViewModel
        com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel drawerViewModel = mDrawerViewModel;

        // A click whose view model is still null is dropped with no error.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelOnBackClickJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOnBackClickJavaLangObjectNull) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                // drawerViewModel != null
                drawerViewModelOnOpenDrawerJavaLangObjectNull = (drawerViewModel) != (null);
                if (drawerViewModelOnOpenDrawerJavaLangObjectNull) {
                    drawerViewModel.onDrawerButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change that arrives during binding
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleUserName = null;
        java.lang.String titleBoardTitle = null;
        // viewModel.getChannelCoverImage()
        java.lang.String viewModelGetCoverImage = null;
        // viewModel.getBackgroundColor()
        int viewModelGetBackGroundColor = 0;
        // viewModel
        com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel viewModel = mViewModel;
        // viewModel.refreshing
        LiveData<java.lang.Boolean> viewModelRefreshing = null;
        boolean refreshing = false;

        // 0xd is 0x1 | 0x4 | 0x8: a refreshing change, a new view model, or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.userName
                    titleUserName = viewModel.getChannelName();
                    // read viewModel.boardTitle
                    titleBoardTitle = viewModel.getTitle();
                    // read viewModel.coverImage
                    viewModelGetCoverImage = viewModel.getChannelCoverImage();
                    // read viewModel.backGroundColor
                    viewModelGetBackGroundColor = viewModel.getBackgroundColor();
                }

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getLoadingEvent();
                }
                // This runs even when viewModel is null, so a previously observed LiveData gets
                // unregistered rather than left attached.
                updateLiveDataRegistration(0, viewModelRefreshing);

                // A null LiveData or null value unboxes to false, so the spinner stops.
                refreshing = safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are attached once rather than on
        // every pass.
        if ((dirtyFlags & 0x8L) != 0) {
            // backButton.setOnClickListener
            this.backButton.setOnClickListener(mCallback1);
            // drawerButton.setOnClickListener
            this.drawerButton.setOnClickListener(mCallback2);
            // api target 21 && swipeRefreshLayout.setClipToOutline
            if (getBuildSdkInt() >= 21) {
                this.swipeRefreshLayout.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null view model these get null texts, a null URL and color 0, and the refresh
            // listener is cleared.
            Converter.bindImageUrlType(this.coverImage, viewModelGetCoverImage, "w720");
            // mboundView2.setBackground(viewModelGetBackGroundColor)
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(viewModelGetBackGroundColor));
            this.swipeRefreshLayout.setOnRefreshListener(viewModel);
            TextViewBindingAdapter.setText(this.boardTitle, titleBoardTitle);
            TextViewBindingAdapter.setText(this.channelName, titleUserName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
