package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FanshipTabLayout;
import com.naver.vapp.base.widget.PagesDotView;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel;
import com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon;

/**
 * Binding for the celeb store screen; only the two subtitle TextViews are driven by data, and
 * every other view is exposed as a plain reference.
 */
public class FragmentCelebStoreNewBindingImpl extends FragmentCelebStoreNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; slots 0 to 2 are left for views found by
        // tag, so the ids start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.R4, 3);
        sViewsWithIds.put(R.id.N9, 4);
        sViewsWithIds.put(R.id.h00, 5);
        sViewsWithIds.put(R.id.i00, 6);
        sViewsWithIds.put(R.id.I50, 7);
        sViewsWithIds.put(R.id.iv, 8);
        sViewsWithIds.put(R.id.T6, 9);
        sViewsWithIds.put(R.id.U6, 10);
        sViewsWithIds.put(R.id.C00, 11);
        sViewsWithIds.put(R.id.D00, 12);
        sViewsWithIds.put(R.id.R7, 13);
        sViewsWithIds.put(R.id.S7, 14);
        sViewsWithIds.put(R.id.L6, 15);
        sViewsWithIds.put(R.id.M6, 16);
        sViewsWithIds.put(R.id.s6, 17);
        sViewsWithIds.put(R.id.Jf, 18);
        sViewsWithIds.put(R.id.JK, 19);
        sViewsWithIds.put(R.id.qv, 20);
        sViewsWithIds.put(R.id.g10, 21);
        sViewsWithIds.put(R.id.D9, 22);
        sViewsWithIds.put(R.id.zl, 23);
        sViewsWithIds.put(R.id.lS, 24);
        sViewsWithIds.put(R.id.Ix, 25);
    }

    private long mDirtyFlags = -1L;

    public FragmentCelebStoreNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots are the largest index used below, 25, plus one; adding a view with an id
        // means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentCelebStoreNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only channelName is observed, as field
        // 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (Group) bindings[17]
            , (StoreChannelIcon) bindings[15]
            , (StoreChannelIcon) bindings[16]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (PagesDotView) bindings[4]
            , (RecyclerView) bindings[22]
            , (Group) bindings[18]
            , (FanshipTabLayout) bindings[23]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[8]
            , (FrameLayout) bindings[20]
            , (ProgressBar) bindings[25]
            , (SwipeRefreshLayout) bindings[19]
            , (FrameLayout) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[7]
            );
        // Tags are cleared once mapBindings has located the views, so they are not taken for
        // binding tags later.
        this.layoutCelebStore.setTag(null);
        this.tvCelebStoreSubTitle.setTag(null);
        this.tvCelebStoreSubTitleDark.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the subtitles are filled in even if the view model is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "bind everything"; bit 0x1 is channelName changing and 0x2 is the
                // view model being replaced.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.celebStoreViewModel is the generated id for the view-model variable; any other id is refused by
        // returning false.
        if (com.naver.vapp.BR.celebStoreViewModel == variableId) {
            setCelebStoreViewModel((CelebStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCelebStoreViewModel(@Nullable CelebStoreViewModel CelebStoreViewModel) {
        this.mCelebStoreViewModel = CelebStoreViewModel;
        synchronized(this) {
            // Sets only the view-model bit, which the 0x7 mask below still catches, so both
            // subtitles rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.celebStoreViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the channelName LiveData registered in executeBindings; no other
                // local field exists.
                return onChangeViewModelChannelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelChannelName, int fieldId) {
        // fieldId 0 is a change to the LiveData value itself; anything else is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChannelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelChannelName = null;
        com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel celebStoreViewModel = mCelebStoreViewModel;

        // 0x7 covers all three bits, so any change rereads the name.
        if ((dirtyFlags & 0x7L) != 0) {

                if (celebStoreViewModel != null) {
                    // read viewModel.channelName
                    viewModelChannelName = celebStoreViewModel.getChannelName();
                }
                // Called even with null: it drops the observer on a previous LiveData when the
                // view model goes away.
                updateLiveDataRegistration(0, viewModelChannelName);

                if (viewModelChannelName != null) {
                    // read viewModel.channelName.getValue()
                    viewModelChannelNameGetValue = viewModelChannelName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value yet, both subtitles are set to null text, which
            // clears them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCelebStoreSubTitle, viewModelChannelNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCelebStoreSubTitleDark, viewModelChannelNameGetValue);
        }
    }
}
