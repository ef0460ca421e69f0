package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the login "more" row: model drives the expand icon's rotation, event receives clicks on
 * the inner layout.
 */
public class ViewLoginMoreItemBindingImpl extends ViewLoginMoreItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the view with this id is captured by id; the others come from binding tags, giving
        // four slots in total.
        sViewsWithIds.put(R.id.MV, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedLinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewLoginMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must match the number of slots read below (indices 0 to 3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLoginMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.arrowImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Sets the "null" flag so the first pass wires the click listener as well as the model
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 marks one-time setup; model and event bits are only raised by their
                // setters.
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
        // Unknown ids return false so the caller can tell that this layout does not declare the
        // variable.
        if (96 == variableId) {
            setModel((com.naver.vapp.ui.login.ui.LoginMore) variable);
        }
        else if (com.naver.vapp.BR.event == variableId) {
            setEvent((com.naver.support.zenrorex.UkeEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.vapp.ui.login.ui.LoginMore Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as dirty; executeBindings re-reads isExpanded only when 0x1
            // or 0x4 is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.naver.support.zenrorex.UkeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // The event is read at click time, so changing it needs no view update; the bit only
            // records the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.event);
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
            // Reads and clears the flags under the lock, so a setter running during the bind
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.login.ui.LoginMore model = mModel;
        boolean modelIsExpanded = false;
        int modelIsExpandedRotationJavaLangObjectNull180 = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves isExpanded false, so the icon rests at 0 degrees.
                if (model != null) {
                    // read model.isExpanded()
                    modelIsExpanded = model.isExpanded();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsExpanded) {
                        // Bits 0x10 and 0x8 only record which branch was taken; nothing later
                        // reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.isExpanded() ? 180 : 0
                modelIsExpandedRotationJavaLangObjectNull180 = ((modelIsExpanded) ? (180) : (0));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // setRotation exists from API 11, so older builds keep the icon unrotated.
            if(getBuildSdkInt() >= 11) {

                    this.arrowImageView.setRotation(modelIsExpandedRotationJavaLangObjectNull180);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener instance is fixed, so it is attached only on the setup pass.
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model
        com.naver.vapp.ui.login.ui.LoginMore model = mModel;
        // event
        com.naver.support.zenrorex.UkeEvent event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;



        eventJavaLangObjectNull = (event) != (null);
        // With no event set, a click is ignored; the model, possibly null, is emitted as is.
        if (eventJavaLangObjectNull) {


            event.emit(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): event
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isExpanded() ? 180 : 0 (not expanded)
        flag 4 (0x10L): model.isExpanded() ? 180 : 0 (expanded)
    */
}
