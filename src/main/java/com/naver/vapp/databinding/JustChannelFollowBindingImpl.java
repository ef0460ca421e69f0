package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the channel follow row: a profile face include and a channel include inside one frame,
 * plus title, channel name and follow text; dirty bits 0x1 follow string, 0x2 profile include, 0x4
 * follow color, 0x8 view model, 0x10 query delegate, 0x20 full invalidate.
 */
public class JustChannelFollowBindingImpl extends JustChannelFollowBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: indexes 0 to 4 are tagged views, 5 and 6 the two includes, 7 the
        // untagged channel image.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Both includes hang off slot 1, the frame layout, so they must stay children of that
        // frame in the layout.
        sIncludes.setIncludes(1, 
            new String[] {"include_default_face_56_56", "include_channel_60"},
            new int[] {5, 6},
            new int[] {com.naver.vapp.R.layout.include_default_face_56_56,
                com.naver.vapp.R.layout.include_channel_60});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.channel_image, 7);
    }
    @NonNull
    private final android.widget.LinearLayout followLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @Nullable
    private final com.naver.vapp.databinding.IncludeChannel60Binding includeChannel60;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView followText;
    private OnClickListenerImpl mChannelViewModelOnItemClickAndroidViewViewOnClickListener;
    @Nullable
    private final android.view.View.OnClickListener followClickCallback;
    private long mDirtyFlags = -1L;

    public JustChannelFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 8 must match the highest index used in sIncludes and sViewsWithIds plus one,
        // or mapBindings leaves views unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private JustChannelFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: follow string, profile include and follow color,
        // matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[5]
            );
        this.channelName.setTag(null);
        this.followLayout = (android.widget.LinearLayout) bindings[0];
        this.followLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.includeChannel60 = (com.naver.vapp.databinding.IncludeChannel60Binding) bindings[6];
        setContainedBinding(this.includeChannel60);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.followText = (android.widget.TextView) bindings[4];
        this.followText.setTag(null);
        // Registering the include lets its own pending bindings run through executeBindingsOn
        // below.
        setContainedBinding(this.profileLayout);
        setRootTag(root);
        // listeners
        followClickCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces every block in executeBindings, because each mask tested there
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // Includes are invalidated too, since their content is bound only from this parent.
        profileLayout.invalidateAll();
        includeChannel60.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings count as pending so the parent is not reported idle while a child
        // still has work.
        if (profileLayout.hasPendingBindings()) {
            return true;
        }
        if (includeChannel60.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.channelViewModel and BR.queryDelegate are the generated BR ids for channelViewModel and queryDelegate; any
        // other id returns false so the caller can try elsewhere.
        if (com.naver.vapp.BR.channelViewModel == variableId) {
            setChannelViewModel((com.naver.vapp.base.uke.viewmodel.ChannelViewModel) variable);
        }
        else if (com.naver.vapp.BR.queryDelegate == variableId) {
            setQueryDelegate((com.naver.vapp.base.uke.viewmodel.ChannelViewModel.QueryDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQueryDelegate(@Nullable com.naver.vapp.base.uke.viewmodel.ChannelViewModel.QueryDelegate Delegate) {
        this.mQueryDelegate = Delegate;
        synchronized(this) {
            // Only the channel name depends on the delegate, so only the 0x38 block reruns.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.queryDelegate);
        super.requestRebind();
    }
    @Override
    public void setChannelViewModel(@Nullable com.naver.vapp.base.uke.viewmodel.ChannelViewModel Vm) {
        this.mChannelViewModel = Vm;
        synchronized(this) {
            // A new view model reruns every value read from it: masks 0x28, 0x29, 0x2c and 0x38
            // all contain 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.channelViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onFollowStringChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onProfileLayoutChanged((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
            case 2 :
                return onFollowColorChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onProfileLayoutChanged(com.naver.vapp.databinding.IncludeDefaultFace5656Binding ProfileLayout, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes (BR._all) mark the include dirty; other field ids are
            // ignored.
            case com.naver.vapp.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
        }
        return false;
    }
    private boolean onFollowStringChanged(androidx.databinding.ObservableField<java.lang.String> VmGetFollowString, int fieldId) {
        switch (fieldId) {
            case com.naver.vapp.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
        }
        return false;
    }
    private boolean onFollowColorChanged(androidx.databinding.ObservableInt VmFollowStringColor, int fieldId) {
        switch (fieldId) {
            case com.naver.vapp.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileLayout.setLifecycleOwner(lifecycleOwner);
        includeChannel60.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so changes arriving during binding are kept
        // for the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelViewModelProfileImg = null;
        android.text.Spanned channelViewModelViewChannelName = null;
        int channelViewModelFollowVisibilityAndroidVIsGONEViewGONE = 0;
        com.naver.vapp.base.uke.viewmodel.ChannelViewModel.QueryDelegate queryDelegate = null;
        java.lang.String channelViewModelPlaceholderText = null;
        com.naver.vapp.base.uke.viewmodel.ChannelViewModel channelViewModel = null;
        int channelViewModelFollowTextVisibility = 0;
        com.naver.vapp.model.ChannelModel channelViewModelModel = null;
        com.naver.vapp.model.ChannelModel channelViewModelChannelItemModel = null;
        com.naver.vapp.model.ChannelPlusType channelViewModelModelChannelPlusType = null;
        boolean channelViewModelModelChannelPlusTypePremium = false;
        android.view.View.OnClickListener channelViewModelOnItemClickAndroidViewViewOnClickListener = null;
        java.lang.String queryDelegateGetQuery = null;
        androidx.databinding.ObservableField<java.lang.String> channelViewModelGetFollowString = null;
        androidx.databinding.ObservableInt channelViewModelFollowStringColor = null;
        int channelViewModelFollowColor = 0;
        java.lang.String channelViewModelFollowString = null;
        int channelViewModelFollowVisibility = 0;

        queryDelegate = this.mQueryDelegate;
        channelViewModel = this.mChannelViewModel;

        // 0x3d is the union of every view-model-dependent mask below; bit 0x2 is absent because
        // profile include changes need no parent reads.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x28L) != 0) {
                    if (channelViewModel != null) {
                        // read channelViewModel.followTextVisibility
                        channelViewModelFollowTextVisibility = channelViewModel.getMyChannelVisibility();
                        // read channelViewModel.model
                        channelViewModelModel = channelViewModel.getModel();
                        // read channelViewModel::onItemClick
                        channelViewModelOnItemClickAndroidViewViewOnClickListener = (((mChannelViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mChannelViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mChannelViewModelOnItemClickAndroidViewViewOnClickListener).setValue(channelViewModel));
                        // read channelViewModel.placeholderText
                        channelViewModelPlaceholderText = channelViewModel.getPlaceholderText();
                        // read channelViewModel.channelItemModel
                        channelViewModelChannelItemModel = channelViewModel.getChannelModel();
                    }
                    // A null view model or model leaves the plus type null, which counts as not
                    // premium.
                    if (channelViewModelModel != null) {
                        // read channelViewModel.model.channelPlusType
                        channelViewModelModelChannelPlusType = channelViewModelModel.getChannelPlusType();
                        // read channelViewModel.model.profileImg
                        channelViewModelProfileImg = channelViewModelModel.getProfileImg();
                    }

                    // read channelViewModel.model.channelPlusType == ChannelPlusType.PREMIUM
                    channelViewModelModelChannelPlusTypePremium = channelViewModelModelChannelPlusType == com.naver.vapp.model.ChannelPlusType.PREMIUM;
                    // The 0x40 to 0x200 bits only record which branch was taken; nothing later
                    // tests them.
                    if((dirtyFlags & 0x28L) != 0) {
                        if(channelViewModelModelChannelPlusTypePremium) {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // premium channels hide the title and profile image
                    channelViewModelFollowVisibilityAndroidVIsGONEViewGONE = ((channelViewModelModelChannelPlusTypePremium) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // premium channels show the included channel view instead
                    channelViewModelFollowVisibility = ((channelViewModelModelChannelPlusTypePremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (channelViewModel != null) {
                        // read channelViewModel.getFollowTextField()
                        channelViewModelGetFollowString = channelViewModel.getFollowTextField();
                    }
                    // Registration is refreshed even when the field is null, which drops the
                    // observer from a previous view model's field.
                    updateRegistration(0, channelViewModelGetFollowString);

                    if (channelViewModelGetFollowString != null) {
                        // read channelViewModel.getFollowTextField().get()
                        channelViewModelFollowString = channelViewModelGetFollowString.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (channelViewModel != null) {
                        // read channelViewModel.followStringColor
                        channelViewModelFollowStringColor = channelViewModel.getFollowColorField();
                    }
                    // Same refresh for the color field, local id 2.
                    updateRegistration(2, channelViewModelFollowStringColor);

                    if (channelViewModelFollowStringColor != null) {
                        // read channelViewModel.followStringColor.get()
                        channelViewModelFollowColor = channelViewModelFollowStringColor.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (queryDelegate != null) {
                    // read queryDelegate.getQuery()
                    queryDelegateGetQuery = queryDelegate.getQuery();
                }
                // getViewChannelName receives null when there is no delegate; this is why the
                // block also reruns on 0x10.
                if (channelViewModel != null) {
                    // read channelViewModel.getHighlightedName(queryDelegate.getQuery())
                    channelViewModelViewChannelName = channelViewModel.getHighlightedName(queryDelegateGetQuery);
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, channelViewModelViewChannelName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Setting a null listener clears the previous one; OnClickListenerImpl.setValue
            // returns null for a null view model.
            this.followLayout.setOnClickListener(channelViewModelOnItemClickAndroidViewViewOnClickListener);
            this.includeChannel60.setChannel(channelViewModelChannelItemModel);
            this.includeChannel60.getRoot().setVisibility(channelViewModelFollowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, channelViewModelPlaceholderText);
            this.titleText.setVisibility(channelViewModelFollowVisibilityAndroidVIsGONEViewGONE);
            this.followText.setVisibility(channelViewModelFollowTextVisibility);
            this.profileLayout.setImageUrl(channelViewModelProfileImg);
            this.profileLayout.getRoot().setVisibility(channelViewModelFollowVisibilityAndroidVIsGONEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidate, since the callback reads the current view model
            // when clicked.
            this.followText.setOnClickListener(followClickCallback);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, channelViewModelFollowString);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.followText.setTextColor(channelViewModelFollowColor);
        }
        // Children bind after the parent so they see the model and visibility set just above.
        executeBindingsOn(profileLayout);
        executeBindingsOn(includeChannel60);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.naver.vapp.base.uke.viewmodel.ChannelViewModel value;
        public OnClickListenerImpl setValue(com.naver.vapp.base.uke.viewmodel.ChannelViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listener instead of
            // installing one that would throw.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe only because setValue never returns this instance with a null value.
            this.value.onItemClick(arg0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // channelViewModel != null
        boolean channelViewModelJavaLangObjectNull = false;
        // channelViewModel
        com.naver.vapp.base.uke.viewmodel.ChannelViewModel channelViewModel = null;

        channelViewModel = this.mChannelViewModel;
        // A click before any view model is set is ignored.
        channelViewModelJavaLangObjectNull = (channelViewModel) != (null);
        if (channelViewModelJavaLangObjectNull) {
            channelViewModel.checkPlusStatus();
        }
    }
}
