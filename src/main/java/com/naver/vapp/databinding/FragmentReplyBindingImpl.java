package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.post.comment.CommentPostInfo;

/**
 * Binds the reply screen to a ReplyViewModel and forwards post-info clicks to it. Dirty bits: 0x1
 * postInfo, 0x2 replyCountText, 0x4 channelName, 0x8 the included post-info binding, 0x10
 * viewModel, and 0x20 a full rebind.
 */
public class FragmentReplyBindingImpl extends FragmentReplyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (the app bar) hosts an included layout whose binding lands in slot 7. The total
        // of 15 must match the highest slot index, 14, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[]{"layout_comment_post_info"},
                new int[]{7},
                new int[]{R.layout.x9});
        // These ids map views that have no binding expression to slots 8 to 14, so the super
        // constructor can pick them up from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.IK, 8);
        sViewsWithIds.put(R.id.ex, 9);
        sViewsWithIds.put(R.id.Ai, 10);
        sViewsWithIds.put(R.id.pz, 11);
        sViewsWithIds.put(R.id.XR, 12);
        sViewsWithIds.put(R.id.mY, 13);
        sViewsWithIds.put(R.id.Lk, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Starts all ones, so any check made before invalidateAll runs in the constructor already sees
     * pending work.
     */
    private long mDirtyFlags = -1L;

    public FragmentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 here must equal the size used for sIncludes, or slots 8 to 14 would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: postInfo, replyCountText, channelName and
        // the included binding. It must cover every localFieldId handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.databinding.LayoutCommentPostInfoBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.naver.vapp.base.widget.vfan.MessageWriteView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.appBarSubtitle.setTag(null);
        this.appBarTitle.setTag(null);
        this.containerTitleBar.setTag(null);
        this.imgBack.setTag(null);
        // Registers the included binding so that changes to it reach onFieldChange as field 3.
        setContainedBinding(this.layoutPostinfo);
        this.layoutRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Must come after the views are taken from the bindings array, so the root tag resolves to
        // this binding.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Forces the first executeBindings to apply every expression and attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "everything" bit. Every mask in executeBindings includes it, so each
                // block runs.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        layoutPostinfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending while only the included layout still has work.
        if (layoutPostinfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the variable id for viewModel. Any other id is rejected, and false is returned.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.post.reply.ReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.post.reply.ReplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 reruns every block that reads viewModel: the 0x30, 0x31, 0x32 and 0x34 masks.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        // The rebind is scheduled, not run now, so several setters made in a row coalesce into one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, LiveData read inside the included layout would not be observed against the
        // same lifecycle.
        layoutPostinfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or setContainedBinding.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPostInfo((androidx.lifecycle.MutableLiveData<com.naver.vapp.ui.post.comment.CommentPostInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelReplyCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChannelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLayoutPostInfo((com.naver.vapp.databinding.LayoutCommentPostInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPostInfo(androidx.lifecycle.MutableLiveData<com.naver.vapp.ui.post.comment.CommentPostInfo> ViewModelPostInfo, int fieldId) {
        // fieldId 0 means the whole object changed. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplyCountText(androidx.lifecycle.LiveData<java.lang.String> ViewModelReplyCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPostInfo(com.naver.vapp.databinding.LayoutCommentPostInfoBinding LayoutPostInfo, int fieldId) {
        // Sets 0x8, which no mask in executeBindings tests. The included layout is refreshed only
        // through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically. A change that arrives mid-bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.post.reply.ReplyViewModel viewModel = mViewModel;
        java.lang.String viewModelChannelNameValue = null;
        java.lang.String appBarTitleText = null;
        CommentPostInfo viewModelPostInfoValue = null;
        android.graphics.drawable.Drawable imgBackDrawable = null;
        float appBarTitleTextSize = 0;
        float mboundView0Height = 0;
        int appBarSubtitleTextColor = 0;
        int appBarTitleTextColor = 0;
        int containerTitleBarBackgroundColor = 0;
        int layoutRootBackgroundColor = 0;
        boolean viewModelOneDepth = false;
        boolean appBarSubtitleVisible = false;
        boolean mboundView6Visible = false;

        // 0x37 covers bits 0x1, 0x2, 0x4, 0x10 and 0x20, so a change to the included binding alone
        // (0x8) skips all value reads.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                boolean viewModelOneReply = false;
                boolean viewModelHeaderVisible = false;
                // With a null viewModel, all three flags stay false, which selects the
                // non-one-reply, header-hidden look.
                if (viewModel != null) {
                    // read viewModel.isOneReply()
                    viewModelOneReply = viewModel.isOneReply();
                    // read viewModel.isHeaderVisible()
                    viewModelHeaderVisible = viewModel.isHeaderVisible();
                    // read viewModel.isOneDepth()
                    viewModelOneDepth = viewModel.isOneDepth();
                }
                // These extra bits are set only in the local copy and are not read later in this
                // method.
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelOneReply) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelHeaderVisible) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // viewModelOneReply switches the colors, the back icon and the visibility of
                // mboundView6 together. viewModelHeaderVisible drives the title size, subtitle
                // visibility and bar height.
                appBarSubtitleTextColor = viewModelOneReply ? androidx.databinding.ViewDataBinding.getColorFromResource(appBarSubtitle, R.color.Kl) : androidx.databinding.ViewDataBinding.getColorFromResource(appBarSubtitle, R.color.ia);
                appBarTitleTextColor = viewModelOneReply ? androidx.databinding.ViewDataBinding.getColorFromResource(appBarTitle, R.color.El) : androidx.databinding.ViewDataBinding.getColorFromResource(appBarTitle, R.color.V9);
                imgBackDrawable = viewModelOneReply ? AppCompatResources.getDrawable(imgBack.getContext(), R.drawable.bg) : AppCompatResources.getDrawable(imgBack.getContext(), R.drawable.cg);
                mboundView6Visible = !(viewModelOneReply);
                layoutRootBackgroundColor = viewModelOneReply ? androidx.databinding.ViewDataBinding.getColorFromResource(layoutRoot, R.color.Jb) : androidx.databinding.ViewDataBinding.getColorFromResource(layoutRoot, R.color.El);
                containerTitleBarBackgroundColor = viewModelOneReply ? androidx.databinding.ViewDataBinding.getColorFromResource(containerTitleBar, R.color.re) : androidx.databinding.ViewDataBinding.getColorFromResource(containerTitleBar, R.color.El);
                appBarTitleTextSize = viewModelHeaderVisible ? appBarTitle.getResources().getDimension(R.dimen.S3) : appBarTitle.getResources().getDimension(R.dimen.T3);
                appBarSubtitleVisible = !(viewModelHeaderVisible);
                mboundView0Height = viewModelHeaderVisible ? mboundView0.getResources().getDimension(R.dimen.W3) : mboundView0.getResources().getDimension(R.dimen.X3);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.postInfo
                    LiveData<CommentPostInfo> viewModelPostInfo = viewModel != null ? viewModel.getPostInfo() : null;
                    // Slot 0 re-registers on every pass. Swapping the viewModel moves the observer
                    // to the new LiveData, and a null source drops it.
                    updateLiveDataRegistration(0, viewModelPostInfo);
                    // read viewModel.postInfo.getValue()
                    viewModelPostInfoValue = viewModelPostInfo != null ? viewModelPostInfo.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.replyCountText
                    LiveData<java.lang.String> viewModelReplyCountText = viewModel != null ? viewModel.getReplyCountText() : null;
                    updateLiveDataRegistration(1, viewModelReplyCountText);
                    // read viewModel.replyCountText.getValue()
                    java.lang.String viewModelReplyCountTextValue = viewModelReplyCountText != null ? viewModelReplyCountText.getValue() : null;
                // With a null count, the formatted string still builds and receives a null
                // argument.
                appBarTitleText = appBarTitle.getResources().getString(R.string.PH, viewModelReplyCountTextValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.channelName
                    LiveData<java.lang.String> viewModelChannelName = viewModel != null ? viewModel.getChannelName() : null;
                    updateLiveDataRegistration(2, viewModelChannelName);
                    // read viewModel.channelName.getValue()
                    viewModelChannelNameValue = viewModelChannelName != null ? viewModelChannelName.getValue() : null;
            }
        }
        // The subtitle text also refreshes on a channelName change alone (0x4), not only when the
        // viewModel changes.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarSubtitle, viewModelChannelNameValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.appBarSubtitle.setTextColor(appBarSubtitleTextColor);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.appBarSubtitle, appBarSubtitleVisible);
            this.appBarTitle.setTextColor(appBarTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.appBarTitle, appBarTitleTextSize);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerTitleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(containerTitleBarBackgroundColor));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBack, imgBackDrawable);
            // The included post-info layout is visible only for one-depth replies.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(layoutPostinfo.getRoot(), viewModelOneDepth);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutRootBackgroundColor));
            // The height comes from a dimension resource in pixels. For example, a 56dp dimension
            // gives 168px at 3x density.
            com.naver.vapp.base.bindingadapter.Converter.bindLayoutHeight(mboundView0, mboundView0Height);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView6, mboundView6Visible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarTitle, appBarTitleText);
        }
        // Only a full rebind reattaches the listener. Setting a new viewModel does not, since the
        // click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.layoutPostinfo.getRoot().setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.layoutPostinfo.setCommentPostInfo(viewModelPostInfoValue);
        }
        // Runs last so the included layout binds with the post info set just above, in the same
        // frame.
        executeBindingsOn(layoutPostinfo);
    }

    /**
     * Reads mViewModel when the click happens. Clicks with no viewModel are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.naver.vapp.ui.post.reply.ReplyViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickPostInfo();
        }
    }
}
