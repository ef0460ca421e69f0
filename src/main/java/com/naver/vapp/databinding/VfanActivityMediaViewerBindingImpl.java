/*
 * Connects a media viewer screen to a MediaViewerViewModel. Five LiveData values from the model
 * drive the index text, the total-count text, title bar visibility, go-to-post visibility and
 * download button visibility, and a click on the go-to-post text calls back into the model.
 * Setting the model, or a change in any observed LiveData, ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * masks match. Observers are re-registered on each pass that reads a value, so they follow
 * whichever model is current.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the single click callback built in the constructor routes
 * back to _internalCallbackOnClick.
 */
public class VfanActivityMediaViewerBindingImpl extends VfanActivityMediaViewerBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is handed null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Puts three views into binding slots 6 to 8, found by id rather than by tag; slots 0 to 5
        // are the views the constructor assigns to bound fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.oL, 6);
        sViewsWithIds.put(R.id.gc, 7);
        sViewsWithIds.put(R.id.vY, 8);
    }

    /**
     * Slot 4 view, kept here rather than in the base class; it gets both a visibility binding and
     * the click listener.
     */
    @NonNull
    private final android.widget.TextView goToPostView;
    /**
     * Created once in the constructor, and attached only on a full invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener goToPostClickCallback;
    /**
     * Bit set of pending work, with bit meanings in the flag mapping at the end. It starts as all
     * ones, so the binding counts as pending until the constructor's invalidateAll narrows it to
     * 0x80.
     */
    private long mDirtyFlags = -1L;


    public VfanActivityMediaViewerBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Asks mapBindings for a 9-slot array, which matches the highest index the private
        // constructor casts (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VfanActivityMediaViewerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 5 is the number of local observable fields, one per LiveData registration id 0 to 4
        // used by executeBindings and onFieldChange. The slot order here must match the base class
        // constructor's parameter order.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.downloadButton.setTag(null);
        this.goToPostView = (android.widget.TextView) bindings[4];
        this.goToPostView.setTag(null);
        this.mediaViewerTitleBar.setTag(null);
        this.rootMediaViewerLayout.setTag(null);
        this.mediaIndexText.setTag(null);
        this.mediaTotalCountText.setTag(null);
        setRootTag(root);
        // listeners
        goToPostClickCallback = new OnClickListener(this, 1);
        // Must run after every view field is assigned, since it schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. 0x80 alone matches every mask in
            // executeBindings, so the next pass recomputes all values. It also applies the click
            // listener and the window-insets call, which only this bit triggers.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including one set only by an observer, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only two variable ids are handled; any other id returns false so the caller can tell
        // this binding does not use it.
        if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.mediaviewer.MediaViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWindowInsetsInfo(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo Inset) {
        this.mWindowInsetsInfo = Inset;
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.mediaviewer.MediaViewerViewModel ViewModel) {
        // Bit 0x40 is in every per-value mask. A new model therefore makes the next pass re-read
        // all five LiveData values and move the observers to them, and requestRebind schedules
        // that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration. So 0 is the
        // page number, 1 the count text, 2 the visible flag, 3 the has-go-to-post flag and 4 the
        // not-video flag; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onIndexTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTotalCountTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleBarVisibleChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onShowGoToPostChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onDownloadBtnVisibilityChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onIndexTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIndexText, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Anything else returns false and marks
        // nothing, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTotalCountTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalCountText, int fieldId) {
        // Same pattern; bit 0x2 means only the total count text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleBarVisibleChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleBarVisible, int fieldId) {
        // Same pattern; bit 0x4 refreshes only the title bar visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowGoToPostChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowGoToPost, int fieldId) {
        // Same pattern; bit 0x8 refreshes only the go-to-post visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDownloadBtnVisibilityChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDownloadBtnVisibility, int fieldId) {
        // Same pattern; bit 0x10 refreshes only the download button visibility.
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
        // Snapshots the bits and clears them under the lock. A LiveData change that arrives during
        // this pass then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasGoToPostGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotVideo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasGoToPost = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.String viewModelCountTextGetValue = null;
        com.naver.vapp.ui.mediaviewer.MediaViewerViewModel viewModel = mViewModel;
        java.lang.String viewModelPageNumberGetValue = null;
        int viewModelNotVideoGetValueViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelNotVideoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPageNumber = null;
        boolean viewModelVisibleGetValue = false;
        boolean viewModelNotVideoGetValue_1 = false;

        // 0xdf covers bits 0 to 4, 6 and 7; values are read from the model only when one of those
        // is set.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 means a page-number change, a new model or a full invalidation. Example: if
            // only the page number fires, dirtyFlags is 0x1. 0x1 & 0xc1 is nonzero, but 0x1 &
            // 0xc2, 0xc4, 0xc8 and 0xd0 are all zero, so only this read and the index text update
            // run.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pageNumber
                        viewModelPageNumber = viewModel.getPageNumber();
                    }
                // Runs even when viewModel is null, passing null, so the observer on a previous
                // model's LiveData is released; id 0 is what onFieldChange later receives.
                updateLiveDataRegistration(0, viewModelPageNumber);


                // A missing model or LiveData leaves the text value null.
                if (viewModelPageNumber != null) {
                    // read viewModel.pageNumber.getValue()
                    viewModelPageNumberGetValue = viewModelPageNumber.getValue();
                }
            }
            // Same read-and-register step for the total count text, under registration id 1.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countText
                        viewModelCountText = viewModel.getCountText();
                    }
                updateLiveDataRegistration(1, viewModelCountText);


                if (viewModelCountText != null) {
                    // read viewModel.countText.getValue()
                    viewModelCountTextGetValue = viewModelCountText.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                // Registration id 2; a change from it sets bit 0x4 through onFieldChange.
                updateLiveDataRegistration(2, viewModelVisible);


                // safeUnbox turns a null Boolean into false before it reaches setVisible.
                if (viewModelVisible != null) {
                    // read viewModel.visible.getValue()
                    viewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible.getValue());
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasGoToPost
                        viewModelHasGoToPost = viewModel.getHasGoToPost();
                    }
                // Registration id 3; a null model or value leaves the flag false.
                updateLiveDataRegistration(3, viewModelHasGoToPost);


                if (viewModelHasGoToPost != null) {
                    // read viewModel.hasGoToPost.getValue()
                    viewModelHasGoToPostGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasGoToPost.getValue());
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.notVideo
                        viewModelNotVideo = viewModel.getNotVideo();
                    }
                // Registration id 4; a change from it sets bit 0x10.
                updateLiveDataRegistration(4, viewModelNotVideo);


                // A null LiveData or a null value both become false after safeUnbox, giving GONE;
                // only true gives VISIBLE.
                if (viewModelNotVideo != null) {
                    // read viewModel.notVideo.getValue()
                    viewModelNotVideoGetValue = viewModelNotVideo.getValue();
                }


                // read ViewModel.notVideo.getValue()
                viewModelNotVideoGetValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotVideoGetValue);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelNotVideoGetValue_1) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read ViewModel.notVideo.getValue() ? View.VISIBLE : View.GONE
                viewModelNotVideoGetValueViewGONEViewVISIBLE = ((viewModelNotVideoGetValue_1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // View updates run after all reads and use the same masks, so each view is touched only
        // when its input changed, the model changed, or on a full invalidation.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.downloadButton.setVisibility(viewModelNotVideoGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.goToPostView, viewModelHasGoToPostGetValue);
        }
        // Only a full invalidation sets 0x80. The listener and the window-insets call are
        // therefore applied after construction and on each later invalidateAll, not on model
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.goToPostView.setOnClickListener(goToPostClickCallback);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsets(this.rootMediaViewerLayout, (int) 16);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mediaViewerTitleBar, viewModelVisibleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaIndexText, viewModelPageNumberGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaTotalCountText, viewModelCountTextGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads the model at click time, so a click after the model is swapped goes to the current
        // model, and a click with no model does nothing.
        com.naver.vapp.ui.mediaviewer.MediaViewerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.emitGoToPost();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pageNumber
        flag 1 (0x2L): viewModel.countText
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel.hasGoToPost
        flag 4 (0x10L): viewModel.notVideo
        flag 5 (0x20L): windowInsetsInfo
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
