package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binding for the channel list fragment. Each view-model LiveData owns one dirty bit (sort type
 * 0x1, sort bar visibility 0x2, channel count 0x4, loading visibility 0x8), the view model itself
 * owns 0x10 and a full refresh owns 0x20. executeBindings only rewrites the views whose bits are
 * set.
 */
public class FragmentChannelListBindingImpl extends FragmentChannelListBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 hold views that have an id but no binding expression. Slots 0 to 4 are the
        // views this class binds itself, and mapBindings fills them from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.HY, 5);
        sViewsWithIds.put(R.id.q4, 6);
        sViewsWithIds.put(R.id.VS, 7);
        sViewsWithIds.put(R.id.oL, 8);
        sViewsWithIds.put(R.id.uT, 9);
        sViewsWithIds.put(R.id.ak, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
        sViewsWithIds.put(R.id.header_space, 12);
        sViewsWithIds.put(R.id.sticky_header, 13);
        sViewsWithIds.put(R.id.more_button, 14);
        sViewsWithIds.put(R.id.pull_to_refresh, 15);
        sViewsWithIds.put(R.id.refresh_header, 16);
        sViewsWithIds.put(R.id.refresh_progress, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView channelCountView;
    @NonNull
    private final android.widget.TextView sortLabelView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout sortBarLayout;
    @Nullable
    private final android.view.View.OnClickListener sortClickListener;
    // dirty flags
    private long mDirtyFlags = -1;

    public FragmentChannelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 11 slots, one more than the highest index registered above (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentChannelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of LiveData fields this binding can observe, local
        // ids 0 to 3, as routed by onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[11], (android.view.View) bindings[12], (android.widget.FrameLayout) bindings[13], (android.widget.ImageView) bindings[14], (tv.vlive.ui.widget.PullToRefreshLayout) bindings[15], (tv.vlive.ui.widget.RefreshView) bindings[16], (android.view.View) bindings[17], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the binding markers mapBindings used to find these views, so
        // later tag lookups do not see them.
        this.rootLayout.setTag(null);
        this.channelCountView = (android.widget.TextView) bindings[2];
        this.channelCountView.setTag(null);
        this.sortLabelView = (android.widget.TextView) bindings[3];
        this.sortLabelView.setTag(null);
        this.sortBarLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.sortBarLayout.setTag(null);
        this.sortLayout.setTag(null);
        setRootTag(root);
        // listeners
        sortClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Without this call the first executeBindings would see no dirty bits and leave every view
        // unbound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the field rather than OR-ing into it. 0x20 by itself is enough,
                // because every group test in executeBindings (0x31, 0x32, 0x34, 0x38) includes
                // that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check and the read both happen under the lock, because onFieldChange can set
            // bits from whichever thread posts a LiveData value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 142 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.home.search.channellist.ChannelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.home.search.channellist.ChannelListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x10 alone re-reads all four LiveData fields. Each group mask contains 0x10,
            // so replacing the view model re-registers every observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSortTypeChanged((androidx.lifecycle.MutableLiveData<com.naver.vapp.ui.home.search.ChannelListSortType>) object, fieldId);
            case 1 :
                return onSortBarVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChannelCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onLoadingVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSortTypeChanged(androidx.lifecycle.MutableLiveData<com.naver.vapp.ui.home.search.ChannelListSortType> ViewModelSortType, int fieldId) {
        // For LiveData, fieldId 0 signals a value change. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSortBarVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSortBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChannelCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChannelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives during
            // the rest of this method sets new bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSortTypeGetLabelStringResId = 0;
        com.naver.vapp.ui.home.search.ChannelListSortType viewModelSortTypeGetValue = null;
        java.lang.Boolean viewModelSortBarVisibilityViewModelSortBarVisibilityGetValue0ViewModelSortBarVisibilityGetValue = null;
        java.lang.Boolean viewModelLoadingVisibilityViewModelLoadingVisibilityGetValue1ViewModelLoadingVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<com.naver.vapp.ui.home.search.ChannelListSortType> viewModelSortType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSortBarVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChannelCount = null;
        com.naver.vapp.ui.home.search.channellist.ChannelListViewModel viewModel = this.mViewModel;
        java.lang.Integer viewModelChannelCountGetValue = null;
        boolean viewModelSortBarVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelSortBarVisibilityGetValue0ViewModelSortBarVisibilityGetValue = false;
        int viewModelLoadingVisibilityViewModelLoadingVisibilityGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue1ViewModelLoadingVisibilityGetValue = false;
        int viewModelSortBarVisibilityViewModelSortBarVisibilityGetValueViewVISIBLEViewGONE = 0;

        // 0x3f covers the sort type group and the whole-binding bits. The other groups are tested
        // on their own further down.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sortType
                    viewModelSortType = viewModel.getSortType();
                }
                // This runs even when the view model is null, so registering null drops the
                // observer left over from an earlier view model.
                updateLiveDataRegistration(0, viewModelSortType);


                if (viewModelSortType != null) {
                    // read viewModel.sortType.getValue()
                    viewModelSortTypeGetValue = viewModelSortType.getValue();
                }

                    if (viewModelSortTypeGetValue != null) {
                        // read viewModel.sortType.getValue().getLabelStringResId()
                        viewModelSortTypeGetLabelStringResId = viewModelSortTypeGetValue.getLabelStringResId();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sortBarVisibility
                    viewModelSortBarVisibility = viewModel.isEmpty();
                }
                updateLiveDataRegistration(1, viewModelSortBarVisibility);


                if (viewModelSortBarVisibility != null) {
                    // read viewModel.sortBarVisibility.getValue()
                    viewModelSortBarVisibilityViewModelSortBarVisibilityGetValue0ViewModelSortBarVisibilityGetValue = viewModelSortBarVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortBarVisibility.getValue())
                viewModelSortBarVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelSortBarVisibilityGetValue0ViewModelSortBarVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSortBarVisibilityViewModelSortBarVisibilityGetValue0ViewModelSortBarVisibilityGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelSortBarVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelSortBarVisibilityGetValue0ViewModelSortBarVisibilityGetValue) {
                        // Bits 0x80 and 0x40 record which branch of the conditional was taken.
                        // Nothing later in this method reads them.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortBarVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelSortBarVisibilityViewModelSortBarVisibilityGetValueViewVISIBLEViewGONE = ((viewModelSortBarVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelSortBarVisibilityGetValue0ViewModelSortBarVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.channelCount
                    viewModelChannelCount = viewModel.getChannelTotal();
                }
                updateLiveDataRegistration(2, viewModelChannelCount);


                if (viewModelChannelCount != null) {
                    // read viewModel.channelCount.getValue()
                    viewModelChannelCountGetValue = viewModelChannelCount.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingViewVisibility
                    viewModelLoadingVisibility = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoadingVisibility);


                if (viewModelLoadingVisibility != null) {
                    // read viewModel.loadingViewVisibility.getValue()
                    viewModelLoadingVisibilityViewModelLoadingVisibilityGetValue1ViewModelLoadingVisibilityGetValue = viewModelLoadingVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingViewVisibility.getValue())
                viewModelLoadingVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue1ViewModelLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibilityViewModelLoadingVisibilityGetValue1ViewModelLoadingVisibilityGetValue);
            // Same pattern as the sort bar: a null loading value becomes false, which maps to
            // GONE.
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelLoadingVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue1ViewModelLoadingVisibilityGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingViewVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingVisibilityViewModelLoadingVisibilityGetValueViewVISIBLEViewGONE = ((viewModelLoadingVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue1ViewModelLoadingVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The count may be null when the view model, the LiveData or its value is absent.
            // Handling of null is left to the converter.
            com.naver.vapp.base.bindingadapter.Converter.bindCommaSeparatedInteger(this.channelCountView, viewModelChannelCountGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is set only on a full refresh (0x20), because its identity never
            // changes after construction.
            this.sortLabelView.setOnClickListener(this.sortClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.sortLabelView.setText(viewModelSortTypeGetLabelStringResId);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The loading visibility LiveData drives sortBarLayout, the view at slot 4, while the
            // sort bar visibility LiveData drives sortLayout.
            this.sortBarLayout.setVisibility(viewModelLoadingVisibilityViewModelLoadingVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.sortLayout.setVisibility(viewModelSortBarVisibilityViewModelSortBarVisibilityGetValueViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.naver.vapp.ui.home.search.channellist.ChannelListViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks that arrive before a view model is set are ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.retry();
        }
    }
}
