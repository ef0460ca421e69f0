package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one video post row: a header, media and footer sub-binding plus title, channel name,
 * divider and a row-wide click that releases the item's media.
 */
public class ItemBoardPostVideoBindingImpl extends ItemBoardPostVideoBinding
    implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: indices 0-5 are views in this layout, 6-8 the included
        // header/media/footer bindings, 9 the id-only view, matching the casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The three included layouts sit under the root (slot 0) and land in slots 6, 7 and 8 in
        // the order given, so the names, slots and layout ids must stay aligned.
        sIncludes.setIncludes(0, 
            new String[] {"item_board_post_header", "item_board_post_media", "item_board_post_footer"},
            new int[] {6, 7, 8},
            new int[] {com.naver.vapp.R.layout.L5,
                com.naver.vapp.R.layout.M5,
                com.naver.vapp.R.layout.K5});
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has an id but no tag, so it is found by id and placed in slot 9, which the
        // constructor passes to the base class.
        sViewsWithIds.put(com.naver.vapp.R.id.p6, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.naver.vapp.databinding.ItemBoardPostHeaderBinding mboundView6;
    @Nullable
    private final com.naver.vapp.databinding.ItemBoardPostMediaBinding mboundView7;
    @Nullable
    private final com.naver.vapp.databinding.ItemBoardPostFooterBinding mboundView8;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemBoardPostVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the ten-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBoardPostVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are tracked for observation, one per updateRegistration slot 0-3 in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TableLayout) bindings[2]
            );
        // Tags are cleared after mapping so later reads of these views see no binding markers left
        // on them.
        this.divider.setTag(null);
        this.mboundView6 = (com.naver.vapp.databinding.ItemBoardPostHeaderBinding) bindings[6];
        // Registering each included binding makes it a child of this one, so its pending work runs
        // with the parent's.
        setContainedBinding(this.mboundView6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.naver.vapp.databinding.ItemBoardPostMediaBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (com.naver.vapp.databinding.ItemBoardPostFooterBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.multiPublishingChannelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings also installs the click listener and
        // the static text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 (0x20) is set, but every mask checked in executeBindings includes
                // 0x20, so all bindings rerun.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, since their state is not covered by this binding's flags.
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag or any child with pending work means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the variable id used for item; any other id is rejected by returning false.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVideoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVideoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 4 (0x10) is part of every item-derived mask (0x30, 0x31, 0x32, 0x34, 0x38), so
            // a new item refreshes all item-derived views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 footer, 1 title, 2 header, 3
        // media.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFooter((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeader((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent) object, fieldId);
            case 3 :
                return onChangeViewModelMedia((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFooter(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent ViewModelFooter, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; changes to single properties
        // are ignored here.
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeader(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent ViewModelHeader, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedia(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent ViewModelMedia, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so changes arriving during binding set
            // new flags and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewVisibilityItemHideDivider = false;
        java.lang.String textViewTextItemChannelName = null;
        boolean viewModelMediaRenderViewChannelNameVisibilityViewVisibilityItemHideDivider = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent viewModelFooter = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent viewModelHeader = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent viewModelMedia = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVideoItem item = this.mItem;
        boolean itemHasChannelName = false;

        // 0x3f covers flags 0-5; when none is set, nothing is read from the item.
        if ((dirtyFlags & 0x3fL) != 0L) {


            if ((dirtyFlags & 0x30L) != 0L) {
                // With a null item the defaults stand: no divider hidden flag, no channel name,
                // empty text.
                if (item != null) {
                    // read item.hideDivider
                    viewVisibilityItemHideDivider = item.getHideDivider();
                    // read item.hasChannelName()
                    itemHasChannelName = item.hasChannelName();
                    // read item.channelName
                    textViewTextItemChannelName = item.getChannelName();
                }


                // read !item.hideDivider
                viewModelMediaRenderViewChannelNameVisibilityViewVisibilityItemHideDivider = !viewVisibilityItemHideDivider;
            }
            if ((dirtyFlags & 0x31L) != 0L) {

                if (item != null) {
                    // read item.footer
                    viewModelFooter = item.getFooter();
                }
                // Registering even a null footer swaps the observer off any previous footer so old
                // objects stop triggering rebinds.
                updateRegistration(0, viewModelFooter);
            }
            if ((dirtyFlags & 0x32L) != 0L) {

                if (item != null) {
                    // read item.title
                    viewModelTitle = item.getTitle();
                }
                updateRegistration(1, viewModelTitle);


                // Title may be null; then the title text is set to null.
                if (viewModelTitle != null) {
                    // read item.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {

                if (item != null) {
                    // read item.header
                    viewModelHeader = item.getHeader();
                }
                updateRegistration(2, viewModelHeader);
            }
            if ((dirtyFlags & 0x38L) != 0L) {

                if (item != null) {
                    // read item.media
                    viewModelMedia = item.getMedia();
                }
                updateRegistration(3, viewModelMedia);
            }
        }
        if ((dirtyFlags & 0x31L) != 0L) {

            this.mboundView8.setFooterComponent(viewModelFooter);
        }
        if ((dirtyFlags & 0x34L) != 0L) {

            this.mboundView6.setViewModel(viewModelHeader);
        }
        if ((dirtyFlags & 0x38L) != 0L) {

            this.mboundView7.setViewModel(viewModelMedia);
        }
        if ((dirtyFlags & 0x30L) != 0L) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.divider, viewModelMediaRenderViewChannelNameVisibilityViewVisibilityItemHideDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textViewTextItemChannelName);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.multiPublishingChannelText, itemHasChannelName);
        }
        if ((dirtyFlags & 0x32L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        // Runs only on the initial or full invalidation, so listener and fixed text are set once
        // per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {

            this.mboundView0.setOnClickListener(mCallback2);
            // The formatted string is built with an empty argument, filling its placeholder with
            // nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(com.naver.vapp.R.string.yw, ""));
        }
        // Children rebind after their view models are pushed above, so they see the new values in
        // the same pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVideoItem item = this.mItem;



        // Item is read once into a local so a concurrent setItem cannot null it between check and
        // call; a click with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.releaseMedia();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.footer
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.header
        flag 3 (0x8L): item.media
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
