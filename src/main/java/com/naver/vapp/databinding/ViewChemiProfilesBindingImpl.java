package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Pushes ChemiProfilesViewModel values into the chemi profile views and routes clicks from two
 * views to the model through numbered click callbacks.
 */
public class ViewChemiProfilesBindingImpl extends ViewChemiProfilesBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 19 slots in all: 0 to 14 are views with expressions, 15 is the included face
        // layout, and 16 to 18 are views found by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The include inside slot 1, the FrameLayout, takes slot 15 and is bound as
        // IncludeDefaultFace6464Binding.
        sIncludes.setIncludes(1, 
            new String[] {"include_default_face_64_64"},
            new int[] {15},
            new int[] {R.layout.include_default_face_64_64});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry no expressions, so they are located by id alone.
        sViewsWithIds.put(R.id.profiles_layout, 16);
        sViewsWithIds.put(R.id.profile_chemi, 17);
        sViewsWithIds.put(R.id.devider_view, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @Nullable
    private final com.naver.vapp.databinding.IncludeDefaultFace6464Binding mboundView15;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.naver.vapp.base.widget.ProfileImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewChemiProfilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 19 entries indexed by the slot numbers above. The
        // private constructor casts views out of it by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewChemiProfilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.ui.channeltab.my.chemi.progress.ChemiProgressView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.naver.vapp.base.widget.ChemiBeatView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            );
        // Clears the slot tags that mapBindings used to find these views, so the view tags are
        // left free.
        this.activityLayout.setTag(null);
        this.chemiBadgeView.setTag(null);
        this.chemiProgressView.setTag(null);
        this.chemibeatTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.helpImageView.setTag(null);
        this.levelTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (com.naver.vapp.databinding.IncludeDefaultFace6464Binding) bindings[15];
        // Registers the include as a child, so its pending work runs with this binding.
        setContainedBinding(this.mboundView15);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.naver.vapp.base.widget.ProfileImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first pass sets all model values and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. The 0x3 mask in
                // executeBindings still covers it through 0x2.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the include counts as pending for this binding too.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.profilesViewModel is the id this binding uses for profilesViewModel, matching
        // notifyPropertyChanged(BR.profilesViewModel). Any other id returns false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.my.chemi.items.ChemiProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.my.chemi.items.ChemiProfilesViewModel ProfilesViewModel) {
        // The field is written before the flag is set, so the pass triggered below reads the new
        // model.
        this.mViewModel = ProfilesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include must share the lifecycle owner, or it would observe with a different owner.
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked because the local field count is 0. Changes inside the
        // model never rebind by themselves; the model has to be set again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change made during this pass then
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int profilesViewModelRecentVisibility = 0;
        java.lang.String profilesViewModelLevelName = null;
        java.lang.String profilesViewModelLevelValue = null;
        java.lang.String profilesViewModelStatus = null;
        java.lang.String profilesViewModelCount = null;
        java.lang.String profilesViewModelVisitErrorReport = null;
        java.lang.String profilesViewModelVisitString = null;
        java.lang.String profilesViewModelLiveString = null;
        float profilesViewModelLevelProgress = 0.0f;
        java.lang.String profilesViewModelImageUrl = null;
        int profilesViewModelErrorReportVisivility = 0;
        com.naver.vapp.ui.channeltab.my.chemi.items.ChemiProfilesViewModel profilesViewModel = mViewModel;
        android.graphics.drawable.Drawable profilesViewModelDrawable = null;
        java.lang.String profilesViewModelImageUrl1 = null;

        // 0x3 covers both a new model (0x1) and a full invalidation (0x2). With a null model every
        // string stays null, visibilities stay 0 (View.VISIBLE) and progress stays 0.0f.
        if ((dirtyFlags & 0x3L) != 0) {



                if (profilesViewModel != null) {
                    // read profilesViewModel.recentVisibility
                    profilesViewModelRecentVisibility = profilesViewModel.getRecentVisibility();
                    // read profilesViewModel.levelName
                    profilesViewModelLevelName = profilesViewModel.getLevelText();
                    // read profilesViewModel.levelValue
                    profilesViewModelLevelValue = profilesViewModel.getLevelValue();
                    // read profilesViewModel.status
                    profilesViewModelStatus = profilesViewModel.getStatusText();
                    // read profilesViewModel.count
                    profilesViewModelCount = profilesViewModel.getVodWatchedCountText();
                    // read profilesViewModel.visitErrorReport
                    profilesViewModelVisitErrorReport = profilesViewModel.getRecentTimeText();
                    // read profilesViewModel.visitString
                    profilesViewModelVisitString = profilesViewModel.getVisitCountText();
                    // read profilesViewModel.liveString
                    profilesViewModelLiveString = profilesViewModel.getLiveWatchedCountText();
                    // read profilesViewModel.levelProgress
                    profilesViewModelLevelProgress = profilesViewModel.getLevelProgress();
                    // read profilesViewModel.imageUrl
                    profilesViewModelImageUrl = profilesViewModel.getProfileImage();
                    // read profilesViewModel.errorReportVisivility
                    profilesViewModelErrorReportVisivility = profilesViewModel.getVisibility();
                    // read profilesViewModel.drawable
                    profilesViewModelDrawable = profilesViewModel.getBadgeDrawable();
                    // read profilesViewModel.imageUrl2
                    profilesViewModelImageUrl1 = profilesViewModel.getProfileImageUrl2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One value drives both activityLayout and chemiProgressView, so they always show or
            // hide together.
            this.activityLayout.setVisibility(profilesViewModelErrorReportVisivility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chemiBadgeView, profilesViewModelDrawable);
            this.chemiProgressView.setVisibility(profilesViewModelErrorReportVisivility);
            this.chemiProgressView.setImageUrl(profilesViewModelImageUrl1);
            this.chemiProgressView.setValue(profilesViewModelLevelProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, profilesViewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTextView, profilesViewModelLevelValue);
            this.levelTextView.setVisibility(profilesViewModelRecentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, profilesViewModelVisitString);
            this.mboundView15.setImageUrl(profilesViewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, profilesViewModelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, profilesViewModelLevelName);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.mboundView2, profilesViewModelImageUrl1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, profilesViewModelLiveString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, profilesViewModelVisitErrorReport);
        }
        // Listeners are attached only on full invalidation. They read mProfilesViewModel at click
        // time, so replacing the model needs no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {

            this.chemibeatTextView.setOnClickListener(mCallback3);
            this.helpImageView.setOnClickListener(mCallback2);
        }
        // Runs the include's pending work after this binding's own views are set.
        executeBindingsOn(mboundView15);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // profilesViewModel != null
        boolean profilesViewModelJavaLangObjectNull = false;
        // profilesViewModel
        com.naver.vapp.ui.channeltab.my.chemi.items.ChemiProfilesViewModel profilesViewModel = mViewModel;



        // A click arriving while no model is set is ignored in both cases.
        switch(sourceId) {
            case 1: {
                // profilesViewModel != null
                profilesViewModelJavaLangObjectNull = (profilesViewModel) != (null);
                // profilesViewModel != null
                if (profilesViewModelJavaLangObjectNull) {



                    profilesViewModel.openHelpUrl();
                }
                break;
            }
            case 2: {
                // profilesViewModel != null
                profilesViewModelJavaLangObjectNull = (profilesViewModel) != (null);
                // profilesViewModel != null
                if (profilesViewModelJavaLangObjectNull) {



                    profilesViewModel.openHelpUrl();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profilesViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
