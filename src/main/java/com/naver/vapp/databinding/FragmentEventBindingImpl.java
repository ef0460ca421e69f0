package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.post.event.EventViewModel;

/**
 * Binds the event fragment layout to an EventViewModel and routes clicks on the image (callback 1)
 * and the apply button (callback 2) back to the view model.
 */
public class FragmentEventBindingImpl extends FragmentEventBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that need only an id lookup take slots 3 to 12. Slot 0 is the root, and slots 1
        // and 2 are the tagged views applyImage and applyButton.
        sViewsWithIds.put(R.id.se, 3);
        sViewsWithIds.put(R.id.Wq, 4);
        sViewsWithIds.put(R.id.kr, 5);
        sViewsWithIds.put(R.id.A3, 6);
        sViewsWithIds.put(R.id.z3, 7);
        sViewsWithIds.put(R.id.IK, 8);
        sViewsWithIds.put(R.id.pL, 9);
        sViewsWithIds.put(R.id.xK, 10);
        sViewsWithIds.put(R.id.Lk, 11);
        sViewsWithIds.put(R.id.mY, 12);
    }

    public FragmentEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve views, which is indices 0 through 12 in the array handed
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed LiveData. Ids 0 to 5 must match the
        // updateLiveDataRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.view.View) bindings[12]
                , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[2]
        );
        // The binding tags are cleared once mapBindings has used them to find the views.
        this.appBarGoToChannel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvApply.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs last, so the click callbacks already exist when the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough for a full rebind. Every read mask below includes it, for
            // example 0xc1 = 0x80 | 0x40 | 0x1.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 142 (viewModel) is accepted. Any other id returns false so the caller
        // knows the variable was not set.
        if (142 == variableId) {
            setViewModel((EventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EventViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Every field mask below also contains 0x40, so swapping the view model re-reads and
            // re-registers all six LiveData sources.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each case sets its own
        // dirty bit, 0x1 for slot 0 up to 0x20 for slot 5.
        switch (localFieldId) {
            case 0:
                return onChangeApplyButtonTextStringRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeApplyButtonTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeChannelImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeApplyButtonBackgroundColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeShowGoToChannel((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeIsApplyButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeApplyButtonTextStringRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ApplyButtonTextStringRes, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the field dirty. Any other id
        // returns false and no rebind is caused.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApplyButtonTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ApplyButtonTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelImageUrl(androidx.lifecycle.LiveData<java.lang.String> ChannelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApplyButtonBackgroundColor(androidx.lifecycle.LiveData<java.lang.Integer> ApplyButtonBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowGoToChannel(androidx.lifecycle.LiveData<java.lang.Boolean> ShowGoToChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsApplyButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsApplyButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int applyButtonTextRes = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> applyButtonTextColorVmApplyButtonTextColor = null;
        int applyButtonTextColorVmApplyButtonTextColorGetRoot = 0;
        java.lang.Integer applyButtonTextColorVmApplyButtonTextColorGetValue = null;
        java.lang.String applyButtonText = null;
        java.lang.String channelImageUrl = null;
        int applyButtonTextColor = 0;
        java.lang.Integer applyButtonBackgroundColorVmApplyButtonBackgroundColorGetValue = null;
        java.lang.Boolean IsApplyButtonEnabledVmIsApplyButtonEnabledGetValue = null;
        int applyButtonBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> channelImageUrlVmChannelImageUrl = null;
        java.lang.Boolean showGoToChannelVmShowGoToChannelGetValue = null;
        boolean showGoToChannel = false;
        androidx.lifecycle.LiveData<java.lang.Integer> applyButtonBackgroundColorVmApplyButtonBackgroundColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isApplyButtonEnabled = null;
        java.lang.Integer applyButtonTextVmApplyButtonTextStringResGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> showGoToChannelVmShowGoToChannel = null;
        int applyButtonBackgroundColorGetRootContextColorResourcesGetColorApplyButtonBackgroundColorVmApplyButtonBackgroundColorGetValueInt0 = 0;
        boolean isApplyButtonEnabledVmIsApplyButtonEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmApplyButtonTextStringRes = null;

        // Flags are taken and cleared before the view model is read. A change that lands during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            // Read and clear dirty flags atomically
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.post.event.EventViewModel vmViewModel = mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when the text source changed, the view model changed, or a full rebind was
            // asked for.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read vm.applyButtonText
                vmApplyButtonTextStringRes = (vmViewModel != null) ? vmViewModel.getApplyButtonText() : null;
                // Re-points the slot-0 observer at the current LiveData. A null source leaves the
                // slot with nothing observed.
                updateLiveDataRegistration(0, vmApplyButtonTextStringRes);


                if (vmApplyButtonTextStringRes != null) {
                    // read vm.applyButtonText.value
                    applyButtonTextVmApplyButtonTextStringResGetValue = vmApplyButtonTextStringRes.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.applyButtonText.value)
                applyButtonTextRes = androidx.databinding.ViewDataBinding.safeUnbox(applyButtonTextVmApplyButtonTextStringResGetValue);


                // read applyButtonText
                applyButtonText = getRoot().getContext().getString(applyButtonTextRes);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                // read vm.applyButtonTextColor
                applyButtonTextColorVmApplyButtonTextColor = (vmViewModel != null) ? vmViewModel.getApplyButtonTextColor() : null;
                updateLiveDataRegistration(1, applyButtonTextColorVmApplyButtonTextColor);


                if (applyButtonTextColorVmApplyButtonTextColor != null) {
                    // read vm.applyButtonTextColor.value
                    applyButtonTextColorVmApplyButtonTextColorGetValue = applyButtonTextColorVmApplyButtonTextColor.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.applyButtonTextColor.value)
                applyButtonTextColor = androidx.databinding.ViewDataBinding.safeUnbox(applyButtonTextColorVmApplyButtonTextColorGetValue);


                // read the color resource as a color value
                applyButtonTextColorVmApplyButtonTextColorGetRoot = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), applyButtonTextColor);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                // read vm.channelImageUrl
                channelImageUrlVmChannelImageUrl = (vmViewModel != null) ? vmViewModel.getChannelImageUrl() : null;
                updateLiveDataRegistration(2, channelImageUrlVmChannelImageUrl);


                if (channelImageUrlVmChannelImageUrl != null) {
                    // read vm.channelImageUrl.value
                    channelImageUrl = channelImageUrlVmChannelImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                // read vm.applyButtonBackgroundColor
                applyButtonBackgroundColorVmApplyButtonBackgroundColor = (vmViewModel != null) ? vmViewModel.getApplyButtonBackgroundColor() : null;
                updateLiveDataRegistration(3, applyButtonBackgroundColorVmApplyButtonBackgroundColor);


                if (applyButtonBackgroundColorVmApplyButtonBackgroundColor != null) {
                    // read vm.applyButtonBackgroundColor.value
                    applyButtonBackgroundColorVmApplyButtonBackgroundColorGetValue = applyButtonBackgroundColorVmApplyButtonBackgroundColor.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.applyButtonBackgroundColor.value)
                applyButtonBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(applyButtonBackgroundColorVmApplyButtonBackgroundColorGetValue);


                // read the color resource as a color value
                applyButtonBackgroundColorGetRootContextColorResourcesGetColorApplyButtonBackgroundColorVmApplyButtonBackgroundColorGetValueInt0 = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), applyButtonBackgroundColor);
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                // read vm.showGoToChannel
                showGoToChannelVmShowGoToChannel = (vmViewModel != null) ? vmViewModel.getShowGoToChannel() : null;
                updateLiveDataRegistration(4, showGoToChannelVmShowGoToChannel);


                if (showGoToChannelVmShowGoToChannel != null) {
                    // read vm.showGoToChannel.value
                    showGoToChannelVmShowGoToChannelGetValue = showGoToChannelVmShowGoToChannel.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showGoToChannel.value)
                showGoToChannel = androidx.databinding.ViewDataBinding.safeUnbox(showGoToChannelVmShowGoToChannelGetValue);
            }
            // One enabled flag drives both focusability and clickability of the apply button
            // below.
            if ((dirtyFlags & 0xe0L) != 0) {


                // read vm.isApplyButtonEnabled
                isApplyButtonEnabled = (vmViewModel != null) ? vmViewModel.getApplyEnabled() : null;
                updateLiveDataRegistration(5, isApplyButtonEnabled);


                if (isApplyButtonEnabled != null) {
                    // read vm.isApplyButtonEnabled.value
                    IsApplyButtonEnabledVmIsApplyButtonEnabledGetValue = isApplyButtonEnabled.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isApplyButtonEnabled.value)
                isApplyButtonEnabledVmIsApplyButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(IsApplyButtonEnabledVmIsApplyButtonEnabledGetValue);
            }
        }
        // The callbacks are final, so the image listener is attached only on a full rebind and
        // never re-set afterwards.
        if ((dirtyFlags & 0x80L) != 0) {

            appBarGoToChannel.setOnClickListener(mCallback1);
        }
        // Each view update uses the same mask as the matching read block above, so a view is
        // touched only when its input was actually recomputed.
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingAdapters.setVisible(this.appBarGoToChannel, showGoToChannel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            Converter.bindImageUrlTypeTransform(this.appBarGoToChannel, channelImageUrl, com.naver
                    .vapp.base.util.ImageUtil.ImageType.SMALL_SQUARE.name(), com.naver.vapp.base.ImageTransform.RoundedCorner);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApply, applyButtonText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvApply.setTextColor(applyButtonTextColorVmApplyButtonTextColorGetRoot);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvApply, androidx.databinding.adapters.Converters.convertColorToDrawable(applyButtonBackgroundColorGetRootContextColorResourcesGetColorApplyButtonBackgroundColorVmApplyButtonBackgroundColorGetValueInt0));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tvApply.setFocusable(isApplyButtonEnabledVmIsApplyButtonEnabled);
            // With the flag false the button keeps the listener but is not clickable; with it
            // true, clicks reach onEventClick.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvApply, mCallback2, isApplyButtonEnabledVmIsApplyButtonEnabled);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId is the number given to each OnClickListener in the constructor: 1 is
        // applyImage, 2 is applyButton.
        switch (sourceId) {
            case 1: {
                // The field is read once into a local, so a concurrent setViewModel cannot turn it
                // null between the check and the call.
                com.naver.vapp.ui.post.base.PostViewModel vmViewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (vmViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    vmViewModel.goToChannel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.naver.vapp.ui.post.event.EventViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEventClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): applyButtonText
        flag 1 (0x2L): applyButtonTextColor
        flag 2 (0x4L): channelImageUrl
        flag 3 (0x8L): applyButtonBackgroundColor
        flag 4 (0x10L): showGoToChannel
        flag 5 (0x20L): isApplyButtonEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
