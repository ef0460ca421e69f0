package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductNoticeUkeBinder;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductNotice;

/**
 * Implements the generated click listener so the arrow click is routed back through
 * _internalCallbackOnClick with source id 1.
 */
public class ViewProductNoticeBindingImpl extends ViewProductNoticeBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 3 holds the icon image, which is looked up by id only and never bound to data.
        sViewsWithIds.put(R.id.Np, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;
    public ViewProductNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 notice text, 2 arrow, 3 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewProductNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.arrowImageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeTextView.setTag(null);
        setRootTag(root);
        // Created once so the same listener object is reused on every bind.
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is the full-refresh flag; it is also the only bit that attaches the click
                // listener.
                mDirtyFlags = 4L;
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
            // BR.fragment selects the fragment and BR.binder the binder; the value is cast without a type check,
            // so a wrong type throws ClassCastException.
            if (com.naver.vapp.BR.fragment == variableId) {
                setFragment((ProductFragment) variable);
        }
        else if (com.naver.vapp.BR.binder == variableId) {
                setBinder((ProductNoticeUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ProductFragment Handler) {
        this.mFragment = Handler;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setBinder(@Nullable ProductNoticeUkeBinder Vm) {
        this.mBinder = Vm;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.binder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int binderNoticeVisibility = 0;
        Drawable binderNoticeArrowDrawable = null;
        int binderNoticeMaxLines = 0;
        ProductNoticeUkeBinder binder = mBinder;
        java.lang.String binderNoticeText = null;
        boolean binderNoticeExpanded = false;

        // 0x6 means the binder changed or a full refresh; a fragment-only change (bit 1) skips all
        // view updates.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null binder the defaults apply: visibility 0 (VISIBLE), null text and the
                // collapsed state.
                if (binder != null) {
                    binderNoticeVisibility = binder.getNoticeVisibility();
                    binderNoticeText = binder.getNoticeText();
                    binderNoticeExpanded = binder.isNoticeEnabled();
                }

                // Bits 0x8 to 0x40 only record the expanded branch; nothing reads them later.
                if((dirtyFlags & 0x6L) != 0) {
                    if(binderNoticeExpanded) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // As written, the expanded state gives 1 line and collapsed gives no limit.
                binderNoticeMaxLines = binderNoticeExpanded ? 1 : Integer.MAX_VALUE;
                // Resolved through AppCompatResources so vector drawables load on older platform
                // versions.
                binderNoticeArrowDrawable = AppCompatResources.getDrawable(this.arrowImageView.getContext(),
                        binderNoticeExpanded ? R.drawable.or : R.drawable.pr);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowImageView, binderNoticeArrowDrawable);
            this.arrowImageView.setVisibility(binderNoticeVisibility);
            TextViewBindingAdapter.setText(this.noticeTextView, binderNoticeText);
            this.noticeTextView.setMaxLines(binderNoticeMaxLines);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.arrowImageView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at click time, so the latest fragment and binder set are used.
        ViewModel binder = mBinder;
        ProductFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            if ((binder) != (null)) {
                // The model is cast to ProductNotice without a check; a binder holding another
                // model type throws here.
                fragment.onNoticeClick((ProductNotice) binder.getModel());
            }
        }
    }
}
