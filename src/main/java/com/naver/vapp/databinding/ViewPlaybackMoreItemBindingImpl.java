package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedConstraintLayout;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.playback.component.MorePopupFragment;

/**
 * Binds a MorePopupFragment.Item to a popup row. Each of the item's three observables has its own
 * dirty bit, so a change redraws only the view that depends on it.
 */
public class ViewPlaybackMoreItemBindingImpl extends ViewPlaybackMoreItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // icon_space has no binding tag and is found by id into slot 6. Its tag is therefore not
        // cleared below.
        VIEW_IDS.put(R.id.icon_space, 6);
    }

    @NonNull
    private final AlphaPressedConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewPlaybackMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private ViewPlaybackMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observables are registered: highlighted is field 0, subtitle field 1 and
        // badgeVisible field 2.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (Space) bindings[6]
                , (ImageView) bindings[5]
                , (View) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.mboundView0 = (AlphaPressedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkView.setTag(null);
        this.highlightView.setTag(null);
        this.labelView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is contained in every mask checked in executeBindings, so a full invalidate
            // rebinds all views and attaches the click listener.
            mDirtyFlags = 0x10L;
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
        // BR.item is the variable id for item. Any other id returns false.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((MorePopupFragment.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MorePopupFragment.Item item) {
        this.item = item;
        synchronized(this) {
            // 0x8 means the item object was replaced. All of its observables are reread and
            // reregistered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemHighlighted((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemBadgeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHighlighted(ObservableBoolean ItemHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBadgeVisible(ObservableBoolean ItemBadgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIconRes = 0;
        boolean itemHighlightedGet = false;
        boolean itemBadgeVisibleGet = false;
        int itemTitleRes = 0;
        String itemSubtitleGet = null;
        MorePopupFragment.Item item = this.item;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 covers highlighted (0x1), item (0x8) and invalidate (0x10). The masks 0x1a
            // and 0x1c below work the same way for subtitle and badgeVisible.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableBoolean itemHighlighted = null;
                    if (item != null) {
                        itemHighlighted = item.highlighted;
                    }
                    // Reregistering moves the listener off the previous item's observable, or
                    // removes it when the item or field is null.
                    updateRegistration(0, itemHighlighted);

                    if (itemHighlighted != null) {
                        itemHighlightedGet = itemHighlighted.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> itemSubtitle = null;
                    if (item != null) {
                        itemSubtitle = item.subtitle;
                    }
                    updateRegistration(1, itemSubtitle);

                    if (itemSubtitle != null) {
                        itemSubtitleGet = itemSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableBoolean itemBadgeVisible = null;
                    if (item != null) {
                        itemBadgeVisible = item.badgeVisible;
                    }
                    updateRegistration(2, itemBadgeVisible);

                    if (itemBadgeVisible != null) {
                        itemBadgeVisibleGet = itemBadgeVisible.get();
                    }
            }
            // iconRes and titleRes are plain fields, not observables, so they refresh only when
            // the item is replaced or everything is invalidated. Changing them in place shows
            // nothing new.
            if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    itemIconRes = item.iconRes;
                    itemTitleRes = item.titleRes;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            Converter.bindImageResId(this.iconView, itemIconRes);
            // labelView shows titleRes, and descriptionView below shows the subtitle text.
            Converter.bindTextResource(this.labelView, itemTitleRes);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            Converter.bindViewVisibility((View) this.checkView, itemHighlightedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // setShown receives badgeVisible, while checkView above follows highlighted.
            ViewBindingAdapters.setVisibility(this.highlightView, itemBadgeVisibleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, itemSubtitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MorePopupFragment.Item item = this.item;
        // Clicks are ignored while no item is bound. Otherwise the clicked view is passed to the
        // item.
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClick(callbackArg_0);
        }
    }

    /**
     * Starts fully set, and the constructor's invalidateAll then narrows it to 0x10. Access is
     * always done under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.highlighted
        flag 1 (0x2L): item.subtitle
        flag 2 (0x4L): item.badgeVisible
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
