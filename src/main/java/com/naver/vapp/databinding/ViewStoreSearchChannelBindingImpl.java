package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the channel row in store search. Dirty bits, per the flag mapping at the end: 0x1 text
 * color field, 0x2 included profile layout, 0x4 text resource field, 0x8 view model, 0x10 initial
 * bindings.
 */
public class ViewStoreSearchChannelBindingImpl extends ViewStoreSearchChannelBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Slot 1 holds the include, slot 4 the included face binding, and slot
        // 5 the id-only image view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_default_face_56_56"},
            new int[] {4},
            new int[] {R.layout.c5});
        sViewsWithIds = new SparseIntArray();
        // This view has an id but no bound expression, so it is mapped only so the base class can
        // receive it from slot 5.
        sViewsWithIds.put(R.id.Qb, 5);
    }
    @NonNull
    private final android.widget.LinearLayout layoutContainer;
    @NonNull
    private final android.widget.RelativeLayout relativeContainer;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView countText;
    @Nullable
    private final android.view.View.OnClickListener countClickListener;
    @Nullable
    private final android.view.View.OnClickListener layoutClickListener;

    public ViewStoreSearchChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewStoreSearchChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields: 0 text color, 1 profile layout, 2 text resource. These
        // ids must match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[4]
            );
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags after mapping keeps a later bind() on this root from treating
        // these views as unbound layout roots.
        this.layoutContainer.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[1];
        this.relativeContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        // Registers the included binding so that its changes reach onFieldChange through local
        // field 1.
        setContainedBinding(this.profileLayout);
        setRootTag(root);
        // Source ids 2 and 1 are the sourceId values switched on in _internalCallbackOnClick.
        countClickListener = new OnClickListener(this, 2);
        layoutClickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets the listeners and reads every
        // view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bindings bit is set. Every branch in executeBindings masks it
                // in, so all views refresh.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty state and must be invalidated separately.
        profileLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, because executeBindings
        // also runs it.
        if (profileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the generated id of the viewModel variable. Any other id is rejected and returns
        // false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.base.uke.viewmodel.ChannelplusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.uke.viewmodel.ChannelplusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit is part of every value mask (0x19, 0x18, 0x1c), so a new model
            // re-reads all fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        // Only the rebind is requested. No reads happen until executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle.
        profileLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onProfileLayoutChanged((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
            case 2 :
                return onResIdChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onProfileLayoutChanged(com.naver.vapp.databinding.IncludeDefaultFace5656Binding ProfileLayout, int fieldId) {
        // Only field id 0, a whole-object change, marks dirty. Other property ids return false and
        // are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onColorChanged(androidx.databinding.ObservableInt Color, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onResIdChanged(androidx.databinding.ObservableInt ResId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so changes made during
            // binding land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPlusBadgeVisibility = 0;
        com.naver.vapp.base.uke.viewmodel.ChannelplusViewModel viewModel = mViewModel;
        java.lang.String viewModelChannelName = null;
        androidx.databinding.ObservableInt viewModelTextColorField = null;
        int colorColor = 0;
        androidx.databinding.ObservableInt viewModelTextResField = null;
        java.lang.String viewModelProfileImg = null;
        int resIdRes = 0;

        // 0x1d covers text color, text resource, view model and initial bindings. A change to only
        // the profile layout (0x2) skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textColorField
                            viewModelTextColorField = viewModel.getTextColorField();
                        }
                        // Called even with null, which drops the observer from a previous view
                        // model's field.
                        updateRegistration(0, viewModelTextColorField);

                        // With a null model or null field, the color stays 0.
                        if (viewModelTextColorField != null) {
                            // read viewModel.textColorField.get()
                            colorColor = viewModelTextColorField.get();
                        }
                }
                // These plain getters are not observed. They refresh only when the model is set or
                // the whole row is invalidated.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.plusBadgeVisibility
                    viewModelPlusBadgeVisibility = viewModel.getPlusBadgeVisibility();
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.getChannelName();
                    // read viewModel.profileImg
                    viewModelProfileImg = viewModel.getProfileImg();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textResField
                            viewModelTextResField = viewModel.getTextResField();
                        }
                        // Re-registers local field 2 on the current resource field, or clears it
                        // when the field is null.
                        updateRegistration(2, viewModelTextResField);

                        // With a null field, resIdRes stays 0 and setText(0) is still called.
                        if (viewModelTextResField != null) {
                            // read viewModel.textResField.get()
                            resIdRes = viewModelTextResField.get();
                        }
                }
        }
        // The listeners are attached once, on the initial pass. They read mViewModel at click
        // time, so they need no rebinding.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutContainer.setOnClickListener(layoutClickListener);
            this.countText.setOnClickListener(countClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelChannelName);
            this.countText.setVisibility(viewModelPlusBadgeVisibility);
            this.profileLayout.setImageUrl(viewModelProfileImg);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.countText.setText(resIdRes);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.countText.setTextColor(colorColor);
        }
        // The included layout runs after this binding's own views, in the same pass.
        executeBindingsOn(profileLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.naver.vapp.base.uke.viewmodel.ChannelplusViewModel viewModel = mViewModel;

        // Both sources call the same method. A click is ignored while no view model is set.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRecycle();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRecycle();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColorField
        flag 1 (0x2L): profileLayout
        flag 2 (0x4L): viewModel.textResField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial bindings
    flag mapping end*/
}
