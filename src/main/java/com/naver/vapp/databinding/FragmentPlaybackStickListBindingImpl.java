package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the stick list layout to a StickListViewModel. Dirty bits: 0x1 is the title resource id
 * LiveData, 0x2 the stick items LiveData, 0x4 the view model itself and 0x8 a full rebind.
 */
public class FragmentPlaybackStickListBindingImpl extends FragmentPlaybackStickListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexById;
    static {
        // Views with an id but no binding expression get fixed slots 5 and 6. Slots 0 to 4 are
        // filled from the views carrying binding tags.
        viewIndexById = new android.util.SparseIntArray();
        viewIndexById.put(R.id.xg, 5);
        viewIndexById.put(R.id.Qw, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentPlaybackStickListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, which must cover every index used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexById));
    }
    private FragmentPlaybackStickListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. Slot 0 is the title LiveData and slot 1 the stick items LiveData.
        // These indices must match onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags are only needed while mapping. Clearing them leaves the views' tags
        // free for other use.
        this.background.setTag(null);
        this.panel.setTag(null);
        this.recyclerView.setTag(null);
        this.stickList.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits, since 0x8 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // 142 is the viewModel id, the same one passed to notifyPropertyChanged. Any other id
        // returns false so the caller knows this layout lacks that variable.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.playback.component.stick.StickListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleResId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStickItems((androidx.lifecycle.MutableLiveData<java.util.List<com.naver.vapp.ui.playback.component.stick.StickItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleResId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTitleResId, int fieldId) {
        // Field id 0 means the LiveData's value changed. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStickItems(androidx.lifecycle.MutableLiveData<java.util.List<com.naver.vapp.ui.playback.component.stick.StickItem>> ViewModelStickItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.playback.component.stick.StickListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new view model re-reads both the title
            // and the items.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleResIdGet = 0;
        java.lang.String titleText = null;
        com.naver.vapp.ui.playback.component.stick.StickListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.naver.vapp.ui.playback.component.stick.StickItem>> viewModelStickItems = null;
        java.util.List<com.naver.vapp.ui.playback.component.stick.StickItem> viewModelStickItemsGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTitleResId = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: a title change, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleResId
                        viewModelTitleResId = viewModel.getTitleResId();
                    }
                    // Registered even when null, so the observer on a previous view model's
                    // LiveData is dropped.
                    updateLiveDataRegistration(0, viewModelTitleResId);


                    // safeUnbox turns a null value into 0.
                    if (viewModelTitleResId != null) {
                        // read viewModel.titleResId.get()
                        viewModelTitleResIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleResId.getValue());
                    }


                    // resolve the title string resource
                    titleText = viewModelTitleResIdGet != 0 ? getRoot().getContext().getString(viewModelTitleResIdGet) : null;
            }
            // 0xe is 0x2, 0x4 and 0x8: an items change, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stickItems
                        viewModelStickItems = viewModel.getStickItems();
                    }
                    // Same rule as slot 0: a null registration detaches the old items LiveData.
                    updateLiveDataRegistration(1, viewModelStickItems);


                    if (viewModelStickItems != null) {
                        // read viewModel.stickItems.get()
                        viewModelStickItemsGet = viewModelStickItems.getValue();
                    }
            }
        }
        // Only on a full rebind. The click listener and the mute flag never depend on the view
        // model, so they are set once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.background.setOnClickListener(mCallback3);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setMute(this.panel, true);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the view model, its LiveData or its value is null.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setItems(this.recyclerView, viewModelStickItemsGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.playback.component.stick.StickListViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks arriving before a view model is set are ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.hideStickList();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleResId
        flag 1 (0x2L): viewModel.stickItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
      flag mapping end*/
}
