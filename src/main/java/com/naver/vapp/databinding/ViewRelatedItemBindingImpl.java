package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.presenter.RelatedVideoPresenter;
import tv.vlive.ui.widget.BadgeView;

/**
 * Clicks on the root view (id 1) and on the title (id 2) both call onItemClick on the view model.
 */
public class ViewRelatedItemBindingImpl extends ViewRelatedItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the bottom space has an id without a binding expression; it takes index 10 of the
        // 11 slots.
        sViewsWithIds.put(R.id.bottom_space, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;

    public ViewRelatedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewRelatedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 to watch the view model's selected
        // ObservableBoolean.
        super(bindingComponent, root, 1
            , (View) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (BadgeView) bindings[3]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            );
        this.durationView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.viewCountView.setTag(null);
        this.badgeView.setTag(null);
        this.infoLayout.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        this.profileImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the setup bit; 0x2 is the view model and 0x1 is the selected flag. The 0x7
            // and 0x6 checks still cover everything on a full pass.
            mDirtyFlags = 0x4L;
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
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.presenter.RelatedVideoPresenter.RelatedVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.presenter.RelatedVideoPresenter.RelatedVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selected observable registered in executeBindings.
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change to selected marks only bit 0x1, so only the thumbnail visibility is
                    // recomputed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared atomically, so changes during binding schedule another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelatedVideoPresenter.RelatedVideoViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;
        boolean notViewModelSelected = false;
        Drawable viewModelIcon = null;
        java.lang.String viewModelPlayedTime = null;
        java.lang.String viewModelVideoTitle = null;
        java.lang.String viewModelImageUrl = null;
        VideoModel viewModelModel = null;
        boolean viewModelInfoShown = false;
        int viewModelInfoVisible = 0;
        int viewModelPlayedTimeVisible = 0;
        int viewModelBadgeVisible = 0;
        int viewModelBadgeType = 0;
        long viewModelPlayCount = 0L;
        long viewModelLikeCount = 0L;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelVideoTitle = viewModel.getVideoTitle();
                        viewModelIcon = viewModel.getPaidIcon();
                        viewModelBadgeVisible = viewModel.getBadgeVisibility();
                        viewModelModel = viewModel.getModel();
                        viewModelInfoShown = viewModel.isInfoVisible();
                        viewModelImageUrl = viewModel.getThumbUrl();
                        viewModelBadgeType = viewModel.getBadgeType();
                        viewModelPlayedTimeVisible = viewModel.getVodVisibility();
                        viewModelPlayCount = viewModel.getPlayCount();
                        viewModelLikeCount = viewModel.getLikeCount();
                    }
                // Bits 0x10 and 0x8 record which branch of isInfoVisible was taken; nothing later
                // reads them.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelInfoShown) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // play time of the model, 0 when there is no model
                    int viewModelModelPlayTime = ((viewModelModel != null) ? (viewModelModel.getPlayTime()) : (0));

                viewModelInfoVisible = ((viewModelInfoShown) ? (View.VISIBLE) : (View.GONE));
                // With no model the play time is 0, and that is what gets formatted.
                viewModelPlayedTime = TimeUtils.formatPlayTime(viewModelModelPlayTime);
            }
            if (viewModel != null) {
                viewModelSelected = viewModel.isSelected;
            }
            // Registration follows the current view model's selected field: the old observable is
            // dropped and a null one unregisters.
            updateRegistration(0, viewModelSelected);

            if (viewModelSelected != null) {
                viewModelSelectedGet = viewModelSelected.get();
            }

            // A null view model or null selected reads as false, so the thumbnail is shown.
            notViewModelSelected = !viewModelSelectedGet;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The like count goes into durationView and the play count into viewCountView,
            // following the code rather than the field names.
            Converter.formatShortNumber(this.durationView, viewModelLikeCount);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelIcon);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayedTime);
            this.mboundView2.setVisibility(viewModelPlayedTimeVisible);
            Converter.formatShortNumber(this.viewCountView, viewModelPlayCount);
            this.badgeView.setVisibility(viewModelBadgeVisible);
            BadgeView.bindBadgeType(this.badgeView, viewModelBadgeType);
            this.infoLayout.setVisibility(viewModelInfoVisible);
            TextViewBindingAdapter.setText(this.titleView, viewModelVideoTitle);
            // Profile images load under the key "RELATED_VIDEO" with no transform.
            Converter.loadImageWithTransform(this.profileImageView, viewModelImageUrl, "RELATED_VIDEO", ImageTransform.None);
        }
        // Click listeners never change, so they are set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
            this.titleView.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.thumbnailView.setVisibility((notViewModelSelected) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                tv.vlive.ui.presenter.RelatedVideoPresenter.RelatedVideoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openVideo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                tv.vlive.ui.presenter.RelatedVideoPresenter.RelatedVideoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openVideo();
                }
                break;
            }
        }
    }
}
