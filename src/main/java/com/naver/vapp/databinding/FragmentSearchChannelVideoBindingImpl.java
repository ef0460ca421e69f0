package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds SearchChannelVideoViewModel's five LiveData fields to the search screen's views. The query
 * text is two-way: the edit text writes back into viewModel.query.
 */
public class FragmentSearchChannelVideoBindingImpl extends FragmentSearchChannelVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids but no bound expression take binding slots 6 to 9. Slots 0 to 5 belong to
        // the root and the tagged views the constructor clears.
        sViewsWithIds.put(R.id.FY, 6);
        sViewsWithIds.put(R.id.r4, 7);
        sViewsWithIds.put(R.id.oL, 8);
        sViewsWithIds.put(R.id.ak, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Called on each text change once it is attached in executeBindings. Nothing is written while
     * the view model or its query LiveData is null, so early typing is dropped.
     */
    private androidx.databinding.InverseBindingListener searchEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.query.getValue()
            //         is viewModel.query.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel
            com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.query
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;
            // viewModel.query != null
            boolean viewModelQueryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQuery = viewModel.getQuery();

                viewModelQueryJavaLangObjectNull = (viewModelQuery) != (null);
                if (viewModelQueryJavaLangObjectNull) {




                    // This fires onQueryChanged and a rebind that calls setText with the same
                    // string. TextViewBindingAdapter.setText returns early on equal text, which
                    // keeps this from looping.
                    viewModelQuery.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flags: 0x1 showSearchResult, 0x2 loadingViewVisibility, 0x4 query,
    // 0x8 clearBtnVisibility, 0x10 backgroundViewVisibility, 0x20 viewModel, 0x40 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchChannelVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, indices 0 to 9, covering both tagged and id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchChannelVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields. It must match localFieldId 0 to 4 in
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tags mapBindings used to find these views, so later code can reuse the view
        // tag.
        this.clearButton.setTag(null);
        this.editText.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchBackgroundView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Views stay unbound until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone is enough, because every group mask in executeBindings (0x61, 0x62, 0x64,
            // 0x68, 0x70) includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the viewModel variable id, the same one passed to notifyPropertyChanged in
        // setViewModel. Any other id is rejected with false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every group mask, so a new view model makes all five LiveData fields be
            // read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // showSearchResult, 1 loadingViewVisibility, 2 query, 3 clearBtnVisibility, 4
        // backgroundViewVisibility.
        switch (localFieldId) {
            case 0 :
                return onShowSearchResultChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadingViewVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onQueryChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onClearBtnVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onBackgroundViewVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowSearchResultChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSearchResult, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty. Other ids return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingViewVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onQueryChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onClearBtnVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelClearBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackgroundViewVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBackgroundViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQueryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowSearchResult = null;
        com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel viewModel = mViewModel;
        int ViewModelLoadingViewVisibilityViewVisibile = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelClearBtnVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBackgroundViewVisibility = null;
        int viewModelShowSearchResultViewVisibleViewInvisible = 0;
        int ViewModelBackgroundViewVisibilityViewVisibileGone = 0;
        boolean viewModelShowSearchResultGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingViewVisibility = null;
        boolean viewModelLoadingViewVisibilityGetValue = false;
        int ViewModelClearBtnVisibilityViewVisibileGone = 0;
        boolean viewModelClearBtnVisibilityGetValue = false;
        boolean viewModelBackgroundViewVisibilityGetValue = false;

        // 0x7f covers bits 0x1 to 0x40. The higher bits below are set on the local copy only and
        // never read back.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSearchResult
                    viewModelShowSearchResult = viewModel.getShowSearchResult();
                }
                // Registering again moves the observer to the current LiveData. Passing null drops
                // the old observer when the view model is gone.
                updateLiveDataRegistration(0, viewModelShowSearchResult);
                // safeUnbox turns a null LiveData or null value into false. The result list then
                // becomes INVISIBLE.
                viewModelShowSearchResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSearchResult != null ? viewModelShowSearchResult.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelShowSearchResultGetValue) {
                            dirtyFlags |= 0x1000L;
                        }
                    else {
                            dirtyFlags |= 0x800L;
                        }
                }
                // the result list is kept in layout while hidden
                viewModelShowSearchResultViewVisibleViewInvisible = ((viewModelShowSearchResultGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingViewVisibility
                    viewModelLoadingViewVisibility = viewModel.getLoadingViewVisibility();
                }
                updateLiveDataRegistration(1, viewModelLoadingViewVisibility);
                // A null view model or value gives false, so the loading layout is GONE.
                viewModelLoadingViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingViewVisibility != null ? viewModelLoadingViewVisibility.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelLoadingViewVisibilityGetValue) {
                            dirtyFlags |= 0x400L;
                        }
                    else {
                            dirtyFlags |= 0x200L;
                        }
                }
                ViewModelLoadingViewVisibilityViewVisibile = ((viewModelLoadingViewVisibilityGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.getQuery();
                }
                updateLiveDataRegistration(2, viewModelQuery);

                // A null view model or query leaves the text value null. The null is still passed
                // to setText below.
                if (viewModelQuery != null) {
                        // read viewModel.query.getValue()
                        viewModelQueryGetValue = viewModelQuery.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clearBtnVisibility
                    viewModelClearBtnVisibility = viewModel.getClearBtnVisibility();
                }
                updateLiveDataRegistration(3, viewModelClearBtnVisibility);
                // A missing value hides the clear button (GONE).
                viewModelClearBtnVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearBtnVisibility != null ? viewModelClearBtnVisibility.getValue() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelClearBtnVisibilityGetValue) {
                            dirtyFlags |= 0x100L;
                        }
                    else {
                            dirtyFlags |= 0x80L;
                        }
                }
                ViewModelClearBtnVisibilityViewVisibileGone = ((viewModelClearBtnVisibilityGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundViewVisibility
                    viewModelBackgroundViewVisibility = viewModel.getBackgroundViewVisibility();
                }
                updateLiveDataRegistration(4, viewModelBackgroundViewVisibility);
                // A missing value hides the background view (GONE).
                viewModelBackgroundViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackgroundViewVisibility != null ? viewModelBackgroundViewVisibility.getValue() : null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelBackgroundViewVisibilityGetValue) {
                            dirtyFlags |= 0x4000L;
                        }
                    else {
                            dirtyFlags |= 0x2000L;
                        }
                }
                ViewModelBackgroundViewVisibilityViewVisibileGone = ((viewModelBackgroundViewVisibilityGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each view is updated only when its own bit, the view-model bit or the full bit is set.
        // For example, dirty 0x4 alone runs only the setText call.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelQueryGetValue);
        }

        if ((dirtyFlags & 0x70L) != 0) {

            this.searchBackgroundView.setVisibility(ViewModelBackgroundViewVisibilityViewVisibileGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.swipeRefreshLayout.setVisibility(viewModelShowSearchResultViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.clearButton.setVisibility(ViewModelClearBtnVisibilityViewVisibileGone);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.loadingLayout.setVisibility(ViewModelLoadingViewVisibilityViewVisibile);
        }
        // The text watcher is attached only on a full invalidate, not on setViewModel. The
        // listener reads mViewModel each time it fires, so it follows later view-model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextandroidTextAttrChanged);
        }
    }
}
