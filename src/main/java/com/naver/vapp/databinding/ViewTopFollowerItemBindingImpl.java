package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

import tv.vlive.ui.binding.Converter;

/**
 * Binds one top-follower row; taps on the root go through a generated callback with source id 1
 * and reach the fragment's onTopFollowerClick.
 */
public class ViewTopFollowerItemBindingImpl extends ViewTopFollowerItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 to 12 are the layout's tagged views, and 13 is the included 36x36
        // face, placed under slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"include_default_face_36_36"},
            new int[] {13},
            new int[] {R.layout.include_default_face_36_36});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;

    public ViewTopFollowerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewTopFollowerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the included face binding; the view model's properties are read as
        // plain values and not observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.naver.vapp.databinding.IncludeDefaultFace3636Binding) bindings[13]
            );
        this.followerLayoutA.setTag(null);
        this.followerNameText.setTag(null);
        this.followerLayoutB.setTag(null);
        this.followerImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.followerRankLayout.setTag(null);
        this.followerRankText.setTag(null);
        setRootTag(root);
        // Created once in the constructor and set on the root only when 0x8 (invalidateAll) is
        // set, because its target does not depend on any variable.
        mRootClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in the 0xa mask, so a full invalidation recomputes every
                // view-model value as well as the click listener.
                mDirtyFlags = 0x8L;
        }
        defaultFaceInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultFaceInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.topFollowerViewModel is the view model and BR.channelTopFanFragment the fragment; other ids are refused with false.
        if (com.naver.vapp.BR.topFollowerViewModel == variableId) {
            setTopFollowerViewModel((tv.vlive.ui.viewmodel.TopFollowerViewModel) variable);
        }
        else if (com.naver.vapp.BR.channelTopFanFragment == variableId) {
            setChannelTopFanFragment((tv.vlive.ui.channelhome.ChannelTopFanFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopFollowerViewModel(@Nullable tv.vlive.ui.viewmodel.TopFollowerViewModel TopFollowerViewModel) {
        this.mTopFollowerViewModel = TopFollowerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.topFollowerViewModel);
        super.requestRebind();
    }
    @Override
    public void setChannelTopFanFragment(@Nullable tv.vlive.ui.channelhome.ChannelTopFanFragment ChannelTopFanFragment) {
        this.mChannelTopFanFragment = ChannelTopFanFragment;
        synchronized(this) {
            // 0x4 marks only the fragment. No mask in executeBindings tests it, because the
            // fragment is read at click time, so no rebind work is needed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.channelTopFanFragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultFaceInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDefaultFace((com.naver.vapp.databinding.IncludeDefaultFace3636Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDefaultFace(com.naver.vapp.databinding.IncludeDefaultFace3636Binding IncludeDefaultFace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        boolean topFollowerViewModelRankDown = false;
        boolean topFollowerViewModelRankChanged = false;
        boolean topFollowerViewModelCeleb = false;
        boolean topFollowerViewModelIsNew = false;
        boolean topFollowerViewModelRankUp = false;
        int topFollowerViewModelRankDownAndroid0Android4 = 0;
        int topFollowerViewModelRankChangedAndroid4Android0 = 0;
        int topFollowerViewModelCelebAndroid0Android8 = 0;
        int topFollowerViewModelIsNewAndroid0Android4 = 0;
        int topFollowerViewModelRankUpAndroid0Android4 = 0;
        java.lang.String topFollowerViewModelLevel = null;
        java.lang.String topFollowerViewModelAbsRankDiff = null;
        java.lang.String topFollowerViewModelName = null;
        java.lang.String topFollowerViewModelProfileImg = null;
        java.lang.String topFollowerViewModelRanking = null;
        android.graphics.drawable.Drawable topFollowerViewModelChemiLevelIcon = null;
        tv.vlive.ui.viewmodel.TopFollowerViewModel topFollowerViewModel = mTopFollowerViewModel;

        // 0xa is the view model (0x2) plus invalidateAll (0x8); an included-face change (0x1)
        // alone skips all reads.
        if ((dirtyFlags & 0xaL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {

                    if (topFollowerViewModel != null) {
                        // read topFollowerViewModel.rankDown
                        topFollowerViewModelRankDown = topFollowerViewModel.isRankDown();
                    }
                // Flags 0x40 to 0x2000 record which branch of each ternary was taken. They live
                // only in the local copy, are never tested afterwards, and do not change the
                // fields.
                if((dirtyFlags & 0xaL) != 0) {
                    if(topFollowerViewModelRankDown) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read topFollowerViewModelRankDown ? View.VISIBLE : View.INVISIBLE
                    topFollowerViewModelRankDownAndroid0Android4 = ((topFollowerViewModelRankDown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    if (topFollowerViewModel != null) {
                        // read topFollowerViewModel.rankChanged
                        topFollowerViewModelRankChanged = topFollowerViewModel.isRankChanged();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(topFollowerViewModelRankChanged) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read topFollowerViewModelRankChanged ? View.INVISIBLE : View.VISIBLE
                    topFollowerViewModelRankChangedAndroid4Android0 = ((topFollowerViewModelRankChanged) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    if (topFollowerViewModel != null) {
                        // read topFollowerViewModel.celeb
                        topFollowerViewModelCeleb = topFollowerViewModel.isCeleb();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(topFollowerViewModelCeleb) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read topFollowerViewModelCeleb ? View.VISIBLE : View.GONE
                    topFollowerViewModelCelebAndroid0Android8 = ((topFollowerViewModelCeleb) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    if (topFollowerViewModel != null) {
                        // read topFollowerViewModel.isNew
                        topFollowerViewModelIsNew = topFollowerViewModel.isNew();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(topFollowerViewModelIsNew) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read topFollowerViewModelIsNew ? View.VISIBLE : View.INVISIBLE
                    topFollowerViewModelIsNewAndroid0Android4 = ((topFollowerViewModelIsNew) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    if (topFollowerViewModel != null) {
                        // read topFollowerViewModel.rankUp
                        topFollowerViewModelRankUp = topFollowerViewModel.isRankUp();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(topFollowerViewModelRankUp) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read topFollowerViewModelRankUp ? View.VISIBLE : View.INVISIBLE
                    topFollowerViewModelRankUpAndroid0Android4 = ((topFollowerViewModelRankUp) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

                if (topFollowerViewModel != null) {
                    // read topFollowerViewModel.level
                    topFollowerViewModelLevel = topFollowerViewModel.getLevel();
                    // read topFollowerViewModel.absRankDiff
                    topFollowerViewModelAbsRankDiff = topFollowerViewModel.getAbsRankDiff();
                    // read topFollowerViewModel.name
                    topFollowerViewModelName = topFollowerViewModel.getName();
                    // read topFollowerViewModel.profileImg
                    topFollowerViewModelProfileImg = topFollowerViewModel.getProfileImg();
                    // read topFollowerViewModel.ranking
                    topFollowerViewModelRanking = topFollowerViewModel.getRanking();
                    // read topFollowerViewModel.chemiLevelIcon
                    topFollowerViewModelChemiLevelIcon = topFollowerViewModel.getChemiLevelIcon();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.followerLayoutA.setVisibility(topFollowerViewModelRankDownAndroid0Android4);
            this.followerNameText.setVisibility(topFollowerViewModelIsNewAndroid0Android4);
            this.followerLayoutB.setVisibility(topFollowerViewModelRankUpAndroid0Android4);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.followerImage, topFollowerViewModelChemiLevelIcon);
            // The same absRankDiff text goes into both the up and the down layouts; which one
            // shows is decided by the rankUp and rankDown visibilities above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, topFollowerViewModelAbsRankDiff);
            this.mboundView12.setVisibility(topFollowerViewModelRankChangedAndroid4Android0);
            this.mboundView4.setVisibility(topFollowerViewModelCelebAndroid0Android8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, topFollowerViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, topFollowerViewModelLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, topFollowerViewModelAbsRankDiff);
            // Only the ranking string is supplied; the other arguments are passed as null or 0.
            Converter.bindTextWithDrawables(this.followerRankText, topFollowerViewModelRanking, null, null, 0, 0, null, 0);
            this.defaultFaceInclude.setImageUrl(topFollowerViewModelProfileImg);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mRootClickListener);
        }
        // Runs every time so the included face applies its own pending changes, including the new
        // image URL.
        executeBindingsOn(defaultFaceInclude);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // channelTopFanFragment
        tv.vlive.ui.channelhome.ChannelTopFanFragment channelTopFanFragment = mChannelTopFanFragment;
        // topFollowerViewModel
        tv.vlive.ui.viewmodel.TopFollowerViewModel topFollowerViewModel = mTopFollowerViewModel;
        // topFollowerViewModel.model
        com.naver.vapp.model.v.follow.UserInfo topFollowerViewModelModel = null;
        // topFollowerViewModel != null
        boolean topFollowerViewModelJavaLangObjectNull = false;
        // channelTopFanFragment != null
        boolean channelTopFanFragmentJavaLangObjectNull = false;



        // Fields are copied to locals first so that a setter running on another thread cannot null
        // them between the check and the call.
        channelTopFanFragmentJavaLangObjectNull = (channelTopFanFragment) != (null);
        topFollowerViewModelJavaLangObjectNull = (topFollowerViewModel) != (null);
        // A tap does nothing unless both the fragment and the view model are set; the model passed
        // on is cast to UserInfo.
        if (channelTopFanFragmentJavaLangObjectNull) {


            if (topFollowerViewModelJavaLangObjectNull) {

                topFollowerViewModelModel = (com.naver.vapp.model.v.follow.UserInfo) topFollowerViewModel.getModel();

                channelTopFanFragment.onTopFollowerClick(topFollowerViewModelModel);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDefaultFace
        flag 1 (0x2L): topFollowerViewModel
        flag 2 (0x4L): channelTopFanFragment
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): topFollowerViewModel.celeb ? View.VISIBLE : View.GONE
        flag 5 (0x20L): topFollowerViewModel.celeb ? View.VISIBLE : View.GONE
        flag 6 (0x40L): topFollowerViewModel.rankDown ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): topFollowerViewModel.rankDown ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): topFollowerViewModel.isNew ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): topFollowerViewModel.isNew ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): topFollowerViewModel.rankChanged ? View.INVISIBLE : View.VISIBLE
        flag 11 (0x800L): topFollowerViewModel.rankChanged ? View.INVISIBLE : View.VISIBLE
        flag 12 (0x1000L): topFollowerViewModel.rankUp ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): topFollowerViewModel.rankUp ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
