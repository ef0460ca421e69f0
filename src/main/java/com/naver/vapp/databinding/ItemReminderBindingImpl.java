package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one alarm row: label, color and check icon come from the view model per alarm, and a click
 * on the row passes the alarm back to the view model.
 */
public class ItemReminderBindingImpl extends ItemReminderBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views, indexes 0 to 2, which the private constructor reads
        // back from the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.reminder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Starts with all flags set so the first executeBindings pushes every value and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit outside both variable bits; executeBindings tests it alone to
                // attach the click listener, so only a full invalidate rebinds the listener.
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
        if (com.naver.vapp.BR.reminder == variableId) {
            setAlarm((com.naver.vapp.model.schedule.Alarm) variable);
        }
        else if (com.naver.vapp.BR.vm == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarm(@Nullable com.naver.vapp.model.schedule.Alarm Model) {
        this.mAlarm = Model;
        synchronized(this) {
            // Bit 0x1 marks the alarm dirty; it is ORed in so a pending view model change (0x2) is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.reminder);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // alarm
        com.naver.vapp.model.schedule.Alarm alarm = mAlarm;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel viewModel = mViewModel;



        // With no view model a click is dropped; a null alarm is still passed on when the view
        // model exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.emitSelection(alarm);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the same lock so a setter running meanwhile
            // re-marks its bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // alarm
        com.naver.vapp.model.schedule.Alarm alarm = mAlarm;
        // viewModel
        com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isAlarmSelected(alarm)
        boolean viewModelIsAlarmSelectedAlarmBoolean = false;
        // viewModel.formatAlarmLabel(alarm)
        java.lang.String viewModelFormatAlarmLabelAlarm = null;
        int viewModelIsAlarmSelectedAlarmViewVISIBLEViewGONE = 0;
        // viewModel.getAlarmColor(alarm)
        int viewModelGetAlarmColorAlarm = 0;

        // Any of the three bits refreshes all of label, color and icon, since each depends on both
        // alarm and view model.
        if ((dirtyFlags & 0x7L) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model leaves the label null, color 0 and the icon GONE.
            if (viewModelJavaLangObjectNull) {
                    viewModelFormatAlarmLabelAlarm = viewModel.formatAlarmLabel(alarm);
                    viewModelIsAlarmSelectedAlarmBoolean = viewModel.isAlarmSelected(alarm);
                    viewModelGetAlarmColorAlarm = viewModel.getAlarmColor(alarm);
            }
            // Bits 0x8 and 0x10 only record which branch was taken; nothing later reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsAlarmSelectedAlarmBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                viewModelIsAlarmSelectedAlarmViewVISIBLEViewGONE = ((viewModelIsAlarmSelectedAlarmBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFormatAlarmLabelAlarm);
            this.mboundView1.setTextColor(viewModelGetAlarmColorAlarm);
            this.mboundView2.setVisibility(viewModelIsAlarmSelectedAlarmViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.reminder.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
