package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.AutoResizeTextViewForMomentTutorial;

/**
 * Bound tutorial page; it has no click handling and reacts only when the view model is replaced.
 */
public class ViewMomentTutorialBindingImpl extends ViewMomentTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewMomentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root frame 0, title 1, text 2, image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMomentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (AutoResizeTextViewForMomentTutorial) bindings[2]
            );
        this.tutorialImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.tutorialText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first full pass before any view model is set.
                mDirtyFlags = 0x2L;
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
        // BR.tutorialViewModel: view model variable
        boolean variableSet = true;
        // BR.tutorialViewModel is the view-model id here too; any other id is refused.
        if (com.naver.vapp.BR.tutorialViewModel == variableId) {
            setTutorialViewModel((com.naver.vapp.ui.moment.viewmodel.MomentTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTutorialViewModel(@Nullable com.naver.vapp.ui.moment.viewmodel.MomentTutorialViewModel Vm) {
        this.tutorialViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.tutorialViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so a concurrent setter schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tutorialViewModelTitle = null;
        com.naver.vapp.ui.moment.viewmodel.MomentTutorialViewModel tutorialViewModel = this.tutorialViewModel;
        java.lang.String tutorialViewModelDescription = null;
        android.graphics.drawable.Drawable tutorialViewModelIcon = null;

        // Either a view model change or the initial pass reloads all three values; later changes
        // to the model's own fields are not observed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tutorialViewModel != null) {
                    // read tutorialViewModel.title
                    tutorialViewModelTitle = tutorialViewModel.getTitle();
                    // read tutorialViewModel.description
                    tutorialViewModelDescription = tutorialViewModel.getDescription();
                    // read tutorialViewModel.icon
                    tutorialViewModelIcon = tutorialViewModel.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tutorialImage, tutorialViewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tutorialViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tutorialText, tutorialViewModelDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tutorialViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
