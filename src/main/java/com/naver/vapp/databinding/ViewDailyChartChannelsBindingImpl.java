package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.discover.DailyChartPresenter;

/**
 * Implements the generated click callback so a tap on the row root is forwarded to the view model.
 */
public class ViewDailyChartChannelsBindingImpl extends ViewDailyChartChannelsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback18;

    private long mDirtyFlags = -1;

    public ViewDailyChartChannelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, number text, top rank icon, profile image, channel name and fan count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewDailyChartChannelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RoundCornerImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.numberText.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        // Created once with source ID 1 so the same listener is reused on every rebind.
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the one time click listener setup; bit 0x1 marks a model change.
                mDirtyFlags = 0x2L;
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
        // BR.viewModel is the generated ID of the viewModel variable; other IDs return false so callers can
        // try elsewhere.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((DailyChartPresenter.DailyChartChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DailyChartPresenter.DailyChartChannelViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same ID 144 that setVariable matches on.
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so a concurrent setViewModel during
            // binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFanCountText = null;
        int viewModelRank = 0;
        String viewModelChannelName = null;
        String viewModelProfileImageUrl = null;
        boolean viewModelTopRank = false;
        DailyChartPresenter.DailyChartChannelViewModel viewModel = mViewModel;
        boolean viewModelRankInTopThree = false;
        String viewModelRankText = null;
        String viewModelRankColor = null;

        // Mask 0x3 rebinds model values on either a model change or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelFanCountText = viewModel.getFanCountText(getRoot().getContext());
                    viewModelChannelName = viewModel.getName();
                    // With a null model the rank stays 0, so the text shows "0" and it counts as
                    // top three.
                    viewModelRank = viewModel.getRank();
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                }
                viewModelRankText = String.valueOf(viewModelRank);
                // Only rank 1 shows the top rank icon; for example rank 2 hides it and rank 3
                // keeps the highlight color.
                viewModelTopRank = viewModelRank == 1;
                viewModelRankInTopThree = viewModelRank < 4;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelRankInTopThree) {
                        // These bits are set on the local copy only and are not read later in this
                        // method.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the first three ranks get the highlight color
                viewModelRankColor = viewModelRankInTopThree ? "#ff4c51" : "#434354";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility((viewModelTopRank) ? android.view.View.VISIBLE : android.view.View.GONE);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelChannelName);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelFanCountText);
            TextViewBindingAdapter.setText(this.numberText, viewModelRankText);
            Converter.bindTextColor(this.numberText, viewModelRankColor);
            RoundCornerImageView.bindThumbnail(this.profileImage, viewModelProfileImageUrl, "ff300_300", ImageTransform.CenterCrop);
        }
        // The listener is only attached on a full invalidate, since it never changes per model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DailyChartPresenter.DailyChartChannelViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click with no model bound is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick();
        }
    }
}
