package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.home.pushcenter.PushItemViewModel;

/**
 * Binds one push-center row: a view model supplies title, time text, the unread marker and an
 * included video block whose link and visibility it controls.
 */
public class PushCenterItemBindingImpl extends PushCenterItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: root, four tagged views and the included video binding, which takes
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_default_video_75_42"},
            new int[] {5},
            new int[] {R.layout.include_default_video_75_42});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final IncludeDefaultVideo7542Binding includeDefaultVideo;
    @NonNull
    private final android.widget.TextView titleTextView;
    @NonNull
    private final AlphaPressedImageView pressableImageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    public PushCenterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, indexed as set up in the static block; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PushCenterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included layout gets its own binding; registering it lets invalidate, pending checks
        // and lifecycle reach it.
        this.includeDefaultVideo = (IncludeDefaultVideo7542Binding) bindings[5];
        setContainedBinding(this.includeDefaultVideo);
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.pressableImageView = (AlphaPressedImageView) bindings[4];
        this.pressableImageView.setTag(null);
        this.title.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set, which rebinds the click listeners; the 0x3 mask in
                // executeBindings also covers it, so every view-model value is rewritten too.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated alongside, so a full refresh also refreshes the
        // video block.
        includeDefaultVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts when either this binding or the included one still has dirty flags.
        if (includeDefaultVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.viewModel is the only one accepted; any other id returns false so the caller knows
        // it was not set.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((PushItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PushItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 marks the view model as changed; the rebind itself runs later on the next
            // frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this owner so both follow the same lifecycle.
        includeDefaultVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a setter that runs during binding marks
        // new work rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLinkVisibility = 0;
        java.lang.String viewModelFullMessage = null;
        int boxBooleanViewModelUnconfirmedViewGONEViewVISIBLE = 0;
        PushItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelLink = null;
        java.lang.String viewModelTimeText = null;
        boolean viewModelUnconfirmed = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value stays at its default: empty texts, visibility
                // 0 and the unread marker GONE.
                if (viewModel != null) {
                    // read viewModel.linkVisibility
                    viewModelLinkVisibility = viewModel.getLinkVisibility();
                    // read viewModel.fullMessage
                    viewModelFullMessage = viewModel.getFullMessage();
                    // read viewModel.link
                    viewModelLink = viewModel.getLink();
                    // read viewModel.timeText
                    viewModelTimeText = viewModel.getTimeText();
                    // read viewModel.unconfirmed
                    viewModelUnconfirmed = viewModel.isUnconfirmed();
                }
            // Flags 0x4 and 0x8 record which branch the unconfirmed test took; nothing later in
            // this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelUnconfirmed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ViewModel.unconfirmed ? View.VISIBLE : View.GONE
                boxBooleanViewModelUnconfirmedViewGONEViewVISIBLE = ((viewModelUnconfirmed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidate, because the listener objects never
        // change after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(firstClickListener);
            this.pressableImageView.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.includeDefaultVideo.getRoot().setVisibility(viewModelLinkVisibility);
            this.includeDefaultVideo.setThumbnailUrl(viewModelLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelFullMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTimeText);
            this.contentView.setVisibility(boxBooleanViewModelUnconfirmedViewGONEViewVISIBLE);
        }
        // The included binding is executed last, after its link and visibility have been set here.
        executeBindingsOn(includeDefaultVideo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        PushItemViewModel viewModel = this.viewModel;



        // The view model is read once into a local so a concurrent change cannot make it null
        // between the check and the call.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onMoreClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.unconfirmed ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.unconfirmed ? View.VISIBLE : View.GONE
    flag mapping end*/
}
