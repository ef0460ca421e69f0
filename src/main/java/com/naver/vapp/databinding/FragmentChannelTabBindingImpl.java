package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.channeltab.ChannelTabViewModel;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel;
import com.xwray.groupie.Group;

import java.util.List;

/**
 * Binds the channel tab layout: a board drawer view model feeds the drawer and chat list, and a
 * channel tab view model drives the click-off layer visibility.
 */
public class FragmentChannelTabBindingImpl extends FragmentChannelTabBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots: index 0 is the root, 1 to 4 are tagged views, 5 is the included
        // coachmark binding, and 6 to 16 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The coachmark layout is included under the view at index 0, and its binding goes into
        // slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"view_board_coachmark"},
            new int[] {5},
            new int[] {R.layout.view_board_coachmark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_list_click_off_layer, 6);
        sViewsWithIds.put(R.id.channel_profile, 7);
        sViewsWithIds.put(R.id.channel_nav_bottom_menu_bar, 8);
        sViewsWithIds.put(R.id.menu_bar_drawer_layout, 9);
        sViewsWithIds.put(R.id.message_box_open, 10);
        sViewsWithIds.put(R.id.button_channel, 11);
        sViewsWithIds.put(R.id.red_dot_imageview, 12);
        sViewsWithIds.put(R.id.channel_post_btn_container, 13);
        sViewsWithIds.put(R.id.channel_post_btn, 14);
        sViewsWithIds.put(R.id.channel_post_write, 15);
        sViewsWithIds.put(R.id.channel_chat_appear, 16);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentChannelTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentChannelTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the coachmark binding, 1 is the drawer items
        // LiveData, and 2 is the loading visibility LiveData. Each cast index must match the slot
        // numbers set in the static block.
        super(bindingComponent, root, 3
            , (com.naver.vapp.databinding.ViewBoardCoachmarkBinding) bindings[5]
            , (com.naver.vapp.base.widget.BottomMenuView) bindings[8]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[12]
            , (com.naver.vapp.base.widget.ChatBubbleNotiView) bindings[9]
            );
        // Registers the included binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.boardCoachMark);
        this.container.setTag(null);
        this.drawer.setTag(null);
        this.drawerHome.setTag(null);
        this.loadingLayout.setTag(null);
        this.rvBoardList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // runBindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with the all-bindings flag. 0x20 is part of every
                // mask in executeBindings, so every step runs.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        boardCoachMark.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included coachmark counts as pending here too.
        if (boardCoachMark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.boardDrawerViewModel or 142 returns false, and nothing is stored.
        if (com.naver.vapp.BR.boardDrawerViewModel == variableId) {
            setBoardDrawerViewModel((com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.ChannelTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardDrawerViewModel(@Nullable BoardDrawerViewModel drawerViewModel) {
        // Setting the view model marks it dirty, but the observed LiveData is only swapped on the
        // next executeBindings.
        this.mBoardDrawerViewModel = drawerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.boardDrawerViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChannelTabViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so its LiveData observers follow the same
        // lifecycle.
        boardCoachMark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBoardCoachmarkChanged((com.naver.vapp.databinding.ViewBoardCoachmarkBinding) object, fieldId);
            case 1 :
                return onGroupsChanged((androidx.lifecycle.LiveData<java.util.List<com.xwray.groupie.Group>>) object, fieldId);
            case 2 :
                return onLoadingVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onBoardCoachmarkChanged(com.naver.vapp.databinding.ViewBoardCoachmarkBinding boardCoachMark, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the flag. Other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGroupsChanged(androidx.lifecycle.LiveData<java.util.List<com.xwray.groupie.Group>> drawerViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so changes made during this pass queue a new
        // pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoardDrawerViewModel boardDrawerViewModel = mBoardDrawerViewModel;
        ChannelTabViewModel viewModel = mViewModel;
        List<Group> groups = null;
        int loadingVisibility = View.VISIBLE;

        // 0x2a = items changed (0x2) | drawer view model replaced (0x8) | invalidate all (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {
            LiveData<List<Group>> groupsData = null;
            if (boardDrawerViewModel != null) {
                groupsData = boardDrawerViewModel.getGroups();
            }
            // Moves the observer from the old items LiveData to the new one. A null value removes
            // the observation.
            updateLiveDataRegistration(1, groupsData);
            if (groupsData != null) {
                groups = groupsData.getValue();
            }
        }
        // 0x34 = loading value changed (0x4) | view model replaced (0x10) | invalidate all (0x20).
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<Boolean> loadingData = null;
            if (viewModel != null) {
                loadingData = viewModel.getLoading();
            }
            updateLiveDataRegistration(2, loadingData);
            // A null view model, LiveData or value unboxes to false, so the layer becomes GONE.
            boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            // Records the branch taken in flags 0x80 and 0x40. Nothing in this method reads them
            // again.
            dirtyFlags |= loading ? 0x80L : 0x40L;
            if (!loading) {
                loadingVisibility = View.GONE;
            }
        }
        // Runs only when the drawer view model itself is replaced or everything is invalidated,
        // not when its items change.
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setDrawerListener(this.drawer, boardDrawerViewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener never changes, so it is attached only on a full invalidate.
            this.drawerHome.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.setItems(this.rvBoardList, groups);
        }
        // The included binding runs its own pending work after this layout's views are updated.
        executeBindingsOn(boardCoachMark);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel viewModel = mBoardDrawerViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read into a local once, so a concurrent setter cannot null it between the
        // check and the call. Clicks are ignored while no drawer view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.emitReload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boardCoachMark
        flag 1 (0x2L): boardDrawerViewModel.items
        flag 2 (0x4L): viewModel.loadingViewVisibility
        flag 3 (0x8L): boardDrawerViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all bindings (invalidateAll)
        flag 6 (0x40L): loading view hidden
        flag 7 (0x80L): loading view shown
    flag mapping end*/
}
