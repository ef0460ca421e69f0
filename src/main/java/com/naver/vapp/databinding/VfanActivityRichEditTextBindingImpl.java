package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class VfanActivityRichEditTextBindingImpl extends VfanActivityRichEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to its slot in the bindings array that mapBindings fills; slots 0 to
        // 3 are views the layout tags itself, so ids here start at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.category_name_tv, 5);
        sViewsWithIds.put(R.id.update_header_tv, 6);
        sViewsWithIds.put(R.id.recycler_view_layout, 7);
        sViewsWithIds.put(R.id.rich_edit_recycler_view, 8);
        sViewsWithIds.put(R.id.update_header_abl, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.attach_items_layout, 11);
        sViewsWithIds.put(R.id.attach_area, 12);
        sViewsWithIds.put(R.id.photo_image_view, 13);
        sViewsWithIds.put(R.id.video_image_view, 14);
        sViewsWithIds.put(R.id.dummy_keyboard, 15);
        sViewsWithIds.put(R.id.front_overlay, 16);
    }

    public VfanActivityRichEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 must cover every slot, 0 through 16; a smaller count would drop the
        // highest-numbered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VfanActivityRichEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables watched by this binding: categoryRequired in slot 0
        // and plusSelectable in slot 1, matching the registrations made in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.peldatia.vfan.feature.board.write.dragdrop.DragDropRecyclerView) bindings[8]
            , (android.view.View) bindings[4]
            , (com.peldatia.vfan.customview.coordinator.FitWidthScreenAppBarLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (tv.vlive.ui.widget.AutoResizeTextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tag of each bound view is cleared after mapping, so that the view no longer carries
        // its binding tag.
        this.contentLayout.setTag(null);
        this.checkBox.setTag(null);
        this.autoResizeTextView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sets only the invalidate-all bit; both masks, 0xd and 0xe, include it, so
                // both visibility updates run on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones starting value
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the variable id of viewModel
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.peldatia.vfan.feature.board.write.RichEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.peldatia.vfan.feature.board.write.RichEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new view model re-reads both observables and
            // re-registers listeners on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; ids outside 0 and 1 are ignored.
        switch (localFieldId) {
            case 0 :
                return onFirstBoolChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondBoolChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFirstBoolChanged(androidx.databinding.ObservableBoolean FirstBool, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how an ObservableBoolean set() is
        // reported; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondBoolChanged(androidx.databinding.ObservableBoolean SecondBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCategoryRequiredViewVISIBLEViewGONE = 0;
        int viewModelPlusSelectableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCategoryRequired = null;
        androidx.databinding.ObservableBoolean viewModelPlusSelectable = null;
        com.peldatia.vfan.feature.board.write.RichEditViewModel viewModel = this.viewModel;

        // 0xf is the union of the four input bits; bits 0x10 and above only record which branch of
        // the choice was taken.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is categoryRequired changed (0x1), view model set (0x4) or invalidate all
                // (0x8).
                if((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.categoryRequired
                        viewModelCategoryRequired = viewModel.getCategoryRequired();
                    }
                    // Registration runs even when the value is null, so any listener on an old
                    // observable is dropped when the view model or its field goes away.
                    updateRegistration(0, viewModelCategoryRequired);
                    boolean viewModelCategoryRequiredGet = false;
                    // A null view model or a null observable counts as false, which hides the
                    // view.
                    if(viewModelCategoryRequired != null) {
                        // read viewModel.categoryRequired.get()
                        viewModelCategoryRequiredGet = viewModelCategoryRequired.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelCategoryRequiredGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read viewModel.categoryRequired.get() ? View.VISIBLE : View.GONE
                    viewModelCategoryRequiredViewVISIBLEViewGONE = ((viewModelCategoryRequiredGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is plusSelectable changed (0x2), view model set (0x4) or invalidate all
                // (0x8).
                if((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.plusSelectable
                        viewModelPlusSelectable = viewModel.getPlusSelectable();
                    }
                    updateRegistration(1, viewModelPlusSelectable);
                    boolean viewModelPlusSelectableGet = false;
                    if(viewModelPlusSelectable != null) {
                        // read viewModel.plusSelectable.get()
                        viewModelPlusSelectableGet = viewModelPlusSelectable.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelPlusSelectableGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read viewModel.plusSelectable.get() ? View.VISIBLE : View.GONE
                    viewModelPlusSelectableViewVISIBLEViewGONE = ((viewModelPlusSelectableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The setter runs only when its own mask matched, so a change to one flag leaves the other
        // view's visibility alone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.contentLayout.setVisibility(viewModelCategoryRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The check box and its label always share one visibility value.
            this.checkBox.setVisibility(viewModelPlusSelectableViewVISIBLEViewGONE);
            this.autoResizeTextView.setVisibility(viewModelPlusSelectableViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 categoryRequired changed, 0x2 plusSelectable changed, 0x4 viewModel set, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
