package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

import java.util.List;

import tv.vlive.model.vstore.Sticker;
import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.viewmodel.StickerViewModel;

/**
 * Binding for the sticker item; clicks run the view model's execute.
 */
public class ViewStickerBindingImpl extends ViewStickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 hold id-only views; slots 0 to 4 come from layout tags, giving 7 in all.
        sViewsWithIds.put(R.id.profile_layout, 5);
        sViewsWithIds.put(R.id.coin_layout, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    public ViewStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor order differs from slot order: coin layout is slot 6, profile layout slot 5.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.stickerTitleText.setTag(null);
        this.stickerImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidate uses 0x2, so both the listener and the 0x3 block run.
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
        // BR.stickerViewModel is the generated id for stickerViewModel.
        if (com.naver.vapp.BR.stickerViewModel == variableId) {
            setStickerViewModel((StickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStickerViewModel(@Nullable StickerViewModel StickerViewModel) {
        this.stickerViewModel = StickerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.stickerViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Visibility defaults to 0, VISIBLE, when no model is set.
        int stickerViewModelIconVisibility = 0;
        CharSequence stickerViewModelTitleText = null;
        StickerViewModel stickerViewModel = this.stickerViewModel;
        String javaLangStringStickerViewModelGetModelVStoreStickersGetName = null;
        Sticker stickerViewModelGetModel = null;
        String javaLangStringStickerViewModelGetModelVStoreStickersGetRepresentedImageUrl = null;
        List<Sticker.Store> stickerViewModelGetModelVStoreStickers = null;
        Sticker.Store stickerViewModelGetModelVStoreStickers0 = null;
        String stickerViewModelGetModelRepresentedImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (stickerViewModel != null) {
                    // read stickerViewModel.getTitleText()
                    stickerViewModelTitleText = stickerViewModel.getPackTitleText();
                    // read stickerViewModel.getModel()
                    stickerViewModelGetModel = stickerViewModel.getModel();
                    // read stickerViewModel.getIconVisibility()
                    stickerViewModelIconVisibility = stickerViewModel.getAnimationVisibility();
                }


                // Each step in the model chain is null-checked; a null link leaves later values
                // null.
                if (stickerViewModelGetModel != null) {
                    // read stickerViewModel.getModel().vStoreStickers
                    stickerViewModelGetModelVStoreStickers = stickerViewModelGetModel.vStoreStickers;
                    // read stickerViewModel.getModel().representedImageUrl
                    stickerViewModelGetModelRepresentedImageUrl = stickerViewModelGetModel.representedImageUrl;
                }
                javaLangStringStickerViewModelGetModelVStoreStickersGetRepresentedImageUrl = stickerViewModelGetModelRepresentedImageUrl;


                // get(0) is called only when the list is non-null and non-empty; otherwise the
                // first entry stays null.
                if (stickerViewModelGetModelVStoreStickers != null && !stickerViewModelGetModelVStoreStickers.isEmpty()) {
                    // read stickerViewModel.getModel().vStoreStickers.get(0)
                    stickerViewModelGetModelVStoreStickers0 = stickerViewModelGetModelVStoreStickers.get(0);
                }


                if (stickerViewModelGetModelVStoreStickers0 != null) {
                    // read stickerViewModel.getModel().vStoreStickers.get(0).name
                    javaLangStringStickerViewModelGetModelVStoreStickersGetName = stickerViewModelGetModelVStoreStickers0.name;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(stickerViewModelIconVisibility);
            // The name comes from the first store entry only.
            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringStickerViewModelGetModelVStoreStickersGetName);
            TextViewBindingAdapter.setText(this.stickerTitleText, stickerViewModelTitleText);
            // When the url is null or fails, the noimg_sticker_60_50 drawable is shown instead.
            Converter.loadImageWithoutAnimation(this.stickerImage, javaLangStringStickerViewModelGetModelVStoreStickersGetRepresentedImageUrl, "o120_100", ImageTransform.None, getDrawableFromResource(this.stickerImage, R.drawable.noimg_sticker_60_50), true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // Read once so the null check and the call see the same model.
        StickerViewModel stickerViewModel = this.stickerViewModel;
        // stickerViewModel != null
        boolean stickerViewModelJavaLangObjectNull = false;



        stickerViewModelJavaLangObjectNull = (stickerViewModel) != (null);
        if (stickerViewModelJavaLangObjectNull) {


            stickerViewModel.execute();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stickerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
