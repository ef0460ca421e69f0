package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.ProgressView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.model.store.RelatedProduct;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductUkeBinder;

/**
 * Binds a ProductUkeBinder and a ProductFragment to one product row. The binder supplies texts,
 * visibilities and download state. Clicks are forwarded to the binder or the fragment.
 */
public class ViewProductBindingImpl extends ViewProductBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 19 tagged views. Slot 18 is the included thumbnail layout, placed inside
        // the view at slot 2 (thumbLayout).
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[]{"include_default_video_138_77"},
            new int[]{18},
            new int[]{R.layout.include_default_video_138_77});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView9;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback22;

    public ViewProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-slot array indexed by view tag. The
        // private constructor then takes views out by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: slot 0 is ukeBinder.currentVideoSelected and slot 1
        // is the included thumbnail binding (see onFieldChange).
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[1]
            , (AlphaPressedImageView) bindings[17]
            , (TextView) bindings[8]
            , (AlphaPressedImageView) bindings[15]
            , (LinearLayout) bindings[14]
            , (AlphaPressedImageView) bindings[16]
            , (TextView) bindings[13]
            , (ProgressView) bindings[12]
            , (IncludeDefaultVideo13877Binding) bindings[18]
            , (RelativeLayout) bindings[2]
            , (WatchedProgressView) bindings[5]
            );
        // Tags used for mapping are cleared once each view is held in a field.
        this.contentLayout.setTag(null);
        this.deleteImageView.setTag(null);
        this.downloadCompleteTextView.setTag(null);
        this.downloadImageView.setTag(null);
        this.downloadLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.pauseImageView.setTag(null);
        this.percentTextView.setTag(null);
        this.progressView.setTag(null);
        // Registers the included binding as a child, so its rebinds and lifecycle owner follow
        // this one.
        setContainedBinding(this.thumbImageView);
        this.thumbLayout.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 4);
        mCallback22 = new OnClickListener(this, 1);
        // Forces the first full bind, which is also the only pass that installs the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the everything flag. It lies inside every mask used in executeBindings
                // (0x15, 0x14, 0x10), so all branches run. Assigning instead of OR-ing drops any
                // older bits.
                mDirtyFlags = 0x10L;
        }
        thumbImageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included thumbnail layout also count.
        if (thumbImageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.ukeBinder and BR.fragment are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable is not part of this layout.
        if (com.naver.vapp.BR.ukeBinder == variableId) {
            setUkeBinder((ProductUkeBinder) variable);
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
    public void setFragment(@Nullable ProductFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Only flag 0x8 is set, and no mask in executeBindings contains it, so a new fragment
            // changes no view. Click handlers read this.fragment at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setUkeBinder(@Nullable ProductUkeBinder UkeBinder) {
        this.ukeBinder = UkeBinder;
        synchronized(this) {
            // 0x4 falls inside masks 0x14 and 0x15. A new binder therefore refreshes every
            // binder-derived view and re-registers currentVideoSelected.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.ukeBinder);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout observes with the same lifecycle.
        thumbImageView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for currentVideoSelected, 1 for
        // the thumbnail binding.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentVideoSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeThumb((IncludeDefaultVideo13877Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentVideoSelected(ObservableBoolean CurrentVideoSelected, int fieldId) {
        // Only fieldId 0 (the whole observable) marks the row dirty. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThumb(IncludeDefaultVideo13877Binding Thumb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs during the bind sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ukeBinderDownloadStatusText = null;
        int ukeBinderPurchaseVisibility = 0;
        String ukeBinderThumbUrl = null;
        int ukeBinderHasVcoinPriceVisibility = 0;
        int ukeBinderProgressVisibility = 0;
        int currentVideoSelectedVisibility = 0;
        ObservableBoolean currentVideoSelected = null;
        boolean currentVideoSelectedGet = false;
        RelatedProduct ukeBinderModel = null;
        int ukeBinderDownloadProgress = 0;
        String ukeBinderPlayTimeText = null;
        boolean ukeBinderHasVcoinPrice = false;
        Product ukeBinderModelProduct = null;
        int ukeBinderResumeVisibility = 0;
        float ukeBinderDownloadAlpha = 0;
        ProductUkeBinder ukeBinder = this.ukeBinder;
        int progressTextColor = 0;
        int ukeBinderNotDownloadingVisibility = 0;
        String ukeBinderPriceText = null;
        int videoSeq = 0;
        int downloadedVisibility = 0;
        String ukeBinderAirDateText = null;
        String ukeBinderTitle = null;
        int playTimeVisibility = 0;
        int downloadButtonVisibility = 0;
        int ukeBinderInfoLayoutVisibility = 0;
        int ukeBinderComingSoonVisibility = 0;
        int ukeBinderDownloadingIconVisibility = 0;

        // 0x15 combines currentVideoSelected (0x1), ukeBinder (0x4) and everything (0x10).
        if ((dirtyFlags & 0x15L) != 0) {
            // 0x14 combines ukeBinder and everything, and only then are the binder getters
            // re-read. With a null binder every value keeps its default: null texts, alpha 0,
            // videoSeq 0, and visibilities 0, which equals View.VISIBLE.
            if ((dirtyFlags & 0x14L) != 0) {
                if (ukeBinder != null) {
                    ukeBinderDownloadStatusText = ukeBinder.getDownloadStatusText();
                    ukeBinderPurchaseVisibility = ukeBinder.getPurchaseVisibility();
                    ukeBinderThumbUrl = ukeBinder.getThumbUrl();
                    ukeBinderProgressVisibility = ukeBinder.getProgressVisibility();
                    ukeBinderDownloadProgress = ukeBinder.getDownloadProgress();
                    ukeBinderPlayTimeText = ukeBinder.getPlayTimeText();
                    ukeBinderHasVcoinPrice = ukeBinder.hasVcoinPrice();
                    ukeBinderResumeVisibility = ukeBinder.getResumeVisibility();
                    ukeBinderDownloadAlpha = ukeBinder.getDownloadAlpha();
                    ukeBinderInfoLayoutVisibility = ukeBinder.getInfoLayoutVisibility();
                    ukeBinderNotDownloadingVisibility = ukeBinder.getNotDownloadingVisibility();
                    ukeBinderTitle = ukeBinder.getTitle();
                    playTimeVisibility = ukeBinder.getPlayTimeVisibility();
                    ukeBinderAirDateText = ukeBinder.getAirDateText();
                    ukeBinderModel = ukeBinder.getModel();
                    downloadButtonVisibility = ukeBinder.getDownloadButtonVisibility();
                    progressTextColor = ukeBinder.getProgressTextColor();
                    downloadedVisibility = ukeBinder.getDownloadedVisibility();
                    ukeBinderComingSoonVisibility = ukeBinder.getComingSoonVisibility();
                    ukeBinderDownloadingIconVisibility = ukeBinder.getDownloadingIconVisibility();
                    ukeBinderPriceText = ukeBinder.getPriceText();
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    // Bits 0x80 and 0x100 only record which branch was taken. Nothing later reads
                    // them.
                    dirtyFlags |= ukeBinderHasVcoinPrice ? 0x100L : 0x80L;
                }
                ukeBinderHasVcoinPriceVisibility = ukeBinderHasVcoinPrice ? View.VISIBLE : View.GONE;
                if (ukeBinderModel != null) {
                    ukeBinderModelProduct = ukeBinderModel.product;
                }
                if (ukeBinderModelProduct != null) {
                    videoSeq = ukeBinderModelProduct.getVideoSeq();
                }
            }

            // This also runs when only the observable fired, so the current field is read again. A
            // null binder passes null to updateRegistration and drops the observer in slot 0.
            if (ukeBinder != null) {
                currentVideoSelected = ukeBinder.currentVideoSelected;
            }
            updateRegistration(0, currentVideoSelected);
            if (currentVideoSelected != null) {
                currentVideoSelectedGet = currentVideoSelected.get();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= currentVideoSelectedGet ? 0x40L : 0x20L;
            }
            // A null binder or a null observable gives GONE.
            currentVideoSelectedVisibility = currentVideoSelectedGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.deleteImageView.setVisibility(downloadedVisibility);
            TextViewBindingAdapter.setText(this.downloadCompleteTextView, ukeBinderDownloadStatusText);
            this.downloadCompleteTextView.setVisibility(downloadButtonVisibility);
            this.downloadImageView.setVisibility(ukeBinderNotDownloadingVisibility);
            this.downloadLayout.setVisibility(ukeBinderInfoLayoutVisibility);
            this.mboundView10.setVisibility(ukeBinderHasVcoinPriceVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, ukeBinderPriceText);
            this.mboundView3.setVisibility(ukeBinderComingSoonVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, ukeBinderPlayTimeText);
            this.mboundView4.setVisibility(playTimeVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, ukeBinderTitle);
            TextViewBindingAdapter.setText(this.mboundView7, ukeBinderAirDateText);
            this.mboundView9.setVisibility(ukeBinderPurchaseVisibility);
            this.pauseImageView.setVisibility(ukeBinderDownloadingIconVisibility);
            this.percentTextView.setTextColor(progressTextColor);
            this.percentTextView.setVisibility(ukeBinderResumeVisibility);
            this.progressView.setVisibility(ukeBinderProgressVisibility);
            Converter.bindProgressPercent(this.progressView, ukeBinderDownloadProgress);
            this.thumbImageView.setImageUrl(ukeBinderThumbUrl);
            // videoSeq stays 0 when the model or its product is null.
            WatchedProgressView.bindVideoSeq(this.watchedProgress, videoSeq);
            // View.setAlpha exists only from API 11, so older builds skip it.
            if(getBuildSdkInt() >= 11) {
                this.downloadImageView.setAlpha(ukeBinderDownloadAlpha);
            }
        }
        // Listeners are set only on the everything flag, i.e. after invalidateAll. They read
        // ukeBinder and fragment at click time, so variable changes need no re-set.
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentLayout.setOnClickListener(mCallback22);
            this.deleteImageView.setOnClickListener(mCallback25);
            this.downloadImageView.setOnClickListener(mCallback23);
            this.pauseImageView.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Kept apart from the 0x14 block because it must also update when only
            // currentVideoSelected fires.
            this.watchedProgress.setVisibility(currentVideoSelectedVisibility);
        }
        // The included layout binds last, after its image URL was set above.
        executeBindingsOn(thumbImageView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each click reads the fields again, so a variable cleared to null turns that click into a
        // no-op.
        switch (sourceId) {
            case 1: {
                ProductUkeBinder ukeBinder = this.ukeBinder;
                ProductFragment fragment = this.fragment;
                // A row click needs the fragment, the binder and a non-null model. model.product
                // itself is passed even when null.
                if (fragment != null && ukeBinder != null) {
                    RelatedProduct ukeBinderModel = ukeBinder.getModel();
                    if (ukeBinderModel != null) {
                        fragment.openProduct(ukeBinderModel.product);
                    }
                }
                break;
            }
            case 2: {
                ProductUkeBinder ukeBinder = this.ukeBinder;
                if (ukeBinder != null) {
                    ukeBinder.onDownloadClick();
                }
                break;
            }
            case 3: {
                ProductUkeBinder ukeBinder = this.ukeBinder;
                if (ukeBinder != null) {
                    ukeBinder.onDownloadButtonClick();
                }
                break;
            }
            case 4: {
                ProductUkeBinder ukeBinder = this.ukeBinder;
                if (ukeBinder != null) {
                    ukeBinder.removeDownload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ukeBinder.currentVideoSelected
        flag 1 (0x2L): thumbImageView
        flag 2 (0x4L): ukeBinder
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
