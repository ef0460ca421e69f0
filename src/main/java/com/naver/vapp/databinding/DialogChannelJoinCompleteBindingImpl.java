package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Generated implementation: tracks which bound strings changed through bit flags in mDirtyFlags
 * and applies them in executeBindings.
 */
public class DialogChannelJoinCompleteBindingImpl extends DialogChannelJoinCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs with no binding expression to slots in the bindings array; slots 0 and 1
        // are filled by mapBindings from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Yd, 2);
        sViewsWithIds.put(R.id.ay, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChannelJoinCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, slots 0 to 3, one per view handed to the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogChannelJoinCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        // Clears the data binding tags on views that carry expressions, once they are mapped, so
        // they are not mapped again.
        this.guideTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable behind it; executeBindings tests with mask 0x7,
                // so setting it alone forces a full first bind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fullText and BR.channelName are the generated IDs for fullText and channelName; any other ID returns false
        // so the caller knows it was not set here.
        if (com.naver.vapp.BR.fullText == variableId) {
            setFullText((String) variable);
        }
        else if (com.naver.vapp.BR.channelName == variableId) {
            setChannelName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullText(@Nullable String FullText) {
        this.fullText = FullText;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fullText);
        super.requestRebind();
    }
    @Override
    public void setChannelName(@Nullable String ChannelName) {
        this.channelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.channelName);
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
            // Copies and clears the flags in one locked step, so a setter running during the bind
            // leaves its flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fullText = this.fullText;
        java.lang.String channelName = this.channelName;
        // Any of the three flags re-runs the single adapter call, since the guide text depends on
        // both strings together.
        if ((dirtyFlags & 0x7L) != 0) {
                com.naver.vapp.base.bindingadapter.BindingAdapters.setSpannableColor(this.guideTv, ViewDataBinding.getColorFromResource(guideTv, R.color.Vj), channelName, fullText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullText
        flag 1 (0x2L): channelName
        flag 2 (0x4L): null
    flag mapping end*/
}
