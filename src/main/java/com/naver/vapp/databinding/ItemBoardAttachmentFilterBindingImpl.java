package com.naver.vapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.board.Board;
import com.naver.vapp.model.board.BoardType;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardContentFilterItem;
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardContentType;

/**
 * Binds a single BoardContentFilterItem to the filter row: tab selection, media tab visibility,
 * the star-board period button and the common-board name label, and routes six click sources back
 * to the item.
 */
public class ItemBoardAttachmentFilterBindingImpl extends ItemBoardAttachmentFilterBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no bindings are still collected by mapBindings at these indexes,
        // 7 and 8, so the constructor can pass them to the base class.
        sViewsWithIds.put(R.id.TS, 7);
        sViewsWithIds.put(R.id.uv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemBoardAttachmentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must cover every index used below (0 to 8); changing the layout without
        // updating it breaks the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Index order in the bindings array is fixed by the layout: the public TextView fields come
     * from 1, 3 and 2, while the private mboundView1 and mboundView2 come from 4 and 6.
     */
    private ItemBoardAttachmentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.contentFilterPeriodButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[6];
        this.mboundView2.setTag(null);
        this.allTab.setTag(null);
        this.imageTab.setTag(null);
        this.videoTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        // Marks every binding dirty so the first executeBindings pass also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, yet the 0x3 mask in executeBindings still refreshes
                // the filter-driven views, so a full invalidate redraws everything.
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
        boolean variableSet = true;
        switch(variableId) {
            // 142 is the generated id of the filter variable; any other id is reported as not
            // handled.
            case com.naver.vapp.BR.item:
                setItem((com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardContentFilterItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardContentFilterItem Filter) {
        this.mItem = Filter;
        synchronized(this) {
            // Bit 0x1 alone refreshes the data-driven views without reattaching the click
            // listeners, which stay under bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a change arriving during this pass
        // raises a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoardContentFilterItem Filter = mItem;
        java.lang.String filterBoardName = null;
        java.lang.String boardNameText = null;
        boolean filterMediaTypeVisible = false;
        boolean isVideoFilter = false;
        boolean isAllFilter = false;
        boolean isStarFilter = false;
        boolean isPhotoFilter = false;
        boolean hasBoardName = false;
        boolean isCommonBoard = false;
        boolean isStarBoard = false;
        if ((dirtyFlags & 0x3L) != 0) {
            BoardContentType FilterGetCurrentType = null;
            Board filterBoard = null;
            BoardType filterBoardType = null;
            // With a null filter every flag stays false and the board name empty, so all tabs
            // render unselected, media tabs and the period button hidden.
            if(Filter != null) {
                // read filter.boardName
                filterBoardName = Filter.getFilterTitle();
                // read filter.currentType
                FilterGetCurrentType = Filter.getContentType();
                // read filter.mediaTypeVisible
                filterMediaTypeVisible = Filter.isReadPostAllowed();
                // read filter.board
                filterBoard = Filter.getBoard();
            }

            // Reference comparison on enum constants; a null current type selects no tab.
            isVideoFilter = (FilterGetCurrentType) == (BoardContentType.VIDEO);
            isAllFilter = (FilterGetCurrentType) == (BoardContentType.ALL);
            isStarFilter = (FilterGetCurrentType) == (BoardContentType.STAR);
            isPhotoFilter = (FilterGetCurrentType) == (BoardContentType.PHOTO);
            if (filterBoard != null) {
                // read filter.board.boardType
                filterBoardType = filterBoard.getBoardType();
            }
            hasBoardName = !TextUtils.isEmpty(filterBoardName);
            isCommonBoard = (filterBoardType) == (BoardType.COMMON);
            isStarBoard = (filterBoardType) == (BoardType.STAR);
            // Bits 0x4 and 0x8 record which branch of the board name was taken; they are not read
            // again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasBoardName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to the default label when the board has no name
            if(hasBoardName) {
                    boardNameText = filterBoardName;
            }
            else {
                    // The default label is read from mboundView2's resources so it follows the
                    // view's current configuration.
                    boardNameText = mboundView2.getResources().getString(R.string.N9);
            }

            // The period button is shown only for STAR boards and the name label only for COMMON
            // boards, so any other or missing board type hides both.
            BindingAdapters.setVisible(this.contentFilterPeriodButton, (isStarBoard));
            BindingAdapters.setViewSelected(this.mboundView1, (isStarFilter));
            TextViewBindingAdapter.setText(this.mboundView2, boardNameText);
            BindingAdapters.setVisible(this.mboundView2, (isCommonBoard));
            BindingAdapters.setViewSelected(this.allTab, (isAllFilter));
            BindingAdapters.setViewSelected(this.imageTab, (isPhotoFilter));
            BindingAdapters.setVisible(this.imageTab, (filterMediaTypeVisible));
            BindingAdapters.setViewSelected(this.videoTab, (isVideoFilter));
            BindingAdapters.setVisible(this.videoTab, (filterMediaTypeVisible));
        }
        // Listeners are set only on a full invalidate; setFilter never reattaches them, and they
        // read mFilter at click time instead.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentFilterPeriodButton.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback6);
            this.allTab.setOnClickListener(mCallback1);
            this.imageTab.setOnClickListener(mCallback3);
            this.videoTab.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                BoardContentFilterItem Filter = mItem;
                if (Filter != null) {
                    Filter.selectContentType(BoardContentType.ALL);
                }
                break;
            }
            case 2: {
                BoardContentFilterItem Filter = mItem;
                if (Filter != null) {
                    Filter.selectContentType(BoardContentType.VIDEO);
                }
                break;
            }
            case 3: {
                BoardContentFilterItem Filter = mItem;
                if (Filter != null) {
                    Filter.selectContentType(BoardContentType.PHOTO);
                }
                break;
            }
            case 4: {
                BoardContentFilterItem Filter = mItem;
                if (Filter != null) {
                    Filter.selectContentType(BoardContentType.STAR);
                }
                break;
            }
            case 5: {
                BoardContentFilterItem Filter = mItem;
                if (Filter != null) {
                    // Source 5 is the period button and 6 the board name label, matching the
                    // listeners assigned in executeBindings.
                    Filter.onPeriodFilterClick();
                }
                break;
            }
            case 6: {
                BoardContentFilterItem Filter = mItem;
                if (Filter != null) {
                    Filter.onLanguageFilterClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
        flag 2 (0x4L): filter has no board name
        flag 3 (0x8L): filter has a board name
    flag mapping end*/
}
