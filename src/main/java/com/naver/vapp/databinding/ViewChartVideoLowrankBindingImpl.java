package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.common.VideoModel;

/**
 * Binding for one low-rank chart row. It fills the row from a UkeVideoViewModel and sends every
 * click on the row, its title or view 8 to the view model's checkNetwork.
 */
public class ViewChartVideoLowrankBindingImpl extends ViewChartVideoLowrankBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views bound only by id, so mapBindings gets
        // nulls for both tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.naver.vapp.base.widget.BadgeView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewChartVideoLowrankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of view slots the layout is mapped into; each index below (0 to 11)
        // must match a tagged view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewChartVideoLowrankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model's playing flag,
        // registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (com.naver.vapp.base.widget.VideoImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.naver.vapp.base.widget.WatchedProgressView) bindings[4]
            );
        // Clearing each tag after mapping keeps the binding tags from staying on views that later
        // code may tag itself.
        this.detailLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.naver.vapp.base.widget.BadgeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.thumbImageView.setTag(null);
        this.thumbnailLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.watchedProgress.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The ids 1 to 3 are what _internalCallbackOnClick switches on; they must stay in step
        // with the cases there.
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings sets listeners and all view content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit. It covers the listeners, and because 0x7 and 0x6 both
                // contain it, it also covers every view-model-driven view.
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
        // BR.viewModel is the BR id of viewModel in this binding. Any other id returns false so the caller
        // can try another binding.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // 0x2 marks the view model as changed. That refreshes all its derived values and
            // re-registers the playing flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the playing ObservableBoolean registered in executeBindings. Only
                // that field reaches this method.
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean VmShowProgress, int fieldId) {
        // Only a whole-object change (BR._all) is handled. ObservableBoolean reports set() that
        // way, so other field ids are ignored.
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    // 0x1 marks just the playing flag. That re-reads only watchedProgress
                    // visibility, not the other views.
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
            // The flags are read and reset under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UkeVideoViewModel viewModel = mViewModel;
        ObservableBoolean viewModelProgress = null;
        String uKeChannelName = null;
        int playTimeVisibility = 0;
        VideoModel vappModel = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        int durationVisibility = 0;
        Drawable vappModelThumbnail = null;
        CharSequence uKeChartVideoTitle = null;
        int uKeBadgeVisibility = 0;
        String playTime = null;
        String vappModelStartAt = null;
        int vappModelLiveBadge = 0;
        int vappModelUkeContentTypeBadge = 0;
        long vappModelVideoSeq = 0;

        // 0x7 is any of playing (0x1), view model (0x2) or all (0x4). The progress visibility
        // depends on all three.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                boolean isRental = false;
                VideoModel seqModel = null;
                // With a null view model every value keeps its default: null text, 0 counts and
                // visibility 0, which is View.VISIBLE.
                if (viewModel != null) {
                    playTimeVisibility = viewModel.getDurationVisibility();
                    vappModel = viewModel.getModel();
                    vappModelThumbnail = viewModel.getLiveBadgeIcon();
                    uKeChartVideoTitle = viewModel.getRankTitle();
                    uKeBadgeVisibility = viewModel.getLiveVisibility();
                    playTime = viewModel.getPlayTimeText();
                    isRental = viewModel.isRental();
                    uKeChannelName = viewModel.getChannelName();
                    vappModelStartAt = viewModel.getOnAirStartAt();
                    seqModel = viewModel.getModel();
                    vappModelLiveBadge = viewModel.getLiveBadgeVisibility();
                    vappModelUkeContentTypeBadge = viewModel.getBadgeResId();
                }

                // The 0x20 and 0x40 bits only record which branch was taken. Nothing below reads
                // them.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isRental) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read isRental ? View.VISIBLE : View.GONE
                durationVisibility = ((isRental) ? (View.VISIBLE) : (View.GONE));

                if (seqModel != null) {
                    // read vappModel.videoSeq
                    vappModelVideoSeq = seqModel.getVideoSeq();
                }
            }

            if (viewModel != null) {
                // The flag is re-read from the current view model each pass, so replacing the view
                // model moves the observer to the new flag.
                viewModelProgress = viewModel.playing;
            }
            // Registering null drops any listener on the previous view model's flag.
            updateRegistration(0, viewModelProgress);

            boolean viewModelShowProgress = false;
            if (viewModelProgress != null) {
                viewModelShowProgress = viewModelProgress.get();
            }
            // The 0x8 and 0x10 bits are branch markers; nothing below reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read viewModel.showProgress ? View.VISIBLE : View.GONE
            viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are set only on a full invalidate, since the callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.detailLayout.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback1);
            this.thumbnailLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, uKeChannelName);
            Converter.bindTimeText(this.mboundView11, vappModelStartAt);
            TextViewBindingAdapter.setText(this.mboundView3, playTime);
            this.mboundView3.setVisibility(playTimeVisibility);
            this.mboundView5.setVisibility(uKeBadgeVisibility);
            BadgeView.bindBadgeType(this.mboundView5, vappModelUkeContentTypeBadge);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, vappModelThumbnail);
            this.mboundView6.setVisibility(vappModelLiveBadge);
            this.mboundView7.setVisibility(durationVisibility);
            this.thumbImageView.setVideo(vappModel);
            TextViewBindingAdapter.setText(this.titleTextView, uKeChartVideoTitle);
            // The adapter gets the whole view model, which may be null. The video seq is set just
            // after, from the same model.
            UkeVideoViewModel.bindOnProgress(this.watchedProgress, viewModel);
            this.watchedProgress.setVideoSeq(vappModelVideoSeq);
        }
        // This runs for a playing-only change as well, so the progress bar can show or hide
        // without rebinding the row.
        if ((dirtyFlags & 0x7L) != 0) {
            this.watchedProgress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case maps to the listener id given at construction. All three call checkNetwork,
        // and a click with no view model set does nothing.
        switch(sourceId) {
            case 2:
            {
                // viewModel
                com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.checkNetwork();
                }
                break;
            }
            case 1:
            {
                // viewModel
                com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.checkNetwork();
                }
                break;
            }
            case 3:
            {
                // viewModel
                com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.checkNetwork();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
