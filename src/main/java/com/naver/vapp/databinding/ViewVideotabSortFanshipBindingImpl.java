package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;

/**
 * Dirty bits: 1 sort type changed, 2 selected year changed, 4 fragment replaced, 8 full rebind, 16
 * and 32 pick numeric or "all years" count text.
 */
public class ViewVideotabSortFanshipBindingImpl extends ViewVideotabSortFanshipBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener fanshipClickListener;
    private long mDirtyFlags;
    @Nullable
    private final View.OnClickListener sortClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewVideotabSortFanshipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewVideotabSortFanshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (TextView) bindings[2], (AlphaPressedLinearLayout) bindings[1], (TextView) bindings[4], (AlphaPressedLinearLayout) bindings[3]);
        // All bits set so the first executeBindings runs every branch, though invalidateAll below
        // narrows it to 8.
        this.mDirtyFlags = -1;
        this.layout.setTag(null);
        this.sortTypeText.setTag(null);
        this.sortLayout.setTag(null);
        this.countText.setTag(null);
        this.fanshipLayout.setTag(null);
        setRootTag(root);

        // Source ids 1 and 2 route clicks back through onClick to the matching fragment handler.
        this.sortClickListener = new OnClickListener(this, 1);
        this.fanshipClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void setFragment(@Nullable VideoTabFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 4 is inside masks 13 and 14, so a new fragment re-reads both the sort type and
            // the selected year.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int countInt = 0;
        boolean countIsZero = false;
        String sortTypeString = null;
        String countString = null;
        // Flags are snapshotted and cleared under the lock so a change arriving mid-bind marks a
        // fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoTabFragment fragment = this.fragment;
        // Mask 15 covers bits 1, 2, 4 and 8; 13 drops bit 2 and 14 drops bit 1, so each observable
        // only re-reads on its own change, a fragment change or a full rebind.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<VideoTabFragment.VideoMinSortType> hotSortType;
                if (fragment != null) {
                    hotSortType = fragment.sortType;
                } else {
                    hotSortType = null;
                }
                // Slot 0 re-registers the listener on the current field, dropping the one on a
                // previous fragment's field; null just unregisters.
                updateRegistration(0, hotSortType);
                VideoTabFragment.VideoMinSortType videoMinSortType = hotSortType != null ? hotSortType.get() : null;
                if (videoMinSortType != null) {
                    sortTypeString = videoMinSortType.getLabel();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableInt count;
                if (fragment != null) {
                    count = fragment.selectedYear;
                } else {
                    count = null;
                }
                // A null fragment leaves countInt at 0, so the text falls back to the "all years"
                // string.
                updateRegistration(1, count);
                if (count != null) {
                    countInt = count.get();
                }
                // Zero means no year chosen; for example 0 shows the all-years label while 2019
                // shows "2019".
                if (countInt == 0) {
                    countIsZero = true;
                } else {
                    countIsZero = false;
                }
                if ((dirtyFlags & 14) != 0) {
                    if (countIsZero) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
            }
        }
        if ((dirtyFlags & 16) != 0) {
            countString = String.valueOf(countInt);
        }
        String countString2 = null;
        if ((dirtyFlags & 14) != 0) {
            if (countIsZero) {
                countString2 = this.countText.getResources().getString(R.string.s_ch_browse_allyears);
            } else {
                countString2 = countString;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.sortTypeText, sortTypeString);
        }
        // Click listeners only change on a full rebind, since they are fixed objects created in
        // the constructor.
        if ((dirtyFlags & 8) != 0) {
            this.sortLayout.setOnClickListener(this.sortClickListener);
            this.fanshipLayout.setOnClickListener(this.fanshipClickListener);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.countText, countString2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8; with masks 13 and 14 that still reaches every binding step.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids match the updateRegistration slots: 0 is sortType, 1 is
                // selectedYear.
                return onChangeSortType((ObservableField) object, fieldId);
            case 1:
                return onChangeCount((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSortType(ObservableField<VideoTabFragment.VideoMinSortType> observableField, int fieldId) {
        // Only field id 0, the observable's own value, marks the binding dirty; other property ids
        // are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCount(ObservableInt observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id BR.fragment is the fragment; any other id is reported as not handled.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((VideoTabFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        boolean fragmentJavaLangObjectNull = false;
        VideoTabFragment fragment;
        switch (sourceId) {
            case 1:
                fragment = this.fragment;
                // Clicks before a fragment is set, or after it is cleared, do nothing.
                if (fragment != null) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {
                    fragment.onSortClick();
                    return;
                }
                return;
            case 2:
                fragment = this.fragment;
                if (fragment != null) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {
                    fragment.onFanshipClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
