/*
 * Binds the view_my_light_stick layout to a MyStickViewModel. It copies the model's title into the
 * title view, shows the detail button only when the model says the 3D view is viewable, and sends
 * clicks on the detail button and the light stick card to the model. setViewModel, directly or
 * through setVariable, stores the model, raises dirty bit 0x1 and requests a rebind.
 * executeBindings then takes the flags under the lock and applies the model when either known bit
 * is set and the model is not null.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.BR;
import com.naver.vapp.R;

public class ViewMyLightStickBindingImpl extends ViewMyLightStickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 of the mapped array follow this table and are passed to the superclass in
        // the same order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_button, 1);
        sViewsWithIds.put(R.id.expired_text, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.light_stick, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewMyLightStickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMyLightStickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives detail_button, expired_text, image, light_stick and title, in
        // slot order, typed LinearLayout, TextView, ImageView, CardView and TextView. Reordering
        // the slots would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both the viewModel bit and the unnamed bit 1, so the next pass
                // reapplies the model in full.
                mDirtyFlags = 0x3L;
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
        // Only BR.viewModel is accepted. A value that is not a MyStickViewModel makes the cast
        // throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.mylightstick.MyStickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.mylightstick.MyStickViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed rather than assigned, so bits already pending are kept. For example, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that viewModel changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.naver.vapp.ui.globaltab.more.mylightstick.MyStickViewModel viewModel = mViewModel;
        // Either bit starts the update. After setViewModel(m) the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so m is applied. With a null model, the views keep their earlier text,
        // visibility and listeners because nothing clears them.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            title.setText(viewModel.getTitle());
            // GONE removes the button from layout entirely instead of leaving an empty gap.
            detailButton.setVisibility(viewModel.isStick3DViewable() ? View.VISIBLE : View.GONE);
            // The click lambdas capture this particular model instance. A later setViewModel
            // replaces them on the next rebind.
            detailButton.setOnClickListener(v -> viewModel.openStick3DView());
            lightStick.setOnClickListener(v -> viewModel.onStickClick());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
