package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a BoardPostViewModel to the post row and hands its header and footer components to the two
 * included bindings. Dirty bits: 0x1 header binding, 0x2 footer component, 0x4 visible flag, 0x8
 * header component, 0x10 footer binding, 0x20 view model, 0x40 full rebind.
 */
public class ItemBoardPostNormalBindingImpl extends ItemBoardPostNormalBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 view slots. The header and footer layouts are included under the root (slot
        // 0) and land in slots 9 and 10, which the constructor casts to their binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"item_board_post_header", "item_board_post_footer"},
            new int[] {9, 10},
            new int[] {R.layout.L5,
                R.layout.K5});
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so nothing can be skipped before the first full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * One listener serves the whole row. It reads mViewModel at click time, so it never has to be
     * replaced when the view model changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemBoardPostNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must match the slots declared in sIncludes, because the casts below index
        // into this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBoardPostNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, numbered 0 to 5 as in onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[8]
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[3]
            , (com.naver.vapp.databinding.ItemBoardPostFooterBinding) bindings[10]
            , (com.naver.vapp.databinding.ItemBoardPostHeaderBinding) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the layout used to locate views; from here the fields hold the views
        // directly.
        this.divider.setTag(null);
        this.imgAttachment.setTag(null);
        // Registers the included bindings as children so they follow this binding's lifecycle and
        // rebinding.
        setContainedBinding(this.layoutFooter);
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBody.setTag(null);
        this.tvTargetMember.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick3. With only one listener
        // it is not checked there.
        mCallback14 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind. Until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is in every mask tested in executeBindings, so
                // it alone forces a full pass.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, otherwise their own views would keep stale
        // values.
        layoutHeader.invalidateAll();
        layoutFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindings runs them as
        // part of this pass.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 142 is the only variable this binding accepts. Any other id returns false and leaves
        // state untouched.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel ViewModel) {
        // Slot 5 observes the view model itself. Registering a new instance drops the listener on
        // the previous one.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear of the change now; the view refresh waits for the next
        // bind pass.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the header and footer observe LiveData with the same owner as this row.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observable slot to the dirty bit it sets. A true return means a rebind was
        // scheduled; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.naver.vapp.databinding.ItemBoardPostHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFooterViewModel((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLayoutHeaderViewModel((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent) object, fieldId);
            case 4 :
                return onChangeLayoutFooter((com.naver.vapp.databinding.ItemBoardPostFooterBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.naver.vapp.databinding.ItemBoardPostHeaderBinding LayoutHeader, int fieldId) {
        // Only field id 0, the catch-all id, marks the bit. Notifications for a single property
        // are ignored here and in the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 and 0x10 appear in no mask in executeBindings. The included
                    // bindings refresh themselves through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFooterViewModel(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent ViewModelFooterViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeaderViewModel(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent ViewModelHeaderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFooter(com.naver.vapp.databinding.ItemBoardPostFooterBinding LayoutFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes that arrive during binding set fresh bits and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisibleGet = false;
        java.lang.CharSequence viewModelSpannedBody = null;
        boolean viewModelShowApplyOtherChannelThumb = false;
        boolean viewModelShowTitleAsVisible = false;
        java.lang.Integer viewModelIconIcon = null;
        float viewModelSpannedBodyMarginLeftPx = 0f;
        int viewModelIconIconId = 0;
        java.lang.String viewModelAttachmentUrl = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent layoutHeaderViewModel = null;
        boolean viewModelShowAttachment = false;
        boolean viewModelHideDivider = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelShowTargetMember = false;
        boolean viewModelShowIcon = false;
        boolean viewModelHideFooter = false;
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent layoutFooterViewModel = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        java.lang.String viewModelTargetMember = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel viewModel = mViewModel;

        // 0x6e = 0x40|0x20|0x8|0x4|0x2, every bit that needs a value read from the view model.
        if ((dirtyFlags & 0x6eL) != 0) {


            // 0x60 = full rebind or new view model. Plain properties are read only then, not when
            // an observed sub-object changes.
            if ((dirtyFlags & 0x60L) != 0) {

                    // With a null view model every value keeps its default: texts null, icon 0,
                    // optional views hidden, and divider and footer shown (their hide flags are
                    // inverted below).
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getAttachmentCountText();
                        // read viewModel.showIcon
                        viewModelShowIcon = viewModel.getHasAttachmentMedia();
                        // read viewModel.icon
                        viewModelIconIcon = viewModel.getIconRes();
                        // read viewModel.showTargetMember
                        viewModelShowTargetMember = viewModel.getHasTargetMemberName();
                        // read viewModel.showAttachment
                        viewModelShowAttachment = viewModel.hasThumbnail();
                        // read viewModel.targetMember
                        viewModelTargetMember = viewModel.getTargetMemberName();
                        // read viewModel.attachmentUrl
                        viewModelAttachmentUrl = viewModel.getThumbnailUrl();
                        // read viewModel.hideDivider
                        viewModelHideDivider = viewModel.getHideDivider();
                        // read viewModel.spannedBodyMarginLeftPx
                        viewModelSpannedBodyMarginLeftPx = viewModel.getDividerMarginDp();
                        // read viewModel.getSpannedBody(tvTargetMember)
                        viewModelSpannedBody = viewModel.titleText(this.tvTargetMember);
                        // read viewModel.hideFooter
                        viewModelHideFooter = viewModel.isBlinded();
                        // read viewModel.showTitle
                        viewModelShowTitleAsVisible = viewModel.getHasMultipleAttachments();
                        // read viewModel.showApplyOtherChannelThumb
                        viewModelShowApplyOtherChannelThumb = viewModel.isAttachmentBlinded();
                    }


                // safeUnbox turns a null icon into 0.
                viewModelIconIconId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconIcon);
                // read !viewModel.hideDivider
                viewModelHideDivider = !viewModelHideDivider;
                // read !viewModel.hideFooter
                viewModelHideFooter = !viewModelHideFooter;
            }
            // 0x62 adds the footer component bit 0x2.
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.footerViewModel
                    layoutFooterViewModel = viewModel.getFooterComponent();
                }
                // Runs even when the component is null, which removes the listener from the
                // previous component.
                updateRegistration(1, layoutFooterViewModel);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                    // Registered before reading, so later toggles of the flag set bit 0x4 and
                    // rebind only the root visibility.
                    updateRegistration(2, viewModelVisible);


                // A null ObservableBoolean leaves the row hidden.
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
            // 0x68 adds the header component bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.headerViewModel
                    layoutHeaderViewModel = viewModel.getHeaderComponent();
                }
                updateRegistration(3, layoutHeaderViewModel);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.divider, viewModelHideDivider);
            // Using the same value for both margins keeps the divider inset equally on each side.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginLeftDp(this.divider, viewModelSpannedBodyMarginLeftPx);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginRightDp(this.divider, viewModelSpannedBodyMarginLeftPx);
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.imgAttachment, viewModelAttachmentUrl);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.imgAttachment, viewModelShowAttachment);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.layoutFooter.getRoot(), viewModelHideFooter);
            // The views in slots 4 and 5 share one flag and are always shown or hidden together.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView4, viewModelShowApplyOtherChannelThumb);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView5, viewModelShowApplyOtherChannelThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTitle);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView6, viewModelShowTitleAsVisible);
            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.mboundView7, viewModelIconIconId);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView7, viewModelShowIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, viewModelSpannedBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTargetMember, viewModelTargetMember);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.tvTargetMember, viewModelShowTargetMember);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.layoutFooter.setFooterComponent(layoutFooterViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.layoutHeader.setViewModel(layoutHeaderViewModel);
        }
        // The listener is attached only on a full rebind, because it depends on no view model
        // value.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Root visibility tracks the observable flag. When only bit 0x4 changed, this is the
            // only block that runs.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView0, viewModelVisibleGet);
        }
        // Runs after the header and footer received their new components above, so they bind those
        // values in the same pass.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutFooter);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call see the same instance. Clicks with
        // no view model are ignored.
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onPostClick();
        }
    }
}
