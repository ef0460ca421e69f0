package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ViewChannelhomeBirthdayBindingImpl extends ViewChannelhomeBirthdayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 hold the views matched by id; the ordering of the constructor's casts
        // depends on these numbers.
        sViewsWithIds.put(R.id.Ip, 3);
        sViewsWithIds.put(R.id.Zo, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewChannelhomeBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: the root plus the four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewChannelhomeBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.birthText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-bits invalidation flag; bits 0x1 and 0x2 track the two variables.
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
        // Ids 9 and BR.celebBirthDayModel must match the BR ids BirthDayBannerItem binds the color
        // and the birth info under.
        if (9 == variableId) {
            // Unboxing a null value here throws a NullPointerException.
            setBackgroundColor((int) variable);
        }
        else if (com.naver.vapp.BR.celebBirthDayModel == variableId) {
            setBirthInfo((com.naver.vapp.model.CelebBirthDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBirthInfo(@Nullable com.naver.vapp.model.CelebBirthDay BirthInfo) {
        this.birthInfo = BirthInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.celebBirthDayModel);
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
            // The flags are taken and cleared under lock, so setters called during the pass queue
            // up another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        int backgroundColor = this.backgroundColor;
        java.lang.String birthInfoFormattedBirthDay_1 = null;
        java.lang.String javaLangStringBirthInfoOfficialName = null;
        com.naver.vapp.model.CelebBirthDay birthInfo = this.birthInfo;

        // 0x6 combines the birthInfo bit with full invalidation; the texts are recomputed only in
        // that case.
        long flag = dirtyFlags & 0x6L;
        if (flag != 0) {

                if (birthInfo != null) {
                    // read birthInfo.formattedBirthDay
                    birthInfoFormattedBirthDay_1 = birthInfo.getFormattedBirthDay();
                    // read birthInfo.officialName
                    javaLangStringBirthInfoOfficialName = birthInfo.getOfficialName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthText, birthInfoFormattedBirthDay_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, javaLangStringBirthInfoOfficialName);
        }
        // 0x5 combines the color bit with full invalidation; for example, a color-only change
        // (0x1) skips the text updates.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): birthInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
