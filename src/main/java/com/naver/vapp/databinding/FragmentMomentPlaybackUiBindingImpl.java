package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * Identity View Type:androidx.constraintlayout.widget.ConstraintLayout
 */
public class FragmentMomentPlaybackUiBindingImpl extends FragmentMomentPlaybackUiBinding  {

    /**
     * Included layout slots, keyed by the index of the parent view that hosts them; 16 is the
     * total number of binding slots in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The gradation layout is included inside the view at slot 1 and its binding takes slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"view_moment_playback_gradation"},
            new int[] {7},
            new int[] {R.layout.view_moment_playback_gradation});
        // Views that have an id but no binding expression, mapped to fixed slots 8 to 15 so the
        // constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_layout, 8);
        sViewsWithIds.put(R.id.moment_thumbnail, 9);
        sViewsWithIds.put(R.id.menu_button, 10);
        sViewsWithIds.put(R.id.like_layout, 11);
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.header_layout, 13);
        sViewsWithIds.put(R.id.heart_icon, 14);
        sViewsWithIds.put(R.id.moment_container, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMomentPlaybackUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 16 has to match the highest index used below plus one, or mapBindings returns
        // an array too short for the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMomentPlaybackUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order; the 1 is the
        // single observed local field, the included gradation binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.naver.vapp.databinding.ViewMomentPlaybackGradationBinding) bindings[7]
            , (ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on views that mapBindings found through binding tags; id-only
        // views are left as they are.
        this.channelName.setTag(null);
        this.goToOriginVideo.setTag(null);
        // Registers the included binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.gradation);
        this.likeCount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.momentTitle.setTag(null);
        this.uiLayer.setTag(null);
        this.userInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "null" flag, which reapplies the constant text shadows; the
                // gradation flag is left clear because the included binding is invalidated
                // separately below.
                mDirtyFlags = 0x2L;
        }
        gradation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting on this binding
        // waits for both.
        if (gradation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This layout declares no variables, yet every id is reported as accepted.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gradation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGradationChanged((com.naver.vapp.databinding.ViewMomentPlaybackGradationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the whole included binding changed; marking flag 0x1 still triggers
     * executeBindingsOn(gradation) on the next pass.
     */
    private boolean onGradationChanged(com.naver.vapp.databinding.ViewMomentPlaybackGradationBinding Gradation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets new flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The shadows depend on nothing that changes, so they are applied only after
        // invalidateAll, not after gradation changes.
        if ((dirtyFlags & 0x2L) != 0) {
                com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.channelName, true);
                com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.goToOriginVideo, true);
                com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.likeCount, true);
                com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.momentTitle, true);
                com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.userInfo, true);
        }
        // Runs on every pass, whatever flags were set.
        executeBindingsOn(gradation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gradation
        flag 1 (0x2L): null
    flag mapping end*/
}
