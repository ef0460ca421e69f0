package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds the schedule detail layout to a ScheduleDetailViewModel; the one click callback it owns
 * forwards taps on appBarGoToChannel to the view model.
 */
public class FragmentScheduleDetailBindingImpl extends FragmentScheduleDetailBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots 0 to 4 are taken by
        // views the layout tags for binding, so id-only views start at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Ae, 5);
        sViewsWithIds.put(R.id.se, 6);
        sViewsWithIds.put(R.id.Wq, 7);
        sViewsWithIds.put(R.id.kr, 8);
        sViewsWithIds.put(R.id.A3, 9);
        sViewsWithIds.put(R.id.IK, 10);
        sViewsWithIds.put(R.id.ex, 11);
        sViewsWithIds.put(R.id.Ai, 12);
        sViewsWithIds.put(R.id.XR, 13);
        sViewsWithIds.put(R.id.ik, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentScheduleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 must cover every slot used here, 0 through 14; a view given a higher slot would
        // index outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields observed, matching local field ids 0 to 2 in
        // onFieldChange; the order of the casts must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.naver.vapp.base.widget.vfan.MessageWriteView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clearing the binding tags stops these views from being matched as binding roots again.
        this.appBarGoToChannel.setTag(null);
        this.appBarSubtitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageWriteView.setTag(null);
        this.messageWriteViewShadow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Marks the one-time listener setup as dirty so the first executeBindings attaches
        // mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 (0x10) is set, not all flags; a view model set before the first
                // rebind adds its own bit.
                mDirtyFlags = 0x10L;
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
        // 142 is the generated id of the viewModel variable; any other id is refused and reported
        // with false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) makes every expression read from the view model be evaluated again on
            // the next rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the index passed to updateLiveDataRegistration in executeBindings;
        // changing one without the other sends changes to the wrong flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChannelImgUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCommentWritable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelChannelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannelImgUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelChannelImgUrl, int fieldId) {
        // Only BR._all counts as a change; any other field id is ignored and false is returned.
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCommentWritable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCommentWritable, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelChannelName, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock lets changes that arrive during binding
        // set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelChannelName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCommentWritable = null;
        java.lang.String viewModelChannelNameUnwrap = null;
        boolean viewModelShowGoToChannelGetter = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelChannelImgUrl = null;
        java.lang.String viewModelChannelImgUrlUnwrap = null;
        com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel viewModel = mViewModel;
        boolean viewModelIsCommentWritableUnwrap = false;
        java.lang.Boolean viewModelIsCommentWritableGetValue = null;

        // 0x1f covers flags 0 to 4; if none are set there is nothing to evaluate.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flag 0 (image URL), flag 3 (view model) and flag 4 (first bind), so a new
            // view model or its URL LiveData changing both reload the image.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelImageUrl
                        viewModelChannelImgUrl = viewModel.getChannelImgUrl();
                    }
                    // Passing null when the view model is missing removes the observer on any
                    // earlier LiveData at slot 0.
                    updateLiveDataRegistration(0, viewModelChannelImgUrl);


                    if (viewModelChannelImgUrl != null) {
                        // read viewModel.channelImageUrl.getValue()
                        viewModelChannelImgUrlUnwrap = viewModelChannelImgUrl.getValue();
                    }
            }
            // 0x1a combines flag 1 (comment writable), flag 3 and flag 4.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentWritable
                        viewModelIsCommentWritable = viewModel.isCommentWritable();
                    }
                    updateLiveDataRegistration(1, viewModelIsCommentWritable);


                    if (viewModelIsCommentWritable != null) {
                        // read viewModel.commentWritable.getValue()
                        viewModelIsCommentWritableGetValue = viewModelIsCommentWritable.getValue();
                    }
                    // read safeUnbox(viewModel.commentWritable.getValue())
                    viewModelIsCommentWritableUnwrap = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCommentWritableGetValue);
                // Bits 0x40 and 0x20 only mark which branch of the visibility expression was
                // taken; nothing below reads them.
                if((dirtyFlags & 0x1aL) != 0) {
                    // A null or missing value unboxes to false, so the write views are hidden.
                    if(viewModelIsCommentWritableUnwrap) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelName
                        viewModelChannelName = viewModel.getChannelName();
                    }
                    updateLiveDataRegistration(2, viewModelChannelName);


                    if (viewModelChannelName != null) {
                        // read viewModel.channelName.getValue()
                        viewModelChannelNameUnwrap = viewModelChannelName.getValue();
                    }
            }
            // 0x18 is flags 3 and 4 only; showGoToChannel is a plain getter with no LiveData, so a
            // change in it alone is never picked up until the view model is set again.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showGoToChannel
                        viewModelShowGoToChannelGetter = viewModel.isShowGoToChannel();
                    }
            }
        }
        // The click listener is attached only on a full invalidation, not each time the view model
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.appBarGoToChannel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.appBarGoToChannel, viewModelShowGoToChannelGetter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null URL is still passed through, leaving the adapter to decide what to show with
            // no image.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.appBarGoToChannel, viewModelChannelImgUrlUnwrap, com.naver.vapp.base.util.ImageUtil.ImageType.SMALL_SQUARE.name(), com.naver.vapp.base.ImageTransform.RoundedCorner);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarSubtitle, viewModelChannelNameUnwrap);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // GONE rather than INVISIBLE, so the hidden input and shadow take no layout space.
            this.messageWriteView.setVisibility(viewModelIsCommentWritableUnwrap ? android.view.View.VISIBLE : android.view.View.GONE);
            this.messageWriteViewShadow.setVisibility(viewModelIsCommentWritableUnwrap ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the field once so a view model swapped in meanwhile cannot be null-checked and
        // then used as a different value.
        com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;
        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.emitChannelCode();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.channelImageUrl
        flag 1 (0x2L): viewModel.commentWritable
        flag 2 (0x4L): viewModel.channelName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.commentWritable ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.commentWritable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
