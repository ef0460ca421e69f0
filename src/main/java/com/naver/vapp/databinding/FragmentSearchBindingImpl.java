package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the search fragment layout to a SearchViewModel. Bits 0x1, 0x2, 0x4 and 0x8 of mDirtyFlags
 * mark the sort type, sort layout visibility, channel count and loading visibility LiveData. Bit
 * 0x10 marks a new view model, and bit 0x20 marks a full invalidate.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // views for binding
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.TextView labelText;

    /**
     * Starts with every bit set, so the first rebind treats every field as dirty until
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each id maps to its slot in the bindings array that mapBindings fills. These slots must
        // match the indices cast in the private constructor.
        sViewsWithIds.put(R.id.oL, 5);
        sViewsWithIds.put(R.id.uT, 6);
        sViewsWithIds.put(R.id.VN, 7);
        sViewsWithIds.put(R.id.SN, 8);
        sViewsWithIds.put(R.id.PN, 9);
        sViewsWithIds.put(R.id.LN, 10);
        sViewsWithIds.put(R.id.JN, 11);
        sViewsWithIds.put(R.id.NN, 12);
        sViewsWithIds.put(R.id.hittest, 13);
        sViewsWithIds.put(R.id.gradation, 14);
    }

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 13 is the array size, covering slots 0 to 12. Slots 0 to 4 are views the
        // layout tags, and slots 5 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the local field count, one per observed LiveData, and it matches ids 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.naver.vapp.ui.home.search.SearchBar) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (tv.vlive.ui.home.search.SearchHittestView) bindings[13], (android.view.View) bindings[14]);
        // Clearing the tags after mapping leaves the views with null tags, so the binding tags are
        // not left on them.
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[3];
        this.labelText.setTag(null);
        this.sortLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every check in executeBindings includes 0x20, so one pass
                // refreshes every view and re-attaches the click listener.
                mDirtyFlags = 0x20L;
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
        // The value 142 is the variable id for viewModel. Any other id is rejected by returning
        // false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.home.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.home.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside every group mask, so swapping the view model re-reads all four
            // LiveData fields and re-registers observers on the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Only a fieldId of 0,
        // meaning the whole value changed, marks a field dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortType((androidx.lifecycle.MutableLiveData<com.naver.vapp.ui.home.search.ChannelListSortType>) object, fieldId);
            case 1 :
                return onChangeViewModelSortLayoutVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelChannelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSortType(androidx.lifecycle.MutableLiveData<com.naver.vapp.ui.home.search.ChannelListSortType> ViewModelSortType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortLayoutVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSortLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChannelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingViewVisibility, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSortTypeLabelStringResId = 0;
        com.naver.vapp.ui.home.search.SearchViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<com.naver.vapp.ui.home.search.ChannelListSortType> viewModelSortType = null;
        int viewModelSortTypeLabelStringResIdRootInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSortLayoutVisible = null;
        boolean viewModelSortLayoutVisibleBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChannelCount = null;
        java.lang.Integer viewModelChannelCountGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingVisibility = null;
        java.lang.Boolean viewModelLoadingVisibilityGet = null;
        boolean viewModelLoadingVisibilityBoolean = false;
        int viewModelLoadingVisibilityBooleanVisibleViewGone = 0;
        com.naver.vapp.ui.home.search.ChannelListSortType viewModelSortTypeGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The mask 0x31 covers the sort type bit plus the view model and full bits. The same
            // pattern applies to 0x32, 0x34 and 0x38.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.sortType
                    viewModelSortType = null;
                    if ((viewModel) != null) {
                        // read viewModel.getSortType()
                        viewModelSortType = (viewModel).getSortType();
                    }
                    // Registration runs even with null, which drops an observer left from a
                    // previous view model.
                    updateLiveDataRegistration(0, viewModelSortType);


                    if (viewModelSortType != null) {
                        // read viewModel.sortType.get()
                        viewModelSortTypeGet = (viewModelSortType).getValue();
                    }


                    // With no sort type value, the label resource id stays 0.
                    if (viewModelSortTypeGet != null) {
                        // read viewModel.sortType.get().getLabelStringResId()
                        viewModelSortTypeLabelStringResId = viewModelSortTypeGet.getLabelStringResId();
                        // read viewModel.sortType.get().getLabelStringResId()
                        viewModelSortTypeLabelStringResIdRootInt0 = (viewModelSortTypeLabelStringResId);
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.sortLayoutVisible
                    viewModelSortLayoutVisible = null;
                    if ((viewModel) != null) {
                        // read viewModel.getSortLayoutVisible()
                        viewModelSortLayoutVisible = (viewModel).getEmptyVisible();
                    }
                    updateLiveDataRegistration(1, viewModelSortLayoutVisible);


                    if (viewModelSortLayoutVisible != null) {
                        // read viewModel.sortLayoutVisible.get()
                        viewModelSortLayoutVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSortLayoutVisible).getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.channelCount
                    viewModelChannelCount = null;
                    if ((viewModel) != null) {
                        // read viewModel.getChannelCount()
                        viewModelChannelCount = (viewModel).getChannelCount();
                    }
                    updateLiveDataRegistration(2, viewModelChannelCount);


                    if (viewModelChannelCount != null) {
                        // read viewModel.channelCount.get()
                        viewModelChannelCountGet = (viewModelChannelCount).getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.loadingViewVisibility
                    viewModelLoadingVisibility = null;
                    if ((viewModel) != null) {
                        // read viewModel.getLoadingViewVisibility()
                        viewModelLoadingVisibility = (viewModel).getLoading();
                    }
                    updateLiveDataRegistration(3, viewModelLoadingVisibility);


                    if (viewModelLoadingVisibility != null) {
                        // read viewModel.loadingViewVisibility.get()
                        viewModelLoadingVisibilityGet = (viewModelLoadingVisibility).getValue();
                    }


                    // read viewModel.loadingViewVisibility.get()
                    viewModelLoadingVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibilityGet);
                // Bits 0x40 and 0x80 record which branch of the visibility ternary was taken.
                // Nothing in this class reads them afterward.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelLoadingVisibilityBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.loadingViewVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingVisibilityBooleanVisibleViewGone = ((viewModelLoadingVisibilityBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // A null or false loading value gives View.GONE.
            this.loadingView.setVisibility(viewModelLoadingVisibilityBooleanVisibleViewGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The Integer may be null when the view model or its value is absent, and it is passed
            // to the adapter unchanged.
            com.naver.vapp.base.bindingadapter.Converter.bindCommaSeparatedInteger(this.countText, viewModelChannelCountGet);
        }
        // The listener is attached only on a full invalidate, since mCallback3 never changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.labelText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.labelText.setText(viewModelSortTypeLabelStringResIdRootInt0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.sortLayout, viewModelSortLayoutVisibleBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.home.search.SearchViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Clicks that arrive while no view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.scrollToTop();
        }
    }
}
