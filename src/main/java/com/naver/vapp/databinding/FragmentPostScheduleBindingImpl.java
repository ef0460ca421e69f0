package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Data-binding implementation for the post-schedule form: mirrors eleven view-model LiveData
 * fields into the views, and writes title, description and location edits back into the view
 * model.
 */
public class FragmentPostScheduleBindingImpl extends FragmentPostScheduleBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs to slots 14 to 26 of the bindings array. These views have IDs but no
        // bound expression; slots 0 to 13 hold the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.GF, 14);
        sViewsWithIds.put(R.id.S6, 15);
        sViewsWithIds.put(R.id.W4, 16);
        sViewsWithIds.put(R.id.X4, 17);
        sViewsWithIds.put(R.id.U30, 18);
        sViewsWithIds.put(R.id.ik, 19);
        sViewsWithIds.put(R.id.Ev, 20);
        sViewsWithIds.put(R.id.M7, 21);
        sViewsWithIds.put(R.id.Gv, 22);
        sViewsWithIds.put(R.id.f7, 23);
        sViewsWithIds.put(R.id.c8, 24);
        sViewsWithIds.put(R.id.H7, 25);
        sViewsWithIds.put(R.id.a7, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener descriptionChangeListener = new androidx.databinding.InverseBindingListener() {
            // Two-way binding for the description field. It fires on every text change and pushes
            // the EditText text into viewModel.descText. It does nothing when there is no view
            // model or no LiveData.
            @Override
            public void onChange() {
                // Inverse of viewModel.descText
                String viewModelDescTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDesc);
                // viewModel
                com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel viewModel = mViewModel;
                // viewModel.descText
                boolean viewModelDescTextJavaLangObjectNull = false;
                // viewModel.descText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescText = null;



                // The same flag is reused for both null checks, so a later edit must keep the
                // view-model check ahead of the getDescText() call.
                viewModelDescTextJavaLangObjectNull = (viewModel) != (null);
                if (viewModelDescTextJavaLangObjectNull) {




                    viewModelDescText = viewModel.getDescriptionInput();

                    viewModelDescTextJavaLangObjectNull = (viewModelDescText) != (null);
                    if (viewModelDescTextJavaLangObjectNull) {




                        // Writing the value makes the LiveData observer set dirty bit 0x20, which
                        // schedules a pass that sets the same text back on etDesc.
                        viewModelDescText.setValue(((java.lang.String) (viewModelDescTextGet)));
                    }
                }
            }
        };
    /**
     * Two-way binding for the location field. It writes the EditText text into
     * viewModel.locationText when both the view model and the LiveData are non-null.
     */
    private androidx.databinding.InverseBindingListener locationChangeListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.locationText
                String viewModelLocationTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLocation);
                // viewModel
                com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel viewModel = mViewModel;
                // viewModel.locationText
                boolean viewModelLocationTextJavaLangObjectNull = false;
                // viewModel.locationText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationText = null;



                viewModelLocationTextJavaLangObjectNull = (viewModel) != (null);
                if (viewModelLocationTextJavaLangObjectNull) {




                    viewModelLocationText = viewModel.getLocationInput();

                    viewModelLocationTextJavaLangObjectNull = (viewModelLocationText) != (null);
                    if (viewModelLocationTextJavaLangObjectNull) {




                        viewModelLocationText.setValue(((java.lang.String) (viewModelLocationTextGet)));
                    }
                }
            }
        };
    /**
     * Two-way binding for the title field. It writes the EditText text into viewModel.titleText
     * when both the view model and the LiveData are non-null.
     */
    private androidx.databinding.InverseBindingListener titleChangeListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.titleText
                String viewModelTitleTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
                // viewModel
                com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel viewModel = mViewModel;
                // viewModel.titleText
                boolean viewModelTitleTextJavaLangObjectNull = false;
                // viewModel.titleText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;



                viewModelTitleTextJavaLangObjectNull = (viewModel) != (null);
                if (viewModelTitleTextJavaLangObjectNull) {




                    viewModelTitleText = viewModel.getTitleInput();

                    viewModelTitleTextJavaLangObjectNull = (viewModelTitleText) != (null);
                    if (viewModelTitleTextJavaLangObjectNull) {




                        viewModelTitleText.setValue(((java.lang.String) (viewModelTitleTextGet)));
                    }
                }
            }
        };
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentPostScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array: slot 0 is the root, 1 to 13 are bound views and 14
        // to 26 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentPostScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed LiveData fields, IDs 0 to 10 in onFieldChange. The cast
        // order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.naver.vapp.base.widget.SwitchView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // Tags are cleared here because mapBindings uses view tags to locate the bound views. Only
        // views with binding expressions are listed.
        this.btnTimeClear.setTag(null);
        this.btnTimezone.setTag(null);
        this.btnWrite.setTag(null);
        this.etDesc.setTag(null);
        this.etLocation.setTag(null);
        this.etTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvImage.setTag(null);
        this.switchButton.setTag(null);
        this.tvChannelName.setTag(null);
        this.tvDate.setTag(null);
        this.tvReminder.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimezone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x1000, the one-time full-setup bit. Every section mask in executeBindings
        // includes 0x1000 or 0x800, so the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them in, so this drops any finer bits that
                // are already pending. This is harmless because 0x1000 covers all sections.
                mDirtyFlags = 0x1000L;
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
        // 142 is the generated ID for the viewModel variable. Any other ID returns false so the
        // caller knows the variable is not part of this layout.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every section mask, so a new view model re-reads all fields and
            // moves every LiveData observer to the new object.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Slot n sets dirty
        // bit 1 shifted left by n, for example slot 10 sets 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVmEditLocationLocationText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVmTimezoneText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVmEditDateText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVmNeedTime((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVmEditContinueTalkingIsCommentActivated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelVmEditDescriptionDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVmEditTitleTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelVmEditReminderReminderAlamText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelVmTimeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelVmEditReminderReminderPhotoListVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsPossibleToPost((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVmEditLocationLocationText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocationText, int fieldId) {
        // LiveData reports changes with fieldId 0. Any other ID is ignored and returns false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVmTimezoneText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimezoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVmEditDateText(androidx.lifecycle.LiveData<java.lang.String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVmNeedTime(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNeedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVmEditContinueTalkingIsCommentActivated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCommentActivated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVmEditDescriptionDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVmEditTitleTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVmEditReminderReminderAlamText(androidx.lifecycle.LiveData<java.lang.String> ViewModelAlarmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVmTimeText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVmEditReminderReminderPhotoListVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPhotoListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPossibleToPost(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsPossibleToPost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock so that changes arriving during the
        // pass schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel.locationText.getValue()
        java.lang.String viewModelLocationTextGetValue = null;
        // read viewModel.timezoneText.getValue()
        java.lang.String viewModelTimezoneTextGetValue = null;
        // read viewModel.dateText.getValue()
        java.lang.String viewModelDateTextGetValue = null;
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needTime.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNeedTime = false;
        // read safeUnbox(viewModel.needTime) ? @color/V9 : @color/ha, on tvTimezone
        int viewModelNeedTimeTvTimezoneTextColor = 0;
        // read safeUnbox(viewModel.needTime) ? @color/V9 : @color/ha, on btnTimezone
        int viewModelNeedTimeBtnTimezoneTextColor = 0;
        // read safeUnbox(viewModel.needTime) ? 0 : 8
        int viewModelNeedTimeBtnTimeClearVisibility = 0;
        // read viewModel.channelName
        java.lang.String viewModelChannelName = null;
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCommentActivated.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCommentActivated = false;
        // read viewModel.descText.getValue()
        java.lang.String viewModelDescTextGetValue = null;
        // read viewModel.titleText.getValue()
        java.lang.String viewModelTitleTextGetValue = null;
        // read viewModel.alarmText.getValue()
        java.lang.String viewModelAlarmTextGetValue = null;
        // read viewModel.timeText.getValue()
        java.lang.String viewModelTimeTextGetValue = null;
        // read safeUnbox(viewModel.photoListVisible) ? 0 : 8
        int viewModelPhotoListVisibleRvImageVisibility = 0;
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPossibleToPost.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPossibleToPost = false;
        // read safeUnbox(viewModel.isPossibleToPost) ? @color/nc : @color/ha
        int viewModelIsPossibleToPostBtnWriteTextColor = 0;
        // read viewModel
        com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel viewModel = mViewModel;

        // 0x1fff covers bits 0 to 10 (fields), 0x800 (view model) and 0x1000 (full setup). Each
        // section mask is 0x1800 plus its own field bit, for example location uses 0x1801.
        if ((dirtyFlags & 0x1fffL) != 0) {
                if ((dirtyFlags & 0x1801L) != 0) {

                        // read viewModel != null ? viewModel.locationText : null
                        androidx.lifecycle.LiveData<java.lang.String> viewModelLocationText = null;
                        if (viewModel != null) {
                                viewModelLocationText = viewModel.getLocationInput();
                        }

                        // This is always called, even with null, so an observer on an old view
                        // model's LiveData is removed when the view model changes or is set to
                        // null.
                        updateLiveDataRegistration(0, viewModelLocationText);


                        if (viewModelLocationText != null) {
                                viewModelLocationTextGetValue = viewModelLocationText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1802L) != 0) {

                        // read viewModel != null ? viewModel.timezoneText : null
                        androidx.lifecycle.LiveData<java.lang.String> viewModelTimezoneText = null;
                        if (viewModel != null) {
                                viewModelTimezoneText = viewModel.getTimeZoneNameLive();
                        }

                        updateLiveDataRegistration(1, viewModelTimezoneText);


                        if (viewModelTimezoneText != null) {
                                viewModelTimezoneTextGetValue = viewModelTimezoneText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1804L) != 0) {

                        // read viewModel != null ? viewModel.dateText : null
                        androidx.lifecycle.LiveData<java.lang.String> viewModelDateText = null;
                        if (viewModel != null) {
                                viewModelDateText = viewModel.getDateTextLive();
                        }

                        updateLiveDataRegistration(2, viewModelDateText);


                        if (viewModelDateText != null) {
                                viewModelDateTextGetValue = viewModelDateText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1808L) != 0) {

                        // read viewModel != null ? viewModel.needTime : null
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNeedTime = null;
                        if (viewModel != null) {
                                viewModelNeedTime = viewModel.getTimeUsingLive();
                        }

                        updateLiveDataRegistration(3, viewModelNeedTime);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needTime.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNeedTime = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedTime != null ? viewModelNeedTime.getValue() : null);
                    // Bits 0x2000 and above only record which branch was chosen. They are never
                    // checked after this point, and the local copy is not stored back into
                    // mDirtyFlags.
                    if((dirtyFlags & 0x1808L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelNeedTime) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelNeedTime) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                    }


                        // read safeUnbox(viewModel.needTime) ? @color/V9 : @color/ha, on tvTimezone
                        viewModelNeedTimeTvTimezoneTextColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNeedTime) ? (getColorFromResource(tvTimezone, R.color.V9)) : (getColorFromResource(tvTimezone, R.color.ha)));
                        // read safeUnbox(viewModel.needTime) ? 0 : 8
                        viewModelNeedTimeBtnTimeClearVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNeedTime) ? (0) : (8));
                        // read safeUnbox(viewModel.needTime) ? @color/V9 : @color/ha, on btnTimezone
                        viewModelNeedTimeBtnTimezoneTextColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNeedTime) ? (getColorFromResource(btnTimezone, R.color.V9)) : (getColorFromResource(btnTimezone, R.color.ha)));
                }
                // channelName is a plain getter and is not observed, so it only refreshes when the
                // view model is replaced or on a full rebind.
                if ((dirtyFlags & 0x1800L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.channelName
                                viewModelChannelName = viewModel.getChannelName();
                        }
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                        // read viewModel != null ? viewModel.isCommentActivated : null
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCommentActivated = null;
                        if (viewModel != null) {
                                viewModelIsCommentActivated = viewModel.getCommentWritable();
                        }

                        updateLiveDataRegistration(4, viewModelIsCommentActivated);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCommentActivated.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsCommentActivated = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCommentActivated != null ? viewModelIsCommentActivated.getValue() : null);
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                        // read viewModel != null ? viewModel.descText : null
                        androidx.lifecycle.LiveData<java.lang.String> viewModelDescText = null;
                        if (viewModel != null) {
                                viewModelDescText = viewModel.getDescriptionInput();
                        }

                        updateLiveDataRegistration(5, viewModelDescText);


                        if (viewModelDescText != null) {
                                viewModelDescTextGetValue = viewModelDescText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1840L) != 0) {

                        // read viewModel != null ? viewModel.titleText : null
                        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
                        if (viewModel != null) {
                                viewModelTitleText = viewModel.getTitleInput();
                        }

                        updateLiveDataRegistration(6, viewModelTitleText);


                        if (viewModelTitleText != null) {
                                viewModelTitleTextGetValue = viewModelTitleText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                        // read viewModel != null ? viewModel.alarmText : null
                        androidx.lifecycle.LiveData<java.lang.String> viewModelAlarmText = null;
                        if (viewModel != null) {
                                viewModelAlarmText = viewModel.getAlarmTextLive();
                        }

                        updateLiveDataRegistration(7, viewModelAlarmText);


                        if (viewModelAlarmText != null) {
                                viewModelAlarmTextGetValue = viewModelAlarmText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1900L) != 0) {

                        // read viewModel != null ? viewModel.timeText : null
                        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeText = null;
                        if (viewModel != null) {
                                viewModelTimeText = viewModel.getTimeTextLive();
                        }

                        updateLiveDataRegistration(8, viewModelTimeText);


                        if (viewModelTimeText != null) {
                                viewModelTimeTextGetValue = viewModelTimeText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a00L) != 0) {

                        // read viewModel != null ? viewModel.photoListVisible : null
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhotoListVisible = null;
                        if (viewModel != null) {
                                viewModelPhotoListVisible = viewModel.getPhotoListVisible();
                        }

                        updateLiveDataRegistration(9, viewModelPhotoListVisible);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.photoListVisible.getValue())
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPhotoListVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhotoListVisible != null ? viewModelPhotoListVisible.getValue() : null);
                    if((dirtyFlags & 0x1a00L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelPhotoListVisible) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read safeUnbox(viewModel.photoListVisible) ? 0 : 8
                        viewModelPhotoListVisibleRvImageVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPhotoListVisible) ? (0) : (8));
                }
                if ((dirtyFlags & 0x1c00L) != 0) {

                        // read viewModel != null ? viewModel.isPossibleToPost : null
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPossibleToPost = null;
                        if (viewModel != null) {
                                viewModelIsPossibleToPost = viewModel.getFormValid();
                        }

                        updateLiveDataRegistration(10, viewModelIsPossibleToPost);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPossibleToPost.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsPossibleToPost = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPossibleToPost != null ? viewModelIsPossibleToPost.getValue() : null);
                    if((dirtyFlags & 0x1c00L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPossibleToPost) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read safeUnbox(viewModel.isPossibleToPost) ? @color/nc : @color/ha
                        viewModelIsPossibleToPostBtnWriteTextColor = getColorFromResource(btnWrite, (androidxDatabindingViewDataBindingSafeUnboxViewModelIsPossibleToPost) ? (R.color.nc) : (R.color.ha));
                }
        }
        // Listeners and text watchers are attached only on the full-setup pass, so they are not
        // attached again on every field change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnTimeClear.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLocation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChangeListener);
            this.switchButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.btnTimeClear.setVisibility(viewModelNeedTimeBtnTimeClearVisibility);
            this.btnTimezone.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelNeedTime);
            this.btnTimezone.setTextColor(viewModelNeedTimeBtnTimezoneTextColor);
            this.tvTimezone.setTextColor(viewModelNeedTimeTvTimezoneTextColor);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.btnWrite.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPossibleToPost);
            this.btnWrite.setTextColor(viewModelIsPossibleToPostBtnWriteTextColor);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // ends the loop set off by the inverse listeners and keeps the cursor in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, viewModelDescTextGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLocation, viewModelLocationTextGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.rvImage.setVisibility(viewModelPhotoListVisibleRvImageVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // The switch state is one-way. Clicks go to onCommentSwitchClick, and the view model
            // must update isCommentActivated for the switch to change.
            com.naver.vapp.base.widget.SwitchView.bindChecked(this.switchButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCommentActivated);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannelName, viewModelChannelName);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateTextGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReminder, viewModelAlarmTextGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeTextGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimezone, viewModelTimezoneTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // The IDs match the ones given to the OnClickListener objects in the constructor: 1 is
        // btnTimeClear and 2 is switchButton. A click while there is no view model is ignored.
        switch(sourceId) {

            case 1: {
                    // viewModel
                    com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel viewModel = mViewModel;
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                            viewModel.setAllDay();
                    }
                    break;
                }
            case 2: {
                    // viewModel
                    com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel viewModel = mViewModel;
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                            viewModel.toggleCommentWritable();
                    }
                    break;
                }
        }
    }
}
