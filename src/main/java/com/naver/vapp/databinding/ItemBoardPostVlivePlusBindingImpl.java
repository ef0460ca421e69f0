package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one VLIVE+ post row: body, nickname, posting time, optional channel name, media and
 * footer, with clicks on the row and the more button.
 */
public class ItemBoardPostVlivePlusBindingImpl extends ItemBoardPostVlivePlusBinding
    implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0-6 are views here, 7 the media include and 8 the footer include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Media is included directly under the root (slot 0).
        sIncludes.setIncludes(0, 
            new String[] {"item_board_post_media"},
            new int[] {7},
            new int[] {com.naver.vapp.R.layout.M5});
        // Footer is included under the inner container (slot 1), not the root.
        sIncludes.setIncludes(1, 
            new String[] {"item_board_post_footer"},
            new int[] {8},
            new int[] {com.naver.vapp.R.layout.K5});
        // No id-only views, so every mapped view comes from a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemBoardPostVlivePlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBoardPostVlivePlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: 0 footer binding, 1 item footer, 2 media binding, 3 title, 4 header, 5
        // item media.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.databinding.ItemBoardPostFooterBinding) bindings[8]
            , (com.naver.vapp.databinding.ItemBoardPostMediaBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.moreImageView.setTag(null);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.mediaBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.bodyView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 (0x80) is in every mask in executeBindings, so this forces a full rebind
                // including listeners.
                mDirtyFlags = 0x80L;
        }
        footerBinding.invalidateAll();
        mediaBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (mediaBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVlivePlusItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVlivePlusItem Item) {
        this.item = Item;
        synchronized(this) {
            // Flag 6 (0x40) appears in every item-derived mask, so a new item refreshes all
            // item-derived views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        mediaBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 2 observe the included bindings; their flags 0x1 and 0x4 are never
                // tested in executeBindings, so they only mark this binding as pending.
                return onChangeFooter((com.naver.vapp.databinding.ItemBoardPostFooterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFooter((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent) object, fieldId);
            case 2 :
                return onChangeMedia((com.naver.vapp.databinding.ItemBoardPostMediaBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHeader((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent) object, fieldId);
            case 5 :
                return onChangeViewModelMedia((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(com.naver.vapp.databinding.ItemBoardPostFooterBinding Footer, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent ViewModelFooter, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMedia(com.naver.vapp.databinding.ItemBoardPostMediaBinding Media, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeader(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent ViewModelHeader, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedia(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent ViewModelMedia, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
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
        synchronized(this) {
            // Copy-and-clear under the lock keeps changes during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderNickname = null;
        long viewModelHeaderCreatedAt = 0L;
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent viewModelFooter = null;
        android.text.SpannableString itemChannelNameText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent viewModelMedia = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent viewModelHeader = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVlivePlusItem item = this.item;
        boolean itemHasChannelName = false;

        // 0xfa covers flags 1, 3, 4, 5, 6 and 7; footer-binding (0x1) and media-binding (0x4)
        // flags alone read nothing.
        if ((dirtyFlags & 0xfaL) != 0L) {


            if ((dirtyFlags & 0xc0L) != 0L) {
                if (item != null) {
                    // read item.channelNameText(this.getRoot().getContext())
                    itemChannelNameText = item.channelNameSpan(this.getRoot().getContext());
                    // read item.hasChannelName()
                    itemHasChannelName = item.hasChannelName();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0L) {

                if (item != null) {
                    // read item.footer
                    viewModelFooter = item.getFooter();
                }
                updateRegistration(1, viewModelFooter);
            }
            if ((dirtyFlags & 0xc8L) != 0L) {

                if (item != null) {
                    // read item.title
                    viewModelTitle = item.getTitle();
                }
                updateRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read item.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0L) {

                if (item != null) {
                    // read item.media
                    viewModelMedia = item.getMedia();
                }
                updateRegistration(5, viewModelMedia);
            }
            if ((dirtyFlags & 0xd0L) != 0L) {

                if (item != null) {
                    // read item.header
                    viewModelHeader = item.getHeader();
                }
                // Header is registered for change tracking even though no header binding is
                // included here; its nickname and time feed the row's own views.
                updateRegistration(4, viewModelHeader);


                if (viewModelHeader != null) {
                    // read item.header.nickname
                    viewModelHeaderNickname = viewModelHeader.getNickname();
                    // read item.header.createdAt
                    viewModelHeaderCreatedAt = viewModelHeader.getCreatedAt();

                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemChannelNameText);
            // The channel name view is hidden when the item has no channel name or is null.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView6, itemHasChannelName);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {

            this.footerBinding.setFooterComponent(viewModelFooter);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {

            this.mediaBinding.setViewModel(viewModelMedia);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelHeaderNickname);
            com.naver.vapp.base.bindingadapter.Converter.bindPostingTime(this.timeView, viewModelHeaderCreatedAt);
        }
        if ((dirtyFlags & 0x80L) != 0L) {

            this.moreImageView.setOnClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback3);
        }
        // Media rebinds before footer here; both happen after their view models are set above.
        executeBindingsOn(mediaBinding);
        executeBindingsOn(footerBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent viewModelHeader = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVlivePlusItem item = this.item;
        // item.header != null
        boolean itemHeaderJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // Item is read once into a local so a concurrent setItem cannot null it mid-call.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    viewModelHeader = item.getHeader();

                    itemHeaderJavaLangObjectNull = (viewModelHeader) != (null);
                    // A more-button click with no item or no header does nothing.
                    if (itemHeaderJavaLangObjectNull) {




                        viewModelHeader.emitMenuClick();
                    }
                }
                break;
            }
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // A row click only releases the item's media; with no item it does nothing.
                    item.releaseMedia();
                }
                break;

            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): item.footer
        flag 2 (0x4L): media
        flag 3 (0x8L): item.title
        flag 4 (0x10L): item.header
        flag 5 (0x20L): item.media
        flag 6 (0x40L): item
        flag 7 (0x80L): null
    flag mapping end*/
}
