package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.playback.component.VideoListFragment;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.VideoImageView;
import tv.vlive.ui.widget.WatchedProgressView;

public class ViewPlaybackPlaylistVideoBindingImpl extends ViewPlaybackPlaylistVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AlphaPressedLinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final ViewFanshipProductBadgeBinding mboundView10;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final View mboundView7;
    @Nullable
    private final View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Twelve view slots, 0 to 11. The included badge layout takes slot 10 inside the view in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"view_fanship_product_badge"},
                new int[]{10},
                new int[]{R.layout.view_fanship_product_badge});
        sViewsWithIds = new SparseIntArray();
        // sale_message has no bound expression but is still mapped, to slot 11, so it can be
        // exposed as saleMessageLayout.
        sViewsWithIds.put(R.id.sale_message, 11);
    }

    public ViewPlaybackPlaylistVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewPlaybackPlaylistVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which is the view model's isCurrent flag.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (VideoImageView) bindings[2]
                , (BadgeView) bindings[6]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[11]
                , (TextView) bindings[8]
                , (WatchedProgressView) bindings[3]
        );
        this.mboundView0 = (AlphaPressedLinearLayout) bindings[0];
        // Clearing the tags drops the binding markers left in the layout, so later lookups do not
        // mistake these views for binding roots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ViewFanshipProductBadgeBinding) bindings[10];
        // Registers the included badge binding so it is executed and invalidated along with this
        // one.
        setContainedBinding(this.mboundView10);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.playTimeView.setTag(null);
        this.thumbnailView.setTag(null);
        this.badgeView.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        mCallback4 = new OnClickListener(this, 1);
        // Sets every flag so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the "all" bit. In executeBindings it alone enables the click listener setup,
            // and it also falls inside the 0xd mask for progress visibility.
            mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge binding counts as pending here as well.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Numeric ids are generated BR constants, BR.fragment for fragment and BR.viewModel for viewModel. Any other
        // id returns false so callers can tell the variable was not handled.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((VideoListFragment) variable);
        } else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((VideoListFragment.PlaylistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable VideoListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x2 marks the fragment. No view reads it during binding; only the click handler
            // uses it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VideoListFragment.PlaylistViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 marks the view model, which is part of masks 0xc and 0xd in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsCurrent((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsCurrent(androidx.databinding.ObservableBoolean ViewModelIsCurrent, int fieldId) {
        // Only field id 0, a change of the whole observable, marks isCurrent dirty with bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and schedules another pass instead of getting lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoListFragment.PlaylistViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsCurrent = null;
        boolean viewModelIsCurrentGet = false;
        int viewModelBadgeVisibility = 0;
        boolean viewModelIsNotOnSale = false;
        boolean viewModelRequiresPurchase = false;
        boolean viewModelRentedOrPurchased = false;
        String viewModelPlayTimeText = null;
        int viewModelBadgeTypeValue = 0;
        String viewModelPriceText = null;
        VideoModel viewModelItemVideo = null;
        boolean viewModelCanShowProgress = false;
        String viewModelSecondBadge = null;
        String viewModelFirstBadge = null;
        boolean viewModelIsCurrentItem = false;
        String viewModelItemVideoTitle = null;
        int viewModelItemVideoVideoSeq = 0;
        int viewModelIsCurrentVisibility = 0;

        // 0xd = isCurrent (0x1) | viewModel (0x4) | all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xc = viewModel (0x4) | all (0x8). Only these cause the plain view model getters to
            // be read again.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelIsNotOnSale = viewModel.isNotOnSale();
                    viewModelRequiresPurchase = viewModel.requiresPurchase();
                    viewModelRentedOrPurchased = viewModel.isRented();
                    viewModelPlayTimeText = viewModel.getPlayTimeText();
                    viewModelBadgeTypeValue = tv.vlive.ui.widget.BadgeView.typeFor(viewModel.getItemVideo());
                    viewModelPriceText = viewModel.getPriceText();
                    viewModelItemVideo = viewModel.getItemVideo();
                    viewModelCanShowProgress = viewModel.canShowProgress();
                    viewModelSecondBadge = viewModel.getSecondBadge();
                    viewModelFirstBadge = viewModel.getFirstBadge();
                    viewModelIsCurrentItem = viewModel.isCurrentItem();
                    viewModelBadgeVisibility = viewModel.getBadgeVisibility();
                }
                // These high bits (0x40 up to 0x800) only track which side of each ternary was
                // taken. Nothing outside this method ever sets them.
                dirtyFlags |= (viewModelIsNotOnSale) ? 0x80L : 0x40L;
                dirtyFlags |= (viewModelRequiresPurchase) ? 0x800L : 0x400L;

                if (viewModelItemVideo != null) {
                    viewModelItemVideoTitle = viewModelItemVideo.getTitle();
                    viewModelItemVideoVideoSeq = viewModelItemVideo.getVideoSeq();
                }
            }

            if (viewModel != null) {
                viewModelIsCurrent = viewModel.isCurrent;
            }
            // Moves the observer to the current model's isCurrent, and drops it when the model or
            // field is null, so changes made later trigger a rebind.
            updateRegistration(0, viewModelIsCurrent);
            if (viewModelIsCurrent != null) {
                viewModelIsCurrentGet = viewModelIsCurrent.get();
            }
            dirtyFlags |= (viewModelIsCurrentGet) ? 0x20L : 0x10L;
            // the progress view is only shown for the current item
            viewModelIsCurrentVisibility = (viewModelIsCurrentGet) ? View.VISIBLE : View.GONE;
        }

        // The 0x800 bit is set only when a purchase is required. Otherwise notRented stays false
        // without reading isRented.
        boolean viewModelNotRented = ((dirtyFlags & 0x800L) != 0) ? !viewModelRentedOrPurchased : false;

        int viewModelRequiresPurchaseLines = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            // two title lines leave room for a sale message or price line
            boolean viewModelHasExtraLine = (viewModelIsNotOnSale) ? true : viewModelRequiresPurchase;
            dirtyFlags |= (viewModelHasExtraLine) ? 0x200L : 0x100L;
            // A title gets 2 lines when an extra line is needed and 3 when it is not.
            viewModelRequiresPurchaseLines = (viewModelHasExtraLine) ? 2 : 3;
        }

        // The price is shown only when a purchase is required and the item is not rented. For
        // example, requiresPurchase true with isRented true hides it.
        boolean viewModelPriceVisible = ((dirtyFlags & 0xcL) != 0) ? ((viewModelRequiresPurchase) ? viewModelNotRented : false) : false;

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.playTimeView, viewModelPlayTimeText);
            ViewBindingAdapters.setVisibility(this.playTimeView, viewModelCanShowProgress);
            VideoImageView.bindVideo(this.thumbnailView, viewModelItemVideo);
            BadgeView.bindBadgeType(this.badgeView, viewModelBadgeTypeValue);
            // The included badge root has its visibility set directly, since it is not a mapped
            // view of this layout.
            this.mboundView10.getRoot().setVisibility(viewModelBadgeVisibility);
            this.mboundView10.setPrimaryText(viewModelFirstBadge);
            this.mboundView10.setSecondaryText(viewModelSecondBadge);
            ViewBindingAdapters.setVisibility(this.mboundView4, viewModelRentedOrPurchased);
            ViewBindingAdapters.setVisibility(this.mboundView7, viewModelIsCurrentItem);
            TextViewBindingAdapter.setText(this.priceView, viewModelPriceText);
            ViewBindingAdapters.setVisibility(this.priceView, viewModelPriceVisible);
            TextViewBindingAdapter.setText(this.titleView, viewModelItemVideoTitle);
            Converter.bindMaxLines(this.titleView, viewModelRequiresPurchaseLines);
            // The listener is bound from the model itself, and it is bound again on every model
            // change.
            VideoListFragment.PlaylistViewModel.bindProgressListener(this.progressView, viewModel);
            this.progressView.setVideoSeq(viewModelItemVideoVideoSeq);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on an isCurrent-only change (0x1) as well, while the other views above wait for
            // a model change.
            this.progressView.setVisibility(viewModelIsCurrentVisibility);
        }
        // Always runs so the included badge binding can carry out whatever it has pending.
        executeBindingsOn(mboundView10);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        VideoListFragment fragment = mFragment;
        VideoListFragment.PlaylistViewModel viewModel = mViewModel;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (fragmentJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {
                // A tap plays the model's video only when both the fragment and the view model are
                // set; otherwise it is dropped.
                fragment.playVideo(viewModel.getItemVideo());
            }
        }
    }
}
