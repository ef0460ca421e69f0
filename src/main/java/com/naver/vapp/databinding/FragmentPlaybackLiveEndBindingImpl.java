package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binding for the live-end overlay, which holds one included face layout in slot 8 and watches
 * four observable fields.
 */
public class FragmentPlaybackLiveEndBindingImpl extends FragmentPlaybackLiveEndBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // An array size of 16 matches the count passed to mapBindings; the include sits inside
        // slot 1, the face layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_default_face_56_56"},
            new int[] {8},
            new int[] {R.layout.include_default_face_56_56});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chplus_badge, 9);
        sViewsWithIds.put(R.id.live_end_description, 10);
        sViewsWithIds.put(R.id.play_like_box, 11);
        sViewsWithIds.put(R.id.like_icon, 12);
        sViewsWithIds.put(R.id.playlist, 13);
        sViewsWithIds.put(R.id.channelHome, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }

    public FragmentPlaybackLiveEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackLiveEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives the observable slots 0 to 3 that are used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.container.setTag(null);
        this.nextLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.countdownText.setTag(null);
        this.nextTitleText.setTag(null);
        this.titleText.setTag(null);
        this.nextImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 alone triggers a full bind, because every block below also tests it,
                // as in 0x31 = 0x20|0x10|0x1.
                mDirtyFlags = 0x20L;
        }
        // The included binding has to be invalidated too, or it keeps its stale state after a full
        // refresh.
        defaultFace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it.
        if (defaultFace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.liveEndContext is the binding variable id of liveEndContext
        if (com.naver.vapp.BR.liveEndContext == variableId) {
            setLiveEndContext((tv.vlive.ui.playback.component.LiveEndOverlayFragment.LiveEndContex) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveEndContext(@Nullable tv.vlive.ui.playback.component.LiveEndOverlayFragment.LiveEndContex LiveEndContext) {
        this.liveEndContext = LiveEndContext;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.liveEndContext);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares the lifecycle owner so that its own observers follow the
        // same lifecycle.
        defaultFace.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids here match the updateRegistration slots: 0 for title, 2 for titleVisible, 3
        // for subtitle; slot 1 is the include and is never registered below.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIncludeChanged((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
            case 2 :
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIncludeChanged(com.naver.vapp.databinding.IncludeDefaultFace5656Binding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String liveEndContextSubtitle = null;
        java.lang.String liveEndContextTitle = null;
        java.lang.String liveEndContextImageUrl = null;
        tv.vlive.ui.playback.component.LiveEndOverlayFragment.LiveEndContex liveEndContext = this.liveEndContext;
        boolean liveEndContextTitleVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> liveEndContextSubtitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> liveEndContextTitle1 = null;
        androidx.databinding.ObservableBoolean liveEndContextTitleVisible = null;

        // 0x3d combines every flag that requires reading liveEndContext (0x1, 0x4, 0x8, 0x10,
        // 0x20); the include's 0x2 is left out.
        if ((dirtyFlags & 0x3dL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (liveEndContext != null) {
                            // read liveEndContext.title
                            liveEndContextTitle1 = liveEndContext.playCount;
                        }
                        // Registering null when the context or its field is null drops any earlier
                        // listener, so an old object stops triggering rebinds.
                        updateRegistration(0, liveEndContextTitle1);


                        if (liveEndContextTitle1 != null) {
                            // read liveEndContext.title.get()
                            liveEndContextTitle = liveEndContextTitle1.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (liveEndContext != null) {
                            // read liveEndContext.titleVisible
                            liveEndContextTitleVisible = liveEndContext.celebLive;
                        }
                        // When titleVisible is null, the value stays false and the title and icon
                        // get hidden.
                        updateRegistration(2, liveEndContextTitleVisible);


                        if (liveEndContextTitleVisible != null) {
                            // read liveEndContext.titleVisible.get()
                            liveEndContextTitleVisibleGet = liveEndContextTitleVisible.get();
                        }
                }
                // imageUrl is a plain field, so it is re-read only when the whole context changes
                // or on a full bind, never on its own.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (liveEndContext != null) {
                            // read liveEndContext.imageUrl
                            liveEndContextImageUrl = liveEndContext.imageUrl;
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (liveEndContext != null) {
                            // read liveEndContext.subtitle
                            liveEndContextSubtitle1 = liveEndContext.likeCount;
                        }
                        updateRegistration(3, liveEndContextSubtitle1);


                        if (liveEndContextSubtitle1 != null) {
                            // read liveEndContext.subtitle.get()
                            liveEndContextSubtitle = liveEndContextSubtitle1.get();
                        }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.defaultFace.setImageUrl(liveEndContextImageUrl);
        }
        // These style and mute calls run only on a full bind, since their arguments are constants.
        if ((dirtyFlags & 0x20L) != 0) {

            tv.vlive.ui.playback.viewmodel.CountBarViewModel.applyTextShadow(this.firstText, true);
            tv.vlive.ui.binding.ViewBindingAdapters.setMute(this.container, true);
            tv.vlive.ui.playback.viewmodel.CountBarViewModel.applyTextShadow(this.countdownText, true);
            tv.vlive.ui.playback.viewmodel.CountBarViewModel.applyTextShadow(this.nextTitleText, true);
            tv.vlive.ui.playback.viewmodel.CountBarViewModel.applyTextShadow(this.titleText, true);
            tv.vlive.ui.playback.viewmodel.CountBarViewModel.applyTextShadow(this.secondText, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, liveEndContextSubtitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            tv.vlive.ui.binding.Converter.bindViewVisibility((View) this.titleText, liveEndContextTitleVisibleGet);
            tv.vlive.ui.binding.Converter.bindViewVisibility((View) this.nextImage, liveEndContextTitleVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, liveEndContextTitle);
        }
        // The include is bound last, after setDefaultImage has updated its state in this same
        // pass.
        executeBindingsOn(defaultFace);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveEndContext.title
        flag 1 (0x2L): include
        flag 2 (0x4L): liveEndContext.titleVisible
        flag 3 (0x8L): liveEndContext.subtitle
        flag 4 (0x10L): liveEndContext
        flag 5 (0x20L): variable.initialized
    flag mapping end*/
}
