package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Row binding reading a StickHolder's observable rank, count, image url, active flag and stick
 * name.
 */
public class ViewPlaybackStickListItemBindingImpl extends ViewPlaybackStickListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views with ids eq, sM and Db go to slots 7, 8 and 9; they have no bound expression,
        // only references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eq, 7);
        sViewsWithIds.put(R.id.sM, 8);
        sViewsWithIds.put(R.id.Db, 9);
    }
    // views
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ViewPlaybackStickListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 6 are tagged views with expressions and 7 to 9 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPlaybackStickListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.active.setTag(null);
        this.cheerCount.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rank.setTag(null);
        this.stickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all bit; 0x20 is the stick holder bit, and every mask in
                // executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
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
        // Id BR.event is event and BR.stickHolder is stickHolder; anything else returns false.
        if (com.naver.vapp.BR.event == variableId) {
            setEvent((com.naver.support.zenrorex.UkeEvent) variable);
        }
        else if (com.naver.vapp.BR.stickHolder == variableId) {
            setStickHolder((com.naver.vapp.ui.playback.component.StickListFragment.StickHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.naver.support.zenrorex.UkeEvent Event) {
        this.event = Event;
    }
    @Override
    public void setStickHolder(@Nullable com.naver.vapp.ui.playback.component.StickListFragment.StickHolder Model) {
        this.stickHolder = Model;
        synchronized(this) {
            // 0x20 marks the holder swapped so every field is re-read and its observer moved.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.stickHolder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match updateRegistration: 0 rank, 1 count, 2 image url, 3 active, 4 stick
        // name.
        switch (localFieldId) {
            case 0 :
                return onRankChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onStickImageUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onActiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onStickNameChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onRankChanged(androidx.databinding.ObservableInt ModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableLong ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStickImageUrlChanged(androidx.databinding.ObservableField<java.lang.String> ModelStickImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onActiveChanged(androidx.databinding.ObservableBoolean ModelActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStickNameChanged(androidx.databinding.ObservableField<java.lang.CharSequence> ModelStickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableLong modelCount = null;
        int safeUnboxModelRankGet = 0;
        androidx.databinding.ObservableInt modelRank = null;
        androidx.databinding.ObservableField<java.lang.String> modelStickImageUrl = null;
        com.naver.vapp.ui.playback.component.StickListFragment.StickHolder modelStickHolder = stickHolder;
        androidx.databinding.ObservableBoolean modelActive = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> modelStickName = null;
        java.lang.CharSequence modelStickNameGet = null;
        java.lang.String modelRankJavaLangStringGotoNORMAL = null;
        java.lang.String modelRankJavaLangString = null;
        long modelCountGet = 0;
        boolean modelIsTopN = false;
        java.lang.String modelStickImageUrlGet = null;
        boolean modelActiveGet = false;
        boolean modelRankGetJavaLangObjectNull = false;
        boolean modelIsFirst = false;

        // 0xbf leaves out 0x40, which no setter or field sets.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (modelStickHolder != null) {
                        // read modelStickHolder.rank
                        modelRank = modelStickHolder.rank;
                    }
                    // Registering null drops the observer on the previous holder's field.
                    updateRegistration(0, modelRank);



                    // A null holder or rank leaves rank 0, so the rank text is hidden and colored
                    // white.
                    if (modelRank != null) {
                        // read modelStickHolder.rank.get()
                        safeUnboxModelRankGet = modelRank.get();
                    }


                    // read java.lang.Integer.toString(modelStickHolder.rank.get())
                    modelRankJavaLangString = java.lang.Integer.toString(safeUnboxModelRankGet);
                    // read modelStickHolder.rank.get() == 1
                    modelIsFirst = (safeUnboxModelRankGet) == (1);
                    // read modelStickHolder.rank.get() < 4
                    modelIsTopN = (safeUnboxModelRankGet) < (4);
                    // read modelStickHolder.rank.get() > 0
                    modelRankGetJavaLangObjectNull = (safeUnboxModelRankGet) > (0);
                // Bits 0x100 and 0x200 record the top-three branch only; no later mask reads them.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(modelIsTopN) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                        }
                }


                    // read modelIsTopN ? "#ffc523" : "#ffffff"
                    modelRankJavaLangStringGotoNORMAL = ((modelIsTopN) ? ("#ffc523") : ("#ffffff"));
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (modelStickHolder != null) {
                        // read modelStickHolder.active
                        modelActive = modelStickHolder.active;
                    }
                    updateRegistration(3, modelActive);



                    if (modelActive != null) {
                        // read modelStickHolder.active.get()
                        modelActiveGet = modelActive.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (modelStickHolder != null) {
                        // read modelStickHolder.count
                        modelCount = modelStickHolder.count;
                    }
                    updateRegistration(1, modelCount);



                    if (modelCount != null) {
                        // read modelStickHolder.count.get()
                        modelCountGet = modelCount.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (modelStickHolder != null) {
                        // read modelStickHolder.stickName
                        modelStickName = modelStickHolder.stickName;
                    }
                    updateRegistration(4, modelStickName);



                    if (modelStickName != null) {
                        // read modelStickHolder.stickName.get()
                        modelStickNameGet = modelStickName.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (modelStickHolder != null) {
                        // read modelStickHolder.stickImageUrl
                        modelStickImageUrl = modelStickHolder.stickImageUrl;
                    }
                    updateRegistration(2, modelStickImageUrl);



                    if (modelStickImageUrl != null) {
                        // read modelStickHolder.stickImageUrl.get()
                        modelStickImageUrlGet = modelStickImageUrl.get();
                    }
            }
        }

        if ((dirtyFlags & 0xa8L) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.active, modelActiveGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindCommaSeparatedNumber(this.cheerCount, modelCountGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The icon shows only for rank 1, while the rank text shows for any rank above 0.
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.icon, modelIsFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank, modelRankJavaLangString);
            com.naver.vapp.base.bindingadapter.Converter.bindTextColor(this.rank, modelRankJavaLangStringGotoNORMAL);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.rank, modelRankGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The url is loaded as a circle; a null url comes through when the holder or field is
            // null.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.mboundView3, modelStickImageUrlGet, "LIGHT_STICK_SQUARE", com.naver.vapp.base.ImageTransform.Circle);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stickName, modelStickNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
