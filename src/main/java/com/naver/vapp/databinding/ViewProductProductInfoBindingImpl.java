package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.base.widget.RatioImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductInfoUkeBinder;

/**
 * Binding for the product info view. Dirty bits: 0x1 is fragment, 0x2 is binder, 0x4 is a full
 * invalidation. Bits from 0x8 up are set inside executeBindings from binder booleans.
 */
public class ViewProductProductInfoBindingImpl extends ViewProductProductInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ViewProductTicketInfoEventBinding ticketInfoEvent;
    @NonNull
    private final ImageView thumbnailImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RelativeLayout priceLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final AlphaPressedLinearLayout actionLayout;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final LinearLayout optionLayout;
    @NonNull
    private final RelativeLayout bannerLayout;
    @NonNull
    private final ImageView bannerImage;
    @NonNull
    private final AlphaPressedLinearLayout reviewLayout;
    @NonNull
    private final TextView reviewText;
    @NonNull
    private final AlphaPressedTextView reviewButton;
    @NonNull
    private final ImageView infoIcon;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final View dividerView;
    @NonNull
    private final TextView venueText;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener fifthClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener sixthClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;

    /**
     * -1L marks every bit dirty, so the first executeBindings runs every branch, listener setup
     * included.
     */
    private long mDirtyFlags = -1L;

    static {
        // The bindings array has 28 slots, indices 0 to 27. The included event layout sits inside
        // the root (slot 0) and is mapped to slot 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0,
                new String[]{"view_product_ticket_info_event"},
                new int[]{26},
                new int[]{R.layout.view_product_ticket_info_event});
        sViewsWithIds = new SparseIntArray();
        // This view has no expression, so it is found by id and stored in slot 27, the last slot.
        // The constructor hands it to the base class.
        sViewsWithIds.put(R.id.product_info_text, 27);
    }

    public ViewProductProductInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ViewProductProductInfoBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked. That is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[13]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[24]
                , (RatioImageView) bindings[1]
                , (TextView) bindings[27]
        );
        // mapBindings has already used the layout tags to fill the array. The tags are cleared
        // once the views are captured.
        discountTextView.setTag(null);
        downloadImageView.setTag(null);
        downloadProgressLayout.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        ticketInfoEvent = (ViewProductTicketInfoEventBinding) bindings[26];
        // Registers the included binding as a child of this one.
        setContainedBinding(ticketInfoEvent);
        thumbnailImage = (ImageView) bindings[10];
        thumbnailImage.setTag(null);
        titleText = (TextView) bindings[11];
        titleText.setTag(null);
        priceLayout = (RelativeLayout) bindings[12];
        priceLayout.setTag(null);
        subtitleText = (TextView) bindings[14];
        subtitleText.setTag(null);
        statusText = (TextView) bindings[15];
        statusText.setTag(null);
        actionLayout = (AlphaPressedLinearLayout) bindings[16];
        actionLayout.setTag(null);
        detailText = (TextView) bindings[17];
        detailText.setTag(null);
        optionLayout = (LinearLayout) bindings[18];
        optionLayout.setTag(null);
        bannerLayout = (RelativeLayout) bindings[19];
        bannerLayout.setTag(null);
        bannerImage = (ImageView) bindings[2];
        bannerImage.setTag(null);
        reviewLayout = (AlphaPressedLinearLayout) bindings[20];
        reviewLayout.setTag(null);
        reviewText = (TextView) bindings[21];
        reviewText.setTag(null);
        reviewButton = (AlphaPressedTextView) bindings[25];
        reviewButton.setTag(null);
        infoIcon = (ImageView) bindings[3];
        infoIcon.setTag(null);
        dateText = (TextView) bindings[4];
        dateText.setTag(null);
        timeText = (TextView) bindings[5];
        timeText.setTag(null);
        dividerView = (View) bindings[6];
        dividerView.setTag(null);
        venueText = (TextView) bindings[7];
        venueText.setTag(null);
        footerLayout = (LinearLayout) bindings[8];
        footerLayout.setTag(null);
        bottomLayout = (LinearLayout) bindings[9];
        bottomLayout.setTag(null);
        progressTextView.setTag(null);
        thumbImageView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        fifthClickListener = new OnClickListener(this, 5);
        secondClickListener = new OnClickListener(this, 2);
        sixthClickListener = new OnClickListener(this, 6);
        thirdClickListener = new OnClickListener(this, 3);
        fourthClickListener = new OnClickListener(this, 4);
        // Schedules the first full bind and also invalidates the included binding.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setFragment(@Nullable final ProductFragment fragment) {
        // The field is assigned before the bit is set, so any pass that sees 0x1 reads the new
        // value.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 50 is the same id that setVariable routes to setFragment.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setBinder(@Nullable final ProductInfoUkeBinder vm) {
        // Assigned before setting 0x2 so the next pass reads this binder; 144 matches setVariable.
        this.mBinder = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.binder);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                final ProductFragment fragment = this.mFragment;
                // fragment != null
                final boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateBack();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // binder
                final ProductInfoUkeBinder binder = this.mBinder;
                // binder != null
                final boolean binderJavaLangObjectNull = binder != null;
                if (binderJavaLangObjectNull) {
                    binder.startDownload();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                final ProductFragment fragment = this.mFragment;
                // fragment != null
                final boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.onShareClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // binder
                final ProductInfoUkeBinder binder = this.mBinder;
                // fragment
                final ProductFragment fragment = this.mFragment;

                // Playback needs both variables. If either is null, the click is dropped.
                final boolean binderJavaLangObjectNull = fragment != null;
                if (binderJavaLangObjectNull) {
                    if (binder != null) {
                        fragment.playVideoDirect(binder.getProduct());
                    }
                }
                break;
            }
            // Ids 3 (action layout) and 4 (review layout) lead to the same store home action.
            case 3: {
                // localize variables for thread safety
                // fragment
                final ProductFragment fragment = this.mFragment;
                // fragment != null
                final boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.onMoreClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                final ProductFragment fragment = this.mFragment;
                // fragment != null
                final boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.onMoreClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs after this point
        // sets its bit again and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both variables are read once, so the whole pass uses one consistent pair even if a
        // setter runs meanwhile.
        @Nullable final ProductFragment fragment = this.mFragment;
        @Nullable final ProductInfoUkeBinder binder = this.mBinder;
        boolean binderThumbnailVisible = false;
        int binderReviewButtonVisibility = 0;
        @Nullable java.lang.String binderTimeText = null;
        @Nullable java.lang.String binderDiscountText = null;
        int binderBottomLayoutVisibility = 0;
        @Nullable java.lang.String binderProductImageUrl = null;
        int binderProgressTextVisibility = 0;
        boolean binderIsSeriesProduct = false;
        int binderOptionLayoutVisibility = 0;
        float binderDownloadViewAlpha = 0f;
        boolean binderEventVisible = false;
        int binderPriceLayoutVisibility = 0;
        @Nullable java.lang.String binderProgressText = null;
        @Nullable java.lang.String binderEventTitle = null;
        @Nullable java.lang.String binderTitleText = null;
        int binderBannerLayoutVisibility = 0;
        int binderDownloadProgressVisibility = 0;
        @Nullable java.lang.String binderDateText = null;
        int binderReviewCount = 0;
        java.lang.Integer binderReviewCountInteger = null;
        boolean binderCanPurchaseProduct = false;
        @Nullable java.lang.String binderEventSubtitle = null;
        @Nullable java.lang.String binderSubtitleText = null;
        boolean binderCanPlay = false;
        int binderStatusTextVisibility = 0;
        boolean binderFooterVisible = false;
        @Nullable java.lang.String binderEventUrl = null;
        int thumbnailImageVisibility = 0;
        int eventLayoutVisibility = 0;
        java.lang.String binderSeriesString = null;
        int actionLayoutVisibility = 0;
        int venueTextVisibility = 0;
        int footerLayoutVisibility = 0;
        // True when the binder changed (0x2) or on a full invalidation (0x4). A fragment-only
        // change skips every binder read and view update below.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null binder every local keeps its default. Boolean-derived visibilities
            // become GONE. Visibilities read as ints stay 0, which is View.VISIBLE. Texts and the
            // image URL are null.
            if (binder != null) {
                // read binder.isThumbnailVisible
                binderThumbnailVisible = binder.isThumbnailVisible();
                // read binder.reviewButtonVisibility
                binderReviewButtonVisibility = binder.getCouponVisibility();
                // read binder.timeText
                binderTimeText = binder.getSaleStatusText();
                // read binder.discountText
                binderDiscountText = binder.getDiscountPercentText();
                // read binder.bottomLayoutVisibility
                binderBottomLayoutVisibility = binder.getPlayButtonVisibility();
                // read binder.productImageUrl
                binderProductImageUrl = binder.getProductImageUrl();
                // read binder.progressTextVisibility
                binderProgressTextVisibility = binder.getDownloadVisibility();
                // read binder.isSeriesProduct
                binderIsSeriesProduct = binder.isSeries();
                // read binder.optionLayoutVisibility
                binderOptionLayoutVisibility = binder.getStreamingVisibility();
                // read binder.downloadViewAlpha
                binderDownloadViewAlpha = binder.getPausedAlpha();
                // read binder.isEventVisible
                binderEventVisible = binder.getHasJoinEvent();
                // read binder.priceLayoutVisibility
                binderPriceLayoutVisibility = binder.getPurchaseVisibility();
                // read binder.progressText
                binderProgressText = binder.getDownloadStatusText();
                // read binder.eventTitle
                binderEventTitle = binder.getEventTitle();
                // read binder.titleText
                binderTitleText = binder.getProductName();
                // read binder.bannerLayoutVisibility
                binderBannerLayoutVisibility = binder.getDiscountVisibility();
                // read binder.downloadProgressVisibility
                binderDownloadProgressVisibility = binder.getPlayButtonVisibility();
                // read binder.dateText
                binderDateText = binder.getOpenDateText();
                // read binder.reviewCount
                binderReviewCount = binder.getCouponCount();
                // read binder.canPurchaseProduct
                binderCanPurchaseProduct = binder.isPurchaseButtonEnabled();
                // read binder.eventSubtitle
                binderEventSubtitle = binder.getEventSubtitle();
                // read binder.subtitleText
                binderSubtitleText = binder.getProductDescription();
                // read binder.canPlay
                binderCanPlay = binder.isRentalActive();
                // read binder.statusTextVisibility
                binderStatusTextVisibility = binder.getRentalLabelVisibility();
                // read binder.isFooterVisible
                binderFooterVisible = binder.isPurchaseRequired();
                // read binder.eventUrl
                binderEventUrl = binder.getEventUrl();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (binderThumbnailVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (binderIsSeriesProduct) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (binderEventVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (binderCanPurchaseProduct) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (binderCanPlay) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (binderFooterVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // For example, isThumbnailVisible false gives View.GONE, not INVISIBLE, so the view
            // takes no space.
            thumbnailImageVisibility = binderThumbnailVisible ? View.VISIBLE : View.GONE;
            // Non-series products leave this null, which clears venueText.
            if (binderIsSeriesProduct) {
                binderSeriesString = venueText.getResources().getString(R.string.series_product_label);
            }
            eventLayoutVisibility = binderEventVisible ? View.VISIBLE : View.GONE;
            // The count is boxed for bindCommaSeparatedInteger. The same count goes unboxed to
            // detailText through bindCommaSeparatedNumber.
            binderReviewCountInteger = binderReviewCount;
            actionLayoutVisibility = binderCanPurchaseProduct ? View.VISIBLE : View.GONE;
            venueTextVisibility = binderCanPlay ? View.VISIBLE : View.GONE;
            footerLayoutVisibility = binderFooterVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(discountTextView, binderDiscountText);
            downloadProgressLayout.setVisibility(binderDownloadProgressVisibility);
            ticketInfoEvent.getRoot().setVisibility(eventLayoutVisibility);
            ticketInfoEvent.setSubtitle(binderEventSubtitle);
            ticketInfoEvent.setTitle(binderEventTitle);
            ticketInfoEvent.setUrl(binderEventUrl);
            thumbnailImage.setVisibility(thumbnailImageVisibility);
            TextViewBindingAdapter.setText(titleText, binderTitleText);
            priceLayout.setVisibility(binderPriceLayoutVisibility);
            TextViewBindingAdapter.setText(subtitleText, binderSubtitleText);
            // The subtitle is shown and hidden together with the price layout and has no
            // visibility of its own.
            subtitleText.setVisibility(binderPriceLayoutVisibility);
            statusText.setVisibility(binderStatusTextVisibility);
            actionLayout.setVisibility(actionLayoutVisibility);
            Converter.bindCommaSeparatedNumber(this.detailText, binderReviewCount);
            optionLayout.setVisibility(binderOptionLayoutVisibility);
            bannerLayout.setVisibility(binderBannerLayoutVisibility);
            Converter.bindCommaSeparatedInteger(this.reviewText, binderReviewCountInteger);
            reviewButton.setVisibility(binderReviewButtonVisibility);
            TextViewBindingAdapter.setText(dateText, binderDateText);
            TextViewBindingAdapter.setText(timeText, binderTimeText);
            // The divider uses venueText's visibility, so both appear only when canPlay is true.
            dividerView.setVisibility(venueTextVisibility);
            TextViewBindingAdapter.setText(venueText, binderSeriesString);
            venueText.setVisibility(venueTextVisibility);
            footerLayout.setVisibility(footerLayoutVisibility);
            bottomLayout.setVisibility(binderBottomLayoutVisibility);
            TextViewBindingAdapter.setText(progressTextView, binderProgressText);
            progressTextView.setVisibility(binderProgressTextVisibility);
            // The image URL goes with the size string and the product placeholder drawable; a null
            // URL is passed through as is.
            Converter.bindImageUrlWithPlaceHolder(this.thumbImageView, binderProductImageUrl, "w720", ImageTransform.None
                    , AppCompatResources.getDrawable(this.thumbImageView.getContext(), R.drawable.product_thumbnail_placeholder));
            // View.setAlpha exists from API 11. On older builds both views keep their default
            // alpha.
            if (getBuildSdkInt() >= 11) {
                // api target 11

                downloadImageView.setAlpha(binderDownloadViewAlpha);
                progressTextView.setAlpha(binderDownloadViewAlpha);
            }
        }
        // The listeners depend on no variable, so they are attached only on a full invalidation
        // (0x4), not on every setter.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            downloadProgressLayout.setOnClickListener(fifthClickListener);
            actionLayout.setOnClickListener(thirdClickListener);
            bannerImage.setOnClickListener(firstClickListener);
            reviewLayout.setOnClickListener(fourthClickListener);
            reviewButton.setOnClickListener(sixthClickListener);
            infoIcon.setOnClickListener(secondClickListener);
        }
        // The fragment is passed on when it changed (0x1) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            ticketInfoEvent.setFragment(fragment);
        }
        // Runs the included layout's pending bindings now, on every pass, even when no bit was set
        // here.
        executeBindingsOn(ticketInfoEvent);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending work includes this binding's own dirty bits and the child's.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ticketInfoEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. 0x4 is tested by all three branches (0x6, 0x4, 0x5), so
            // earlier bits add nothing.
            mDirtyFlags = 0x4L;
        }
        ticketInfoEvent.invalidateAll();
        requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner.
        ticketInfoEvent.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave state unchanged. A value of the wrong type throws
        // ClassCastException at the cast.
        if (50 == variableId) {
            setFragment((ProductFragment) variable);
        }
        else if (com.naver.vapp.BR.binder == variableId) {
            setBinder((ProductInfoUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
