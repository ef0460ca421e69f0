package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.playback.component.info.item.playlist.PlaylistAutoPlaySwitchItemData;

public class ViewPlaylistAutoplaySwitchItemBindingImpl extends ViewPlaylistAutoplaySwitchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views get their ids from this table rather than from binding tags; mapBindings
        // places each one at the array index given here.
        sViewsWithIds.put(R.id.oq, 6);
        sViewsWithIds.put(R.id.XS, 8);
        sViewsWithIds.put(R.id.UW, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;
    public ViewPlaylistAutoplaySwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: five tagged views at indices 0 to 5 plus the
        // id-mapped views at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPlaylistAutoplaySwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observables are watched; only replacing the data
        // triggers a rebind.
        super(bindingComponent, root, 0
            , (Group) bindings[4]
            , (Group) bindings[5]
            , (ImageView) bindings[6]
            , (SwitchView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.group.setTag(null);
        this.groupSwitch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPage.setTag(null);
        this.textRecommend.setTag(null);
        this.textTotalPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 the data bit; both fall within the 0x3 mask
                // that executeBindings checks.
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
        // BR.data is shared with the view model variable of other layouts; here it carries the row
        // data.
        if (com.naver.vapp.BR.data == variableId) {
            setData((PlaylistAutoPlaySwitchItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable PlaylistAutoPlaySwitchItemData ViewModel) {
        this.mData = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.data);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The data object is not observed, so field changes inside it are never noticed; call
        // setData again to refresh.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setData made during binding schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        PlaylistAutoPlaySwitchItemData Data = mData;
        String dataPageString = null;
        // Starts at 0, which is View.VISIBLE, and is written only when the data is dirty.
        int groupVisibility = 0;
        long dirtyData = dirtyFlags & 0x3L;
        int textRecommendVisibility;
        String dataTotalPageString;
        int groupSwitchVisibility;

        if (dirtyData != 0) {
            boolean dataPageVisible;
            boolean dataSwitchVisible;
            long dataTotalPage;
            int dataPage;

                if (Data != null) {
                    dataPageVisible = Data.isPlaylistData();
                    dataSwitchVisible = Data.canAutoPlay();
                    dataTotalPage = Data.getTotalCount();
                    dataPage = Data.getStartIndex();
                } else {
                    // Null data shows page 0 of 0 and hides both the page group and the switch
                    // group.
                    dataTotalPage = 0L;
                    dataPage = 0;
                    dataPageVisible = false;
                    dataSwitchVisible = false;
                }
            if(dirtyData != 0) {
                if(dataPageVisible) {
                        // Bits 0x4 to 0x80 record which visibility branch was chosen for this pass
                        // only; nothing reads them later.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSwitchVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the recommendation text and the page group are shown alternately
                textRecommendVisibility = (dataPageVisible) ? (View.GONE) : (View.VISIBLE);
                groupVisibility = (dataPageVisible) ? (View.VISIBLE) : (View.GONE);
                groupSwitchVisibility = (dataSwitchVisible) ? (View.VISIBLE) : (View.GONE);
                // Page numbers are converted to strings here; setting a raw int on a TextView
                // would be treated as a resource id.
                dataTotalPageString = String.valueOf(dataTotalPage);
                dataPageString = String.valueOf(dataPage);
        } else {
            dataTotalPageString = null;
            groupSwitchVisibility = 0;
            textRecommendVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.group.setVisibility(groupVisibility);
            this.groupSwitch.setVisibility(groupSwitchVisibility);
            TextViewBindingAdapter.setText(this.textPage, dataPageString);
            this.textRecommend.setVisibility(textRecommendVisibility);
            TextViewBindingAdapter.setText(this.textTotalPage, dataTotalPageString);
        }
    }
}
