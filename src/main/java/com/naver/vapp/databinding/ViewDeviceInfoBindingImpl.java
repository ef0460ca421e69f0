package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a device row: a current-device marker view, a date text and a device-name text, all driven
 * by one DeviceViewModel.
 */
public class ViewDeviceInfoBindingImpl extends ViewDeviceInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views mapped from the layout (indices 0 to 3); the casts in the
        // next constructor depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing tags stops these views from later being mistaken for unbound layout roots
        // during binding lookup.
        this.currentDevice.setTag(null);
        this.date.setTag(null);
        this.deviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which executeBindings treats like a variable change
                // because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // BR.device is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.naver.vapp.BR.device == variableId) {
            setDevice((com.naver.vapp.ui.globaltab.more.devicesetting.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.naver.vapp.ui.globaltab.more.devicesetting.DeviceViewModel Viewmodel) {
        this.mDevice = Viewmodel;
        synchronized(this) {
            // Flag 0 (0x1) marks the device as changed, so the next rebind rereads all three
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.device);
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
            // Flags are copied and cleared under the lock, so a change made while binding runs
            // sets new flags and schedules another pass.
            mDirtyFlags = 0;
        }
        int devicecurrentDeviceVISIBLEViewVISIBLEViewINVISIBLE = 0;
        java.lang.String deviceFormattedCreateDate = null;
        com.naver.vapp.ui.globaltab.more.devicesetting.DeviceViewModel device = mDevice;
        boolean deviceisCurrentDevice = false;
        java.lang.String deviceDeviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device the defaults stay: empty texts and an INVISIBLE marker,
                // because the boolean defaults to false.
                if (device != null) {
                    // read device.formattedCreateDate
                    deviceFormattedCreateDate = device.getFormattedCreateDate();
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                    // read device.isCurrentDevice
                    deviceisCurrentDevice = device.isCurrentDevice();
                }
            // Flags 2 and 3 only record which branch of the visibility choice was taken; nothing
            // below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceisCurrentDevice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read device.isCurrentDevice ? View.VISIBLE : View.INVISIBLE
                devicecurrentDeviceVISIBLEViewVISIBLEViewINVISIBLE = ((deviceisCurrentDevice) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE rather than GONE keeps the marker's space, so the constraint layout does
            // not shift between rows.
            this.currentDevice.setVisibility(devicecurrentDeviceVISIBLEViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, deviceFormattedCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceDeviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
        flag 2 (0x4L): device.isCurrentDevice ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): device.isCurrentDevice ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
