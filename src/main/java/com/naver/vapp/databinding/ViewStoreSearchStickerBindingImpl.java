package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds the search result sticker row: fills views from the sticker binder and forwards row clicks
 * to it with the current item click listener.
 */
public class ViewStoreSearchStickerBindingImpl extends ViewStoreSearchStickerBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions; the values are their slots in the
        // bindings array, so they must match the casts handed to the super constructor.
        sViewsWithIds.put(R.id.uK, 5);
        sViewsWithIds.put(R.id.Ac, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All bits start set so the first executeBindings pass writes every view before any setter has
     * been called.
     */
    private long mDirtyFlags = -1L;
    public ViewStoreSearchStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the size of the bindings array and covers slots 0 to 6, including the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewStoreSearchStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameText.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Marks the whole layout dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone stands for "everything"; the checks for 0x5 and 0x4 both accept
                // it, so one invalidate rewrites every view and reattaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Variable ids must match the generated BR constants; any unknown id returns false so the
        // caller can report the variable as not settable.
        if (com.naver.vapp.BR.stickerBinder == variableId) {
            setStickerBinder((com.naver.vapp.ui.globaltab.more.store.main.StickerUkeBinder) variable);
        }
        else if (com.naver.vapp.BR.itemClickListener == variableId) {
            setItemClickListener((com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStickerBinder(@Nullable com.naver.vapp.ui.globaltab.more.store.main.StickerUkeBinder StickerBinder) {
        this.mStickerBinder = StickerBinder;
        synchronized(this) {
            // Bit 0x1 marks the binder as changed; executeBindings reads it through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.stickerBinder);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings never tests it, because the listener is only
            // read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.itemClickListener);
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
            // Flags are copied and cleared under the lock, so a setter that runs during the bind
            // sets new bits and schedules a fresh pass instead of getting lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stickerBinderVstoreName = null;
        java.lang.CharSequence stickerBinderBuildTitleText = null;
        java.lang.String stickerBinderModelImageUrl = null;
        int stickerBinderAnimationVisibility = 0;
        com.naver.vapp.ui.globaltab.more.store.main.StickerUkeBinder stickerBinder = mStickerBinder;
        com.naver.vapp.model.store.sticker.StoreSticker stickerBinderModel = null;

        if ((dirtyFlags & 0x5) != 0) {



                // A null binder leaves the locals at their defaults: null texts, a null image url
                // and visibility 0, which is View.VISIBLE.
                if (stickerBinder != null) {
                    // read stickerBinder.buildTitleText()
                    stickerBinderBuildTitleText = stickerBinder.buildTitleText();
                    // read stickerBinder.model
                    stickerBinderModel = stickerBinder.getModel();
                    // read stickerBinder.animationVisibility
                    stickerBinderAnimationVisibility = stickerBinder.getAnimationVisibility();
                }


                if (stickerBinderModel != null) {
                    // read stickerBinder.model.vstoreName
                    stickerBinderVstoreName = stickerBinderModel.getVstoreName();
                    // read stickerBinder.model.representedImageUrl
                    stickerBinderModelImageUrl = stickerBinderModel.getRepresentedImageUrl();
                }
        }
        if ((dirtyFlags & 0x4) != 0) {

            // The click listener is attached only on a full invalidate, because it reads the
            // current fields when the click happens, not when binding runs.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5) != 0) {

            this.mboundView2.setVisibility(stickerBinderAnimationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stickerBinderVstoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stickerBinderBuildTitleText);
            // The image url, size key, transform and placeholder are all passed through unchanged;
            // a null url falls to whatever the adapter does with it.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.profileImage, stickerBinderModelImageUrl, "o120_100", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.Nv));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.vapp.ui.globaltab.more.store.main.StickerUkeBinder stickerBinder = mStickerBinder;
        com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener itemClickListener = mItemClickListener;
        // stickerBinder != null
        boolean stickerBinderJavaLangObjectNull = false;

        // Clicks that arrive before a binder is set are dropped; a null listener is still passed
        // through to onPackClick.
        stickerBinderJavaLangObjectNull = (stickerBinder) != (null);
        if (stickerBinderJavaLangObjectNull) {



            stickerBinder.onPackClick(itemClickListener);
        }
    }
}
