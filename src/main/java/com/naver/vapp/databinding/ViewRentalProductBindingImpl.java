package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.RentalProductUkeBinder;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.RentalVideoModel;

/**
 * Binds one rental product row and sends row clicks to the ProductFragment handler with the row's
 * RentalVideoModel.
 */
public class ViewRentalProductBindingImpl extends ViewRentalProductBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout holds 18 bound views; the include sits at index 16 and the view with id vh at
        // index 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"include_default_video_138_77"},
            new int[] {16},
            new int[] {R.layout.k5});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vh, 17);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ConstraintLayout mboundView8;
    @Nullable
    private final View.OnClickListener mCallback1;

    // bit 0: vm show-progress flag, bit 1: thumbnail, bit 2: vm, bit 3: handler, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    public ViewRentalProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewRentalProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is vm.getCurrentVideoPlaying() and field
        // 1 is the included thumbnail binding.
        super(bindingComponent, root, 2
            , (TextView) bindings[14]
            , (ImageView) bindings[9]
            , (View) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (IncludeDefaultVideo13877Binding) bindings[16]
            , (TextView) bindings[5]
            , (WatchedProgressView) bindings[4]
            );
        this.channelName.setTag(null);
        this.coinIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.paidDescText.setTag(null);
        this.playCountText.setTag(null);
        this.priceText.setTag(null);
        // The included thumbnail binding is registered as a child rather than having its tag
        // cleared, so it can report changes on local field 1.
        setContainedBinding(this.thumbnail);
        this.titleText.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; this class handles only that one
        // source.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so bit 4 alone stands for "rebind everything".
                mDirtyFlags = 0x10L;
        }
        // Also invalidates the included thumbnail so both bindings refresh together.
        thumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included thumbnail also counts, so this stays true until both
        // bindings have run.
        if (thumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.binder selects the binder and BR.fragment the fragment. Any other id, or a value of the wrong type,
        // makes the cast throw or the call return false.
        if (com.naver.vapp.BR.binder == variableId) {
            setBinder((RentalProductUkeBinder) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((ProductFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBinder(@Nullable RentalProductUkeBinder Vm) {
        this.mBinder = Vm;
        synchronized(this) {
            // Bit 2 causes every vm-derived text and visibility to be recomputed, and the
            // showProgress observable to be registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.binder);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable ProductFragment Handler) {
        this.mFragment = Handler;
        synchronized(this) {
            // Bit 3 updates no view. The handler is only read when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true marks the binding dirty; only property id 0 of the observable is
                // treated as a change.
                return onChangeVmShowProgress((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeThumbnailIv((IncludeDefaultVideo13877Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowProgress(ObservableBoolean VmShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThumbnailIv(IncludeDefaultVideo13877Binding ThumbnailIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thumbnail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made while the views are
            // updating sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RentalProductUkeBinder vm = mBinder;
        ObservableBoolean vmShowProgress = null;
        String videoChannelName = null;
        String vmDescriptionText = null;
        String vmLabelText = null;
        String vmNoticeText = null;
        String vmPriceText = null;
        String videoThumb = null;
        String videoTitle = null;
        long videoSeq = 0L;
        long videoLikeCount = 0L;
        long videoPlayCount = 0L;
        int labelVisibility = 0;
        int coinIconVisibility = 0;
        int noticeVisibility = 0;
        int footerVisibility = 0;
        int headerVisibility = 0;
        int paidVisibility = 0;
        int unpaidVisibility = 0;
        int progressVisibility = 0;

        // 0x15 is bits 0, 2 and 4: the progress flag, vm or invalidate-all. Only a progress change
        // (bit 0) skips the larger vm block below.
        if ((dirtyFlags & 0x15L) != 0) {

                // 0x14 is vm or invalidate-all. Every getter of vm and its models is read only on
                // these passes.
                if ((dirtyFlags & 0x14L) != 0) {
                    boolean vmLabelVisible = false;
                    boolean vmCoinIconVisible = false;
                    boolean vmNoticeVisible = false;
                    boolean vmFooterVisible = false;
                    boolean vmHeaderVisible = false;
                    RentalVideoModel vmModel = null;
                    VideoModel vmVideoModel = null;

                    // With a null vm every flag stays false, so the texts are null, the counts are
                    // 0 and the optional views are GONE.
                    if (vm != null) {
                        vmLabelVisible = vm.hasPlayTime();
                        vmCoinIconVisible = vm.hasRentalDiscount();
                        vmModel = vm.getModel();
                        vmDescriptionText = vm.getOnAirStartDateText();
                        vmLabelText = vm.getPlayTimeText();
                        vmNoticeVisible = vm.isActionVisible();
                        vmFooterVisible = vm.canRentProduct();
                        vmNoticeText = vm.getSaleStatusText();
                        vmHeaderVisible = vm.isOnAirScheduled();
                        vmVideoModel = vm.getVideoModel();
                        vmPriceText = vm.getPriceText();
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        dirtyFlags |= vmLabelVisible ? 0x100L : 0x80L;
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        dirtyFlags |= vmCoinIconVisible ? 0x40000L : 0x20000L;
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        dirtyFlags |= vmNoticeVisible ? 0x1000L : 0x800L;
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        dirtyFlags |= vmFooterVisible ? 0x400L : 0x200L;
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        dirtyFlags |= vmHeaderVisible ? 0x4000L : 0x2000L;
                    }
                    labelVisibility = vmLabelVisible ? View.VISIBLE : View.GONE;
                    coinIconVisibility = vmCoinIconVisible ? View.VISIBLE : View.GONE;
                    noticeVisibility = vmNoticeVisible ? View.VISIBLE : View.GONE;
                    footerVisibility = vmFooterVisible ? View.VISIBLE : View.GONE;
                    headerVisibility = vmHeaderVisible ? View.VISIBLE : View.GONE;

                    boolean modelPaid = false;
                    if (vmModel != null) {
                        modelPaid = vmModel.isProductOnRental();
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        // The paid flag picks one of two layouts. Paid shows mboundView2 and
                        // paidDescText; unpaid shows mboundView11.
                        if (modelPaid) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if (vmVideoModel != null) {
                        videoSeq = vmVideoModel.getVideoSeq();
                        videoLikeCount = vmVideoModel.getLikeCount();
                        videoThumb = vmVideoModel.getThumb();
                        videoChannelName = vmVideoModel.getChannelName();
                        videoPlayCount = vmVideoModel.getPlayCount();
                        videoTitle = vmVideoModel.getTitle();
                    }
                    paidVisibility = modelPaid ? View.VISIBLE : View.GONE;
                    // With no model, modelPaid is false, so the unpaid section shows and the paid
                    // views are hidden.
                    unpaidVisibility = modelPaid ? View.GONE : View.VISIBLE;
                }

                if (vm != null) {
                    vmShowProgress = vm.getCurrentVideoPlaying();
                }
                // Local field 0 now follows the current observable and stops following the old
                // one. A null value only removes the old listener.
                updateRegistration(0, vmShowProgress);
                boolean showProgress = false;
                if (vmShowProgress != null) {
                    showProgress = vmShowProgress.get();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= showProgress ? 0x40L : 0x20L;
                }
                // A missing observable counts as false, so the progress view is hidden.
                progressVisibility = showProgress ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.channelName, videoChannelName);
            this.coinIcon.setVisibility(coinIconVisibility);
            this.mboundView1.setVisibility(headerVisibility);
            this.mboundView11.setVisibility(unpaidVisibility);
            // Like and play counts go through Converter.bindShortenNumberLong, so these views
            // always show the shortened form.
            Converter.bindShortenNumberLong(this.mboundView13, videoLikeCount);
            TextViewBindingAdapter.setText(this.mboundView15, vmDescriptionText);
            this.mboundView2.setVisibility(paidVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, vmLabelText);
            this.mboundView3.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, vmNoticeText);
            this.mboundView7.setVisibility(noticeVisibility);
            this.mboundView8.setVisibility(footerVisibility);
            this.paidDescText.setVisibility(paidVisibility);
            Converter.bindShortenNumberLong(this.playCountText, videoPlayCount);
            TextViewBindingAdapter.setText(this.priceText, vmPriceText);
            this.thumbnail.setImageUrl(videoThumb);
            TextViewBindingAdapter.setText(this.titleText, videoTitle);
            this.watchedProgress.setVideoSeq(videoSeq);
        }
        // The click listener is attached only on a full invalidate, because mCallback1 never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // This runs on a progress-only change as well as on a vm change.
            this.watchedProgress.setVisibility(progressVisibility);
        }
        // Runs on every pass, so the included thumbnail applies its own pending changes after
        // setImageUrl.
        executeBindingsOn(this.thumbnail);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ViewModel vm = mBinder;
        ProductFragment handler = mFragment;

        // A click does nothing until both handler and vm are set. The cast requires vm.getModel()
        // to be a RentalVideoModel.
        if (handler != null && vm != null) {
            handler.onRentalClick((RentalVideoModel) vm.getModel());
        }
    }
}
