package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.LayoutCoordinatorLayout;
import com.naver.vapp.ui.widget.LayoutFrameLayout;
import com.naver.vapp.ui.widget.NoSwipeViewPager;

import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.channelhome.ChannelHomeViewModel;

/**
 * Binding for the channel home layout: two observable fields (follow state in slot 0, expanded in
 * slot 1) plus the view model variable drive colors, icons and visibility.
 */
public class ChhomeFragmentBindingImpl extends ChhomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Maps view ids to binding array slots 12 to 29; slots 0 to 11 are bound views found
        // through their tags, so 30 slots in all.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.home_layout, 12);
        viewIds.put(R.id.collapsing_toolbar_layout, 13);
        viewIds.put(R.id.header_container, 14);
        viewIds.put(R.id.toolbar, 15);
        viewIds.put(R.id.back_button, 16);
        viewIds.put(R.id.more_button, 17);
        viewIds.put(R.id.chat_button, 18);
        viewIds.put(R.id.search_button, 19);
        viewIds.put(R.id.upcoming_button, 20);
        viewIds.put(R.id.view_pager, 21);
        viewIds.put(R.id.coach_layout, 22);
        viewIds.put(R.id.search_dummy_button, 23);
        viewIds.put(R.id.coach_content_layout, 24);
        viewIds.put(R.id.coach_content_box_layout, 25);
        viewIds.put(R.id.coach_close_image_view, 26);
        viewIds.put(R.id.triangle, 27);
        viewIds.put(R.id.write_button, 28);
        viewIds.put(R.id.write_image, 29);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;

    public ChhomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 must cover every slot index used below, 0 through 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewIds));
    }
    private ChhomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[2]
            , (AlphaPressedFrameLayout) bindings[16]
            , (ImageView) bindings[4]
            , (AlphaPressedFrameLayout) bindings[18]
            , (AlphaPressedImageView) bindings[26]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[22]
            , (CollapsingToolbarLayout) bindings[13]
            , (LayoutCoordinatorLayout) bindings[1]
            , (FrameLayout) bindings[14]
            , (LayoutFrameLayout) bindings[12]
            , (AlphaPressedFrameLayout) bindings[17]
            , (View) bindings[7]
            , (View) bindings[10]
            , (AlphaPressedFrameLayout) bindings[19]
            , (AlphaPressedFrameLayout) bindings[23]
            , (TabLayout) bindings[11]
            , (Toolbar) bindings[15]
            , (View) bindings[27]
            , (AlphaPressedFrameLayout) bindings[20]
            , (NoSwipeViewPager) bindings[21]
            , (AlphaPressedFrameLayout) bindings[28]
            , (ImageView) bindings[29]
            );
        // Clearing the tags marks these views as bound, so their binding tags do not leak into app
        // code.
        this.appBarLayout.setTag(null);
        this.imageViewC.setTag(null);
        this.layoutCoordinatorLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.viewN.setTag(null);
        this.viewO.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; it overlaps every mask in executeBindings (0xc,
                // 0xd, 0xe), so all views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.channelHomeViewModel is the generated id for the view model variable; any other id is reported as not
        // handled.
        if (com.naver.vapp.BR.channelHomeViewModel == variableId) {
            setChannelHomeViewModel((ChannelHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelHomeViewModel(@Nullable ChannelHomeViewModel ChannelHomeViewModel) {
        this.mChannelHomeViewModel = ChannelHomeViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself as replaced, which rereads every field below.
            mDirtyFlags |= 0x4L;
        }
        // Notify before rebinding so bindings that depend on this one see the new value.
        notifyPropertyChanged(com.naver.vapp.BR.channelHomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered for followState and slot 1 for expanded in executeBindings;
                // these numbers must stay in step.
                return onChangeChannelHomeViewModelFollowState((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeChannelHomeViewModelExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelHomeViewModelFollowState(ObservableField<Boolean> ChannelHomeViewModelFollowState, int fieldId) {
        // Field id 0 means the whole observable changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelHomeViewModelExpanded(ObservableBoolean ChannelHomeViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change arriving during the rebind
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean channelHomeViewModelFollowStateGet = false;
        boolean channelHomeViewModelExpandedGet = false;
        ChannelHomeViewModel channelHomeViewModel = mChannelHomeViewModel;
        ObservableField<Boolean> channelHomeViewModelFollowState = null;
        ObservableBoolean channelHomeViewModelExpanded = null;
        Drawable channelHomeViewModelSearchIcon = null;
        Drawable channelHomeViewModelBackIcon = null;
        Drawable channelHomeViewModelChatIcon = null;
        Drawable channelHomeViewModelOptionIcon = null;
        Drawable channelHomeViewModelUpcomingIcon = null;
        int channelHomeViewModelFanshipColor = 0;

        // 0xf is the union of all four bits, so nothing is read if nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // Icons and color are plain fields, not observables, so they refresh only on a new
            // view model or a full invalidate (0x4 or 0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                        if (channelHomeViewModel != null) {
                            // read channelHomeViewModel.searchIcon
                            channelHomeViewModelSearchIcon = channelHomeViewModel.searchIcon;
                            // read channelHomeViewModel.backIcon
                            channelHomeViewModelBackIcon = channelHomeViewModel.backIcon;
                            // read channelHomeViewModel.chatIcon
                            channelHomeViewModelChatIcon = channelHomeViewModel.chatIcon;
                            // read channelHomeViewModel.fanshipColor
                            channelHomeViewModelFanshipColor = channelHomeViewModel.fanshipColor;
                            // read channelHomeViewModel.optionIcon
                            channelHomeViewModelOptionIcon = channelHomeViewModel.optionIcon;
                            // read channelHomeViewModel.upcomingIcon
                            channelHomeViewModelUpcomingIcon = channelHomeViewModel.upcomingIcon;
                        }
                }
                // 0xd is 0x1 | 0x4 | 0x8: a follow state change, a new view model, or a full
                // invalidate.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read channelHomeViewModel.followState
                    if (channelHomeViewModel != null) {
                        channelHomeViewModelFollowState = channelHomeViewModel.followState;
                    }
                    // Registration is redone even for null so a replaced view model stops
                    // delivering changes from its old observable.
                    updateRegistration(0, channelHomeViewModelFollowState);

                    // read ViewDataBinding.safeUnbox(channelHomeViewModel.followState.get())
                    channelHomeViewModelFollowStateGet = ViewDataBinding.safeUnbox(channelHomeViewModelFollowState != null ? channelHomeViewModelFollowState.get() : null);
                }
                // 0xe is 0x2 | 0x4 | 0x8: an expanded change, a new view model, or a full
                // invalidate.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read channelHomeViewModel.expanded
                    if (channelHomeViewModel != null) {
                        channelHomeViewModelExpanded = channelHomeViewModel.expanded;
                    }
                    updateRegistration(1, channelHomeViewModelExpanded);


                    if (channelHomeViewModelExpanded != null) {
                        // read channelHomeViewModel.expanded.get()
                        channelHomeViewModelExpandedGet = channelHomeViewModelExpanded.get();
                    }
                }
            }

        // With a null view model the color is 0 and the icons null, so the backgrounds and images
        // are cleared.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(channelHomeViewModelFanshipColor));
            ImageViewBindingAdapter.setImageDrawable(this.imageViewC, channelHomeViewModelBackIcon);
            ViewBindingAdapter.setBackground(this.layoutCoordinatorLayout, Converters.convertColorToDrawable(channelHomeViewModelFanshipColor));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(channelHomeViewModelFanshipColor));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, channelHomeViewModelOptionIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, channelHomeViewModelChatIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, channelHomeViewModelSearchIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, channelHomeViewModelUpcomingIcon);
            ViewBindingAdapter.setBackground(this.tabLayout, Converters.convertColorToDrawable(channelHomeViewModelFanshipColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapters.setLayoutVisibility(this.viewN, channelHomeViewModelExpandedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapters.setLayoutVisibility(this.viewO, channelHomeViewModelFollowStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
