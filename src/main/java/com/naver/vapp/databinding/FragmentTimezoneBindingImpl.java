package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Two-way binding links the etSearch text to the view model's search query LiveData.
 */
public class FragmentTimezoneBindingImpl extends FragmentTimezoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, etSearch and btnClear, are missing from this map because binding
        // expressions claim them; their tags get cleared in the constructor.
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.btn_search_timezone, 6);
        sViewsWithIds.put(R.id.rv_timezone_list, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Writes the edited search text back into the view model
        private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the text from etSearch, which starts this write back into the model.
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
                com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel viewModel = mViewModel;
                boolean viewModelSearchingTextJavaLangObjectNull = false;
                boolean viewModelJavaLangObjectNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchingText = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // If the model or its LiveData is null, the edit is dropped instead of failing.
                if (viewModelJavaLangObjectNull) {

                    viewModelSearchingText = viewModel.getSearchQuery();

                    viewModelSearchingTextJavaLangObjectNull = (viewModelSearchingText) != (null);
                    if (viewModelSearchingTextJavaLangObjectNull) {

                        viewModelSearchingText.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
    public FragmentTimezoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, two views with expressions and five with ids only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTimezoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers field 0, the search query LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.btnClear.setTag(null);
        this.etSearch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty value 0x4 leads executeBindings to attach the text watcher exactly once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 142 is the id used for the viewModel variable; the same value reaches
        // notifyPropertyChanged.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 was registered through updateLiveDataRegistration in
                // executeBindings.
                return onSearchTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSearchTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchingText, int fieldId) {
        // Field id 0 marks a whole-value change; any other id does not dirty this binding.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchingTextGetValue = null;
        // View.VISIBLE : View.GONE
        int viewPostImplViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchingText = null;
        boolean viewModelSearchingTextGetValueLength0 = false;
        int viewModelSearchingTextGetValueLength = 0;

        // A change to the text, the model or a full rebind recomputes the text and the clear
        // button.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelSearchingText = viewModel.getSearchQuery();
                }
                // Registering a null LiveData drops the old observer, so a previous model stops
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelSearchingText);

                if (viewModelSearchingText != null) {
                    viewModelSearchingTextGetValue = viewModelSearchingText.getValue();
                }

                // Null text counts as length 0, which hides the clear button, as "" does.
                viewModelSearchingTextGetValueLength = ((viewModelSearchingTextGetValue) != null) ? (viewModelSearchingTextGetValue.length()) : (0);

                viewModelSearchingTextGetValueLength0 = (viewModelSearchingTextGetValueLength) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSearchingTextGetValueLength0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the clear button is shown only while there is search text
                viewPostImplViewVISIBLEViewGONE = ((viewModelSearchingTextGetValueLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnClear.setVisibility(viewPostImplViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the text alone when it already matches, which
            // stops the feedback loop with searchTextListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchingTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached only on a full rebind; attaching it on every pass would
            // stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
    }
    // 0x1: search text changed, 0x2: view model set, 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
