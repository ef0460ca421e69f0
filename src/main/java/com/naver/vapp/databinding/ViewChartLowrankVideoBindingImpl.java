package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;
import com.naver.vapp.base.widget.BadgeView;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.common.VideoModel;

/**
 * Binds a video chart row from a UkeVideoViewModel and watches its playing flag so the progress
 * view's visibility follows playback without a full rebind.
 */
public class ViewChartLowrankVideoBindingImpl extends ViewChartLowrankVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 13 and 14 are id-only views; slots 0 to 12 are expression-bound.
        sViewsWithIds.put(R.id.Ha, 13);
        sViewsWithIds.put(R.id.sR, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final BadgeView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @Nullable
    private final View.OnClickListener mCallback5;

    public ViewChartLowrankVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewChartLowrankVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed playing flag.
        super(bindingComponent, root, 1
            , (StableFlexboxLayout) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (StableFlexboxLayout) bindings[14]
            , (VideoImageView) bindings[1]
            , (TextView) bindings[7]
            , (WatchedProgressView) bindings[3]
            );
        this.commentCountView.setTag(null);
        this.heartCountView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (BadgeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.playCountView.setTag(null);
        this.thumbImageView.setTag(null);
        this.titleView.setTag(null);
        this.watchedProgressView.setTag(null);
        setRootTag(root);
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; view model is 0x2 and the playing flag 0x1,
                // giving masks 0x6 for model-derived views and 0x7 for playing-derived views.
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
            setViewModel((UkeVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UkeVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registration made in executeBindings by
                // updateRegistration(0, ...).
                return onChangeViewModelPlaying((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaying(ObservableBoolean ViewModelObject, int fieldId) {
        // fieldId 0 means the observable's whole value changed; only then is the playing bit set
        // and true returned to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        long viewModelVideoModelSeq = 0;
        String viewModelPlayTimeText = null;
        UkeVideoViewModel viewModel = mViewModel;
        int viewModelLiveBadgeVisibility = 0;
        long viewModelPlayCount = 0;
        String viewModelOnAirStartAt = null;
        int viewModelRentalZero8 = 0;
        long viewModelLikeCount = 0;
        String viewModelChannelName = null;
        int viewModelVodVisibility = 0;
        long viewModelCommentCount = 0;
        Drawable viewModelLiveBadgeIcon = null;
        CharSequence viewModelRankTitle = null;
        boolean viewModelRental = false;
        int viewModelLiveVisibility = 0;
        VideoModel viewModelModel = null;
        VideoModel viewModelSeqModel = null;
        int viewModelBadgeResId = 0;
        int viewModelPlayingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelPlaying = null;
        boolean viewModelPlayingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelVodVisibility = viewModel.getVodVisibility();
                        viewModelLikeCount = viewModel.getLikeCount();
                        // getModel is read twice: one result feeds the thumbnail, the other the
                        // video sequence for the progress view.
                        viewModelModel = viewModel.getModel();
                        viewModelLiveBadgeIcon = viewModel.getLiveBadgeIcon();
                        viewModelRankTitle = viewModel.getRankTitle();
                        viewModelLiveVisibility = viewModel.getLiveVisibility();
                        viewModelPlayTimeText = viewModel.getPlayTimeText();
                        viewModelRental = viewModel.isRental();
                        viewModelChannelName = viewModel.getChannelName();
                        viewModelOnAirStartAt = viewModel.getOnAirStartAt();
                        viewModelSeqModel = viewModel.getModel();
                        viewModelLiveBadgeVisibility = viewModel.getLiveBadgeVisibility();
                        viewModelBadgeResId = viewModel.getBadgeResId();
                        viewModelCommentCount = viewModel.getCommentCount();
                        viewModelPlayCount = viewModel.getPlayCount();
                    }

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelRental) {
                            // 0x40 and 0x20 are internal branch bits for the rental choice and are
                            // not written back to mDirtyFlags.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // viewModel.rental ? View.VISIBLE : View.GONE
                viewModelRentalZero8 = ((viewModelRental) ? (View.VISIBLE) : (View.GONE));

                if (viewModelSeqModel != null) {
                    viewModelVideoModelSeq = viewModelSeqModel.getVideoSeq();
                }
            }

                // Runs on any of the three bits so a replaced view model moves the listener to the
                // new model's playing flag.
                viewModelPlaying = ((viewModel != null) ? (viewModel.playing) : (null));

            // Registering null drops the listener on the previous observable, so an old model's
            // playback no longer rebinds this row.
            updateRegistration(0, viewModelPlaying);

            if (viewModelPlaying != null) {
                viewModelPlayingGet = viewModelPlaying.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPlayingGet) {
                        // 0x10 and 0x8 are internal branch bits for the playing choice.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // viewModel.playing.get() ? View.VISIBLE : View.GONE
                viewModelPlayingViewVISIBLEViewGONE = ((viewModelPlayingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            Converter.bindShortenNumberLong(this.commentCountView, viewModelCommentCount);
            Converter.bindShortenNumberLong(this.heartCountView, viewModelLikeCount);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayTimeText);
            this.mboundView2.setVisibility(viewModelVodVisibility);
            this.mboundView4.setVisibility(viewModelLiveVisibility);
            BadgeView.bindBadgeType(this.mboundView4, viewModelBadgeResId);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelLiveBadgeIcon);
            this.mboundView5.setVisibility(viewModelLiveBadgeVisibility);
            this.mboundView6.setVisibility(viewModelRentalZero8);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelChannelName);
            Converter.bindTextPostTimeString(this.mboundView9, viewModelOnAirStartAt);
            Converter.bindShortenNumberLong(this.playCountView, viewModelPlayCount);
            this.thumbImageView.setVideo(viewModelModel);
            TextViewBindingAdapter.setText(this.titleView, viewModelRankTitle);
            // The progress binder receives the whole view model, which may be null.
            UkeVideoViewModel.bindOnProgress(this.watchedProgressView, viewModel);
            this.watchedProgressView.setVideoSeq(viewModelVideoModelSeq);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Updated on a playing change alone, so toggling playback touches only this view.
            this.watchedProgressView.setVisibility(viewModelPlayingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // read the variable once so the click sees a consistent state
        UkeVideoViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A click with no view model set is ignored.
            viewModel.checkNetwork();
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
