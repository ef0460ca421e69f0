package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.vapp.R;
import com.naver.vapp.model.channelhome.ChannelInfo;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel;

/**
 * Concrete binding. Dirty bits record which inputs changed, and executeBindings touches only the
 * views that depend on those bits.
 */
public class FragmentChannelHomeBindingImpl extends FragmentChannelHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 are bound views found by tag,
        // so they are not listed here; slot numbers must match the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Ne, 4);
        sViewsWithIds.put(R.id.w3, 5);
        sViewsWithIds.put(R.id.Gc, 6);
        sViewsWithIds.put(R.id.of, 7);
        sViewsWithIds.put(R.id.Cc, 8);
        sViewsWithIds.put(R.id.qa, 9);
        sViewsWithIds.put(R.id.za, 10);
        sViewsWithIds.put(R.id.pl, 11);
        sViewsWithIds.put(R.id.s, 12);
        sViewsWithIds.put(R.id.Xy, 13);
        sViewsWithIds.put(R.id.xu, 14);
        sViewsWithIds.put(R.id.FY, 15);
        sViewsWithIds.put(R.id.GY, 16);
        sViewsWithIds.put(R.id.q4, 17);
        sViewsWithIds.put(R.id.az, 18);
        sViewsWithIds.put(R.id.KN, 19);
        sViewsWithIds.put(R.id.oL, 20);
        sViewsWithIds.put(R.id.Lk, 21);
        sViewsWithIds.put(R.id.Nu, 22);
    }

    public FragmentChannelHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the total number of slots, 0 through 22, and must cover the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentChannelHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TableLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.naver.vapp.base.widget.ChannelHomeCollapsingToolbarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.naver.vapp.base.widget.ChannelHomeCoverImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (com.naver.vapp.base.widget.OnlyVerticalSwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // Clears the binding tags on the views that carry bound expressions, so the views don't
        // keep those tags after they have been mapped.
        this.badge.setTag(null);
        this.collapsedChannelNameTv.setTag(null);
        this.coverImageView.setTag(null);
        this.pullToRefresh.setTag(null);
        setRootTag(root);
        // Forces the first bind to read every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit 0x10 alone selects every block,
                // because each guard mask (0x1b, 0x19, 0x1a) includes 0x10.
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
        // BR.drawerViewModel and 142 are the generated ids for drawerViewModel and viewModel; any other id returns
        // false, so the caller knows it was not handled.
        if (com.naver.vapp.BR.drawerViewModel == variableId) {
            setDrawerViewModel((BoardDrawerViewModel) variable);
        }
        else if (142 == variableId) {
            setViewModel((ChannelHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawerViewModel(@Nullable BoardDrawerViewModel DrawerViewModel) {
        // Unlike setViewModel, this sets no dirty bit and requests no rebind, so a change here
        // shows nothing on screen by itself.
        this.mDrawerViewModel = DrawerViewModel;
    }
    @Override
    public void setViewModel(@Nullable ChannelHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies first, then schedules the rebind; the 0x8 bit makes both the channel and the
        // member blocks run.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots used in executeBindings: 0 for channelInfo,
        // 1 for myMemberInfo.
        switch (localFieldId) {
            case 0 :
                return onChannelInfoChanged((androidx.lifecycle.LiveData<com.naver.vapp.model.channelhome.ChannelInfo>) object, fieldId);
            case 1 :
                return onMyMemberInfoChanged((androidx.lifecycle.LiveData<com.naver.vapp.model.profile.Member>) object, fieldId);
        }
        return false;
    }
    private boolean onChannelInfoChanged(LiveData<ChannelInfo> ViewModelChannelInfo, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that LiveData reports; returning true schedules
            // a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMyMemberInfoChanged(LiveData<Member> ViewModelMyMemberInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Takes the flags and clears them under the lock, so a change that arrives during
            // binding sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChannelInfoChannelName = null;
        com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.naver.vapp.model.channelhome.ChannelInfo> viewModelChannelInfo = null;
        java.lang.String viewModelChannelInfoChannelCoverImage = null;
        com.naver.vapp.model.channelhome.ChannelInfo viewModelChannelInfoGetValue = null;
        androidx.lifecycle.LiveData<com.naver.vapp.model.profile.Member> viewModelMyMemberInfo = null;
        Drawable badgeBackgroundDrawable = null;
        java.lang.String viewModelMyMemberInfoGetValueProductBadgeBadgeName = null;
        boolean viewModelMyMemberInfoGetValueProductBadgeOfficialFanClub = false;
        com.naver.vapp.model.profile.Member viewModelMyMemberInfoGetValue = null;
        com.naver.vapp.model.profile.ProductBadge viewModelMyMemberInfoGetValueProductBadge = null;
        java.lang.String viewModelChannelInfoGetValueChannelName = null;
        java.lang.String viewModelChannelInfoGetValueChannelCoverImage = null;

        // 0x1b combines 0x1, 0x2, 0x8 and 0x10: any input that affects a view.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is channelInfo, viewModel or full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelInfo
                        viewModelChannelInfo = viewModel.getChannelInfoLive();
                    }
                    // Runs even when the value is null, so the observer moves off an old LiveData
                    // after the view model changes.
                    updateLiveDataRegistration(0, viewModelChannelInfo);


                    if (viewModelChannelInfo != null) {
                        // read viewModel.channelInfo.getValue()
                        viewModelChannelInfoGetValue = viewModelChannelInfo.getValue();
                    }


                    if (viewModelChannelInfoGetValue != null) {
                        // read viewModel.channelInfo.getValue().channelName
                        viewModelChannelInfoGetValueChannelName = viewModelChannelInfoGetValue.getChannelName();
                        // read viewModel.channelInfo.getValue().channelCoverImage
                        viewModelChannelInfoGetValueChannelCoverImage = viewModelChannelInfoGetValue.getChannelCoverImage();
                    }
                viewModelChannelInfoChannelName = viewModelChannelInfoGetValueChannelName;
                viewModelChannelInfoChannelCoverImage = viewModelChannelInfoGetValueChannelCoverImage;
            }
            // 0x1a is myMemberInfo, viewModel or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.myMemberInfo
                        viewModelMyMemberInfo = viewModel.getMyMemberInfoLive();
                    }
                    updateLiveDataRegistration(1, viewModelMyMemberInfo);


                    if (viewModelMyMemberInfo != null) {
                        // read viewModel.myMemberInfo.getValue()
                        viewModelMyMemberInfoGetValue = viewModelMyMemberInfo.getValue();
                    }


                    if (viewModelMyMemberInfoGetValue != null) {
                        // read viewModel.myMemberInfo.getValue().productBadge
                        viewModelMyMemberInfoGetValueProductBadge = viewModelMyMemberInfoGetValue.getProductBadge();
                    }


                    if (viewModelMyMemberInfoGetValueProductBadge != null) {
                        // read viewModel.myMemberInfo.getValue().productBadge.badgeName
                        viewModelMyMemberInfoGetValueProductBadgeBadgeName = viewModelMyMemberInfoGetValueProductBadge.getBadgeName();
                        // read viewModel.myMemberInfo.getValue().productBadge.officialFanClub
                        viewModelMyMemberInfoGetValueProductBadgeOfficialFanClub = viewModelMyMemberInfoGetValueProductBadge.isOfficialFanClub();
                    }
                // The 0x20 and 0x40 bits are only recorded; nothing below reads them.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelMyMemberInfoGetValueProductBadgeOfficialFanClub) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // badge background depends on viewModel.myMemberInfo.getValue().productBadge.officialFanClub
                    badgeBackgroundDrawable = AppCompatResources.getDrawable(this.badge.getContext(), viewModelMyMemberInfoGetValueProductBadgeOfficialFanClub ? R.drawable.n2 : R.drawable.A2);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The background and the text are set together; if there is no badge, the text is set
            // to null.
            ViewBindingAdapter.setBackground(this.badge, badgeBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, viewModelMyMemberInfoGetValueProductBadgeBadgeName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collapsedChannelNameTv, viewModelChannelInfoChannelName);
            // f640_362 is passed as-is to the image converter along with the URL; if the URL is
            // null, it is still forwarded.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.coverImageView, viewModelChannelInfoChannelCoverImage, "f640_362");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.channelInfo
        0x2L: viewModel.myMemberInfo
        0x8L: viewModel
        0x10L: full rebind
        0x20L: viewModel.myMemberInfo.getValue().productBadge.officialFanClub is false
        0x40L: viewModel.myMemberInfo.getValue().productBadge.officialFanClub is true
    flag mapping end*/
}
