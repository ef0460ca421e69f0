package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.uke.viewmodel.EventBannerViewModel;
import com.naver.vapp.base.widget.RatioRelativeLayout;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Banner binding: it copies view model values into eleven mapped views and sends root clicks to
 * the model.
 */
public class ViewHomeBannerBindingImpl extends ViewHomeBannerBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final RatioRelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bit 1 marks the view model as changed and bit 2 a full invalidation; -1 makes the first pass
     * act on every bit.
     */
    private long mDirtyFlags = -1;

    public ViewHomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, numbered 0 to 10 in layout order; no id table is needed because every
        // mapped view is reached by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int vapp_banner_date_visibility;
        String vapp_banner_date_text;
        String vapp_banner_play_count_text;
        int vapp_banner_live_visibility;
        boolean vapp_banner_is_live;
        String vapp_banner_thumb;
        String mViewModelTitle;
        Drawable mViewModelBadgeDrawable;
        int mViewModelVisibility;
        int vapp_banner_upcoming_visibility;
        String viewModelTitle;
        int viewModelTitleVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventBannerViewModel viewModel = this.mViewModel;
        // Mask 3 covers both the model bit and the full invalidation bit, so model values are read
        // again after either one.
        long viewModelDirtyFlags = dirtyFlags & 3;
        if (viewModelDirtyFlags != 0) {
            if (viewModel != null) {
                vapp_banner_date_visibility = viewModel.getSubtitleSubVisibility();
                vapp_banner_date_text = viewModel.getSubtitleSub();
                vapp_banner_play_count_text = viewModel.getSubtitleMain();
                vapp_banner_is_live = viewModel.isLive();
                vapp_banner_thumb = viewModel.getThumb();
                mViewModelTitle = viewModel.getPrimaryTitle();
                mViewModelBadgeDrawable = viewModel.getBadgeDrawable();
                mViewModelVisibility = viewModel.getSubtitleVisibility();
                vapp_banner_upcoming_visibility = viewModel.getUpcomingVisibility();
                viewModelTitle = viewModel.getSecondaryTitle();
                viewModelTitleVisibility = viewModel.getSecondaryTitleVisibility();
            } else {
                // With a null model every text and image is cleared and every visibility becomes 0
                // (VISIBLE), except the live icon.
                viewModelTitleVisibility = 0;
                vapp_banner_is_live = false;
                mViewModelBadgeDrawable = null;
                mViewModelTitle = null;
                vapp_banner_thumb = null;
                viewModelTitle = null;
                vapp_banner_upcoming_visibility = 0;
                mViewModelVisibility = 0;
                vapp_banner_play_count_text = null;
                vapp_banner_date_visibility = 0;
                vapp_banner_date_text = null;
            }
            if (viewModelDirtyFlags != 0) {
                // Bits 8 and 4 record which branch the live state took; no later check in this
                // method reads them.
                dirtyFlags |= vapp_banner_is_live ? 8L : 4L;
            }
            // the live icon is shown only for live banners
            vapp_banner_live_visibility = !vapp_banner_is_live ? 8 : 0;
        } else {
            mViewModelVisibility = 0;
            vapp_banner_upcoming_visibility = 0;
            vapp_banner_date_visibility = 0;
            viewModelTitle = null;
            viewModelTitleVisibility = 0;
            vapp_banner_live_visibility = 0;
            vapp_banner_play_count_text = null;
            vapp_banner_date_text = null;
            mViewModelBadgeDrawable = null;
            mViewModelTitle = null;
            vapp_banner_thumb = null;
        }
        // The click listener depends on no model value, so it is set only on a full invalidation,
        // not on each model change.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback3);
        }
        if ((3 & dirtyFlags) != 0) {
            this.mboundView10.setVisibility(vapp_banner_upcoming_visibility);
            this.mboundView2.setVisibility(vapp_banner_live_visibility);
            ImageView imageView = this.mboundView3;
            ImageViewBindingAdapter.setImageDrawable(imageView, mViewModelBadgeDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, mViewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTitle);
            this.mboundView5.setVisibility(viewModelTitleVisibility);
            this.mboundView6.setVisibility(mViewModelVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, vapp_banner_play_count_text);
            this.mboundView8.setVisibility(vapp_banner_date_visibility);
            TextViewBindingAdapter.setText(this.mboundView9, vapp_banner_date_text);
            this.mboundView9.setVisibility(vapp_banner_date_visibility);
            ImageView imageView2 = this.thumbImage;
            // The size key and placeholder are fixed; a null thumb leaves only the placeholder
            // drawable to show.
            Converter.bindImageUrlWithPlaceHolder(imageView2, vapp_banner_thumb, "f750_360", ImageTransform.None, AppCompatResources.getDrawable(imageView2.getContext(), R.drawable.Fv));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 2 replaces any pending model bit, but mask 3 still causes every
            // model value to be read.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 142 is this binding's view model; any other id returns false so the
        // caller knows it was not handled.
        if (142 != variableId) {
            return false;
        }
        // A value for id 142 that is not an EventBannerViewModel throws ClassCastException here.
        setViewModel((EventBannerViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.naver.vapp.databinding.ViewHomeBannerBinding
    public void setViewModel(@Nullable EventBannerViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that reads bit 1 sees the
        // new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Other listeners to property 142 are told before the rebind is requested.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    private ViewHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mboundView0 = (RatioRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.thumbImage.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; this binding has one callback,
        // so that method does not check it.
        this.mCallback3 = new OnClickListener(this, 1);
        // Called last, so the first pass runs after every view field and the click callback are
        // assigned.
        invalidateAll();
    }

    @Override // com.naver.vapp.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read when the click happens, not at bind time, so a click after the model
        // is replaced goes to the new one.
        EventBannerViewModel ViewModel = this.mViewModel;
        boolean viewModelNotNull = ViewModel != null;
        if (viewModelNotNull) {
            // Clicks are ignored while no model is set.
            ViewModel.onBannerClick(false);
        }
    }
}
