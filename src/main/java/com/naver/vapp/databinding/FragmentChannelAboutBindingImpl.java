package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.ChannelHomeCoverImageView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel;
import com.naver.vapp.ui.channeltab.channelhome.about.OfficialProfileListView;

/**
 * Implements the about screen bindings: it observes three LiveData fields from the view model and
 * routes the add-home click back to the view model through a generated listener.
 */
public class FragmentChannelAboutBindingImpl extends FragmentChannelAboutBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 8 are views found through binding tags, and 9 to 27 come from ids, which is
        // why mapBindings is given 28 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.VS, 9);
        sViewsWithIds.put(R.id.w3, 10);
        sViewsWithIds.put(R.id.Gc, 11);
        sViewsWithIds.put(R.id.nf, 12);
        sViewsWithIds.put(R.id.Cc, 13);
        sViewsWithIds.put(R.id.Mr, 14);
        sViewsWithIds.put(R.id.Ty, 15);
        sViewsWithIds.put(R.id.wp, 16);
        sViewsWithIds.put(R.id.R40, 17);
        sViewsWithIds.put(R.id.F2, 18);
        sViewsWithIds.put(R.id.G2, 19);
        sViewsWithIds.put(R.id.oP, 20);
        sViewsWithIds.put(R.id.nP, 21);
        sViewsWithIds.put(R.id.qP, 22);
        sViewsWithIds.put(R.id.FY, 23);
        sViewsWithIds.put(R.id.r4, 24);
        sViewsWithIds.put(R.id.oL, 25);
        sViewsWithIds.put(R.id.Lr, 26);
        sViewsWithIds.put(R.id.ak, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public FragmentChannelAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentChannelAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the observed fields: aboutData is 0, channelInfo is 1 and
        // loadingViewVisibility is 2.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (AppBarLayout) bindings[10]
            , (ImageView) bindings[24]
            , (CardView) bindings[2]
            , (OfficialProfileListView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[13]
            , (TextView) bindings[7]
            , (CollapsingToolbarLayout) bindings[11]
            , (ChannelHomeCoverImageView) bindings[1]
            , (View) bindings[12]
            , (FrameLayout) bindings[27]
            , (View) bindings[16]
            , (FrameLayout) bindings[26]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[15]
            , (RoundCornerImageView) bindings[6]
            , (RecyclerView) bindings[25]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[20]
            , (TextView) bindings[22]
            , (SwipeRefreshLayout) bindings[9]
            , (Toolbar) bindings[23]
            , (View) bindings[17]
            );
        this.addHomeBtn.setTag(null);
        this.cardView.setTag(null);
        this.celebList.setTag(null);
        this.channelNameTv.setTag(null);
        this.collapsedChannelNameTv.setTag(null);
        this.coverIv.setTag(null);
        this.loadingLayout.setTag(null);
        // The root ConstraintLayout is kept here as well, only so that its binding tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileIv.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives; it is created once and reused on every
        // full bind.
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 means bind everything. The lower bits are 0x1 aboutData, 0x2 channelInfo,
                // 0x4 loading visibility and 0x8 view model.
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
        if (142 == variableId) {
            setViewModel((ChannelAboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChannelAboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x8 bit is part of every group mask below (0x19, 0x1a, 0x1c), so a new view
            // model refreshes all three LiveData groups.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the index passed to updateLiveDataRegistration; a mismatch would
        // mark the wrong bit dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAboutData((androidx.lifecycle.LiveData<com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutData>) object, fieldId);
            case 1 :
                return onChangeViewModelChannelInfo((androidx.lifecycle.LiveData<com.naver.vapp.model.channelhome.ChannelInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAboutData(androidx.lifecycle.LiveData<com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutData> ViewModelAboutData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelInfo(androidx.lifecycle.LiveData<com.naver.vapp.model.channelhome.ChannelInfo> ViewModelChannelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingViewVisibility, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared atomically, so a LiveData change made during binding
            // is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChannelInfoGetValueChannelName = null;
        java.util.List<com.naver.vapp.model.profile.Member> viewModelAboutDataGetValueArtistListValue = null;
        int viewModelLoadingViewVisibilityIsLoadingViewVisibleJavaLangBooleanViewVisibi = 0;
        com.naver.vapp.model.channelhome.ChannelInfo viewModelChannelInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingViewVisibility = null;
        androidx.lifecycle.LiveData<com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutData> viewModelAboutData = null;
        java.lang.String viewModelChannelInfoGetValueChannelProfileImage = null;
        androidx.lifecycle.LiveData<com.naver.vapp.model.channelhome.ChannelInfo> viewModelChannelInfo = null;
        java.lang.String viewModelChannelInfoGetValueChannelCoverImage = null;
        java.lang.Boolean viewModelLoadingViewVisibilityGetValue = null;
        boolean isLoadingViewVisibleJavaLangBooleanViewVisibility = false;
        com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutData viewModelAboutDataGetValue = null;
        com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel viewModel = mViewModel;

        // 0x1f is the union of all input bits; the later tests pick out each group. For example, a
        // channelInfo change (0x2) hits only 0x1a.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aboutData
                        viewModelAboutData = viewModel.getAboutData();
                    }
                    // Registering with null unregisters the old observer once the view model is
                    // cleared.
                    updateLiveDataRegistration(0, viewModelAboutData);

                    if (viewModelAboutData != null) {
                        // read viewModel.aboutData.getValue()
                        viewModelAboutDataGetValue = viewModelAboutData.getValue();
                    }

                    // With no data yet the member list is bound as null, and the view decides how
                    // to display an empty list.
                    if (viewModelAboutDataGetValue != null) {
                        // read viewModel.aboutData.getValue().getArtistListValue()
                        viewModelAboutDataGetValueArtistListValue = viewModelAboutDataGetValue.getArtistList();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelInfo
                        viewModelChannelInfo = viewModel.getChannelInfo();
                    }
                    // One registration covers the name, profile and cover fields, so a change to
                    // any part of ChannelInfo rebinds all four views.
                    updateLiveDataRegistration(1, viewModelChannelInfo);

                    if (viewModelChannelInfo != null) {
                        // read viewModel.channelInfo.getValue()
                        viewModelChannelInfoGetValue = viewModelChannelInfo.getValue();
                    }

                    if (viewModelChannelInfoGetValue != null) {
                        // read viewModel.channelInfo.getValue().getChannelName()
                        viewModelChannelInfoGetValueChannelName = viewModelChannelInfoGetValue.getChannelName();
                        // read viewModel.channelInfo.getValue().getChannelProfileImage()
                        viewModelChannelInfoGetValueChannelProfileImage = viewModelChannelInfoGetValue.getChannelProfileImage();
                        // read viewModel.channelInfo.getValue().getChannelCoverImage()
                        viewModelChannelInfoGetValueChannelCoverImage = viewModelChannelInfoGetValue.getChannelCoverImage();
                    }

            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingViewVisibility
                        viewModelLoadingViewVisibility = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoadingViewVisibility);

                    if (viewModelLoadingViewVisibility != null) {
                        // read viewModel.loadingViewVisibility.getValue()
                        viewModelLoadingViewVisibilityGetValue = viewModelLoadingViewVisibility.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.loadingViewVisibility.getValue())
                    isLoadingViewVisibleJavaLangBooleanViewVisibility = ViewDataBinding.safeUnbox(viewModelLoadingViewVisibilityGetValue);
                // The 0x20 and 0x40 bits only record which branch was taken in this pass;
                // mDirtyFlags is never read for them.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isLoadingViewVisibleJavaLangBooleanViewVisibility) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // View.VISIBLE when loading, otherwise View.GONE
                viewModelLoadingViewVisibilityIsLoadingViewVisibleJavaLangBooleanViewVisibi = ((isLoadingViewVisibleJavaLangBooleanViewVisibility) ? (0) : (8));
            }
        }
        // One-time setup that runs only on a full bind: the click listener and the card elevation,
        // which is read from resources.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addHomeBtn.setOnClickListener(mCallback2);
            androidx.cardview.widget.CardView viewCardViewCardElevationDpValue1 = this.cardView;
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(viewCardViewCardElevationDpValue1, this.cardView.getResources().getDimension(R.dimen.P0));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.naver.vapp.ui.channeltab.channelhome.about.OfficialProfileListView.setOfficialProfiles(this.celebList, viewModelAboutDataGetValueArtistListValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTv, viewModelChannelInfoGetValueChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collapsedChannelNameTv, viewModelChannelInfoGetValueChannelName);
            // "f640_362" is passed through unchanged as the image type for the cover.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.coverIv, viewModelChannelInfoGetValueChannelCoverImage, "f640_362");
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.profileIv, viewModelChannelInfoGetValueChannelProfileImage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The value is either 0 or 8, which are View.VISIBLE and View.GONE.
            this.loadingLayout.setVisibility(viewModelLoadingViewVisibilityIsLoadingViewVisibleJavaLangBooleanViewVisibi);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Clicks that come before a view model is set, or after it is cleared, are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The root view's context is used, so the shortcut is created against this screen's
            // context.
            viewModel.addShortcut(getRoot().getContext());
        }
    }
}
