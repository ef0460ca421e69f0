package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a channel view model to a card with a nested cover image binding, a circular profile image
 * and a shadowed name, and forwards card clicks to the view model.
 */
public class ViewCelebMomentItemBindingImpl extends ViewCelebMomentItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; slot 4 holds the nested binding for the layout included inside the
        // view at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_default_moment_124_166"},
            new int[] {4},
            new int[] {com.naver.vapp.R.layout.g5});
        sViewsWithIds = new android.util.SparseIntArray();
        // The border image is placed in slot 5 and passed to the superclass as border.
        sViewsWithIds.put(R.id.Hs, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.naver.vapp.databinding.IncludeDefaultMoment124166Binding mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;


    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewCelebMomentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCelebMomentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );


        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView4 = (com.naver.vapp.databinding.IncludeDefaultMoment124166Binding) bindings[4];
        // Registers the nested binding so it shares this binding's rebind scheduling.
        setContainedBinding(this.mboundView4);

        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        // Source id 1 is the card click; the callback ignores the id since it is the only source.
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding must be invalidated too, or its cover image would not be drawn on the
        // first pass.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so executePendingBindings
        // also flushes it.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.base.uke.viewmodel.CelebMomentChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.uke.viewmodel.CelebMomentChannelViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner so its observers follow this view's
        // lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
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
        com.naver.vapp.base.uke.viewmodel.CelebMomentChannelViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileImg = null;
        java.lang.String viewModelName = null;
        int viewModelFallbackIconRes = 0;
        int viewModelDefaultThumbRes = 0;
        java.lang.String viewModelCoverImg = null;

        // Mask 0x3 is view model (0x1) plus full invalidation (0x2); with a null view model the
        // texts and images get null and the resource ids get 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.profileImg
                    viewModelProfileImg = viewModel.getProfileImg();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.fallbackIconRes
                    viewModelFallbackIconRes = viewModel.getFallbackIconRes();
                    // read viewModel.defaultThumbRes
                    viewModelDefaultThumbRes = viewModel.getDefaultThumbRes();
                    // read viewModel.coverImg
                    viewModelCoverImg = viewModel.getCoverImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Resource ids are set before the URL, all in one pass, and the nested binding draws
            // them during executeBindingsOn below.
            this.mboundView4.setDefaultBackResId(viewModelDefaultThumbRes);
            this.mboundView4.setFrontResId(viewModelFallbackIconRes);
            this.mboundView4.setUrl(viewModelCoverImg);
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.mboundView2, viewModelProfileImg, "ff60_60", com.naver.vapp.base.ImageTransform.Circle, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.Cv));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
        // Elevation, click listener and text shadow are static, so they are applied only on full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.P0));
            this.mboundView1.setOnClickListener(mCallback2);
            com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.mboundView3, true);
        }
        // Must run after the nested setters above so the nested views reflect the values just set.
        executeBindingsOn(mboundView4);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.naver.vapp.base.uke.viewmodel.CelebMomentChannelViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A card click with no view model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onChannelClick();
        }
    }
}
