package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.post.comment.CommentListViewModel;
import com.naver.vapp.ui.post.comment.CommentPostInfo;
import com.naver.vapp.ui.post.comment.CommentViewModel;

/**
 * Binding for the comment list screen; it also acts as the click target for its generated
 * listener, which routes clicks back through onClick3.
 */
public class FragmentCommentListBindingImpl extends FragmentCommentListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 13 slots: index 0 is the root, 1 to 7 are bound or included views, and 8
        // to 12 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The post info layout is included inside the view at index 1 and stored at index 7, so it
        // is bound as a child binding, not as a plain view.
        sIncludes.setIncludes(1, new String[]{"layout_comment_post_info"}, new int[]{7}, new int[]{R.layout.x9});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.IK, 8);
        sViewsWithIds.put(R.id.Ai, 9);
        sViewsWithIds.put(R.id.pz, 10);
        sViewsWithIds.put(R.id.XR, 11);
        sViewsWithIds.put(R.id.Lk, 12);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final LayoutCommentPostInfoBinding postInfoBinding;
    @NonNull
    private final View guardView;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * A value of -1 marks every bit dirty until invalidateAll runs in the constructor.
     */
    private long dirtyFlags = -1L;

    public FragmentCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; slot 0 watches the post info LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (AppBarLayout) bindings[1]
                , (View) bindings[9]
                , (FrameLayout) bindings[12]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[6]
                , (MessageWriteView) bindings[10]
                , (SwipeRefreshLayout) bindings[8]
                , (RelativeLayout) bindings[11]
        );
        this.appBarSubtitle.setTag(null);
        this.appBarTitle.setTag(null);
        this.containerTitleBar.setTag(null);
        this.imgBack.setTag(null);
        this.list.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postInfoBinding = (LayoutCommentPostInfoBinding) bindings[7];
        // Registering the included binding lets its pending state and lifecycle owner follow this
        // binding.
        setContainedBinding(this.postInfoBinding);
        this.guardView = (View) bindings[5];
        this.guardView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // The first pass sets only bit 0x8, so the click listener is attached once and the list
        // view model is read when it arrives.
        invalidateAll();
    }

    @Override
    public void setCommentViewModel(@Nullable CommentViewModel CommentViewModel) {
        // Only the field is stored; no dirty bit is set and executeBindings never reads this
        // value, so changing it does not trigger a rebind.
        this.mCommentViewModel = CommentViewModel;
    }

    @Override
    public void setListViewModel(@Nullable CommentListViewModel ExtraInfoViewModel) {
        this.mListViewModel = ExtraInfoViewModel;
        synchronized (this) {
            // Bit 0x4 means the list view model changed; both the theme block (0xc) and the post
            // info block (0xd) test it.
            dirtyFlags |= 0x4L;
        }
        // 47 is the same variable id that setVariable maps to this setter.
        notifyPropertyChanged(com.naver.vapp.BR.listViewModel);
        super.requestRebind();
    }

    /**
     * If no list view model is set, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // listViewModel != null
        boolean listViewModelJavaLangObjectNull = false;
        CommentListViewModel listViewModel = this.mListViewModel;

        listViewModelJavaLangObjectNull = (listViewModel) != (null);
        if (listViewModelJavaLangObjectNull) {
            listViewModel.emitPost();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes made during the pass queue
            // up a new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentListViewModel listViewModel = this.mListViewModel;
        int subtitleTextColor = 0;
        boolean guardViewVisible;
        Drawable backDrawable;
        int titleTextColor;
        int rootBackgroundColor;
        int listBackgroundColor;
        CommentPostInfo postInfo;
        int titleBarBackgroundColor;
        String channelNameText;
        // 0xd covers 0x1 (post info value), 0x4 (view model) and 0x8 (full invalidate).
        if ((dirtyFlags & 0xdL) != 0L) {
            // Theme values are recomputed only when the view model changed or everything was
            // invalidated, not when only the post info value changed.
            long themeDirtyFlags = dirtyFlags & 0xcL;
            if (themeDirtyFlags != 0L) {
                boolean darkTheme;
                if (listViewModel != null) {
                    darkTheme = listViewModel.isDarkTheme();
                } else {
                    // Without a view model the light theme is used.
                    darkTheme = false;
                }
                if (themeDirtyFlags != 0L) {
                    if (darkTheme) {
                        // These bits are only set on the local copy and nothing below tests them;
                        // they record which branch of each ternary was taken.
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                    }
                }
                // The guard view is shown only in the light theme.
                guardViewVisible = !darkTheme;
                titleBarBackgroundColor = darkTheme ? getColorFromResource(containerTitleBar, R.color.re)
                        : getColorFromResource(containerTitleBar, R.color.El);
                backDrawable = darkTheme ? AppCompatResources.getDrawable(imgBack.getContext(), R.drawable.bg)
                        : AppCompatResources.getDrawable(imgBack.getContext(), R.drawable.cg);
                titleTextColor = darkTheme ? getColorFromResource(appBarTitle, R.color.El)
                        : getColorFromResource(appBarTitle, R.color.V9);
                subtitleTextColor = darkTheme ? getColorFromResource(appBarSubtitle, R.color.Kl)
                        : getColorFromResource(appBarSubtitle, R.color.ia);
                rootBackgroundColor = darkTheme ? getColorFromResource(rootLayout, R.color.Jb)
                        : getColorFromResource(rootLayout, R.color.El);
                listBackgroundColor = darkTheme ? getColorFromResource(list, R.color.Jb)
                        : getColorFromResource(list, R.color.El);
            } else {
                subtitleTextColor = 0;
                listBackgroundColor = 0;
                guardViewVisible = false;
                backDrawable = null;
                titleTextColor = 0;
                titleBarBackgroundColor = 0;
                rootBackgroundColor = 0;
            }
            LiveData<CommentPostInfo> postInfoLiveData;
            if (listViewModel != null) {
                postInfoLiveData = listViewModel.getPostInfo();
            } else {
                postInfoLiveData = null;
            }
            // Slot 0 is re-registered on every pass, so swapping view models moves the observer to
            // the new LiveData, and a null value removes it.
            updateLiveDataRegistration(0, postInfoLiveData);
            if (postInfoLiveData != null) {
                postInfo = postInfoLiveData.getValue();
            } else {
                postInfo = null;
            }
            if (postInfo != null) {
                channelNameText = postInfo.getChannelName();
            } else {
                channelNameText = null;
            }
        } else {
            postInfo = null;
            titleBarBackgroundColor = 0;
            listBackgroundColor = 0;
            guardViewVisible = false;
            backDrawable = null;
            titleTextColor = 0;
            channelNameText = null;
            rootBackgroundColor = 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.appBarSubtitle, channelNameText);
            // A null post info is passed down as well, which clears the included layout.
            this.postInfoBinding.setCommentPostInfo(postInfo);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.appBarSubtitle.setTextColor(subtitleTextColor);
            this.appBarTitle.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.containerTitleBar, Converters.convertColorToDrawable(titleBarBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.imgBack, backDrawable);
            ViewBindingAdapter.setBackground(this.list, Converters.convertColorToDrawable(listBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            BindingAdapters.setVisible(this.guardView, guardViewVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only when bit 0x8 is set, that is after invalidateAll, because the listener
            // never changes.
            this.postInfoBinding.getRoot().setOnClickListener(this.clickListener);
        }
        // The child binding is always flushed here, even if this binding had no dirty bits.
        executeBindingsOn(postInfoBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (postInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind refreshes both.
        postInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.commentViewModel and BR.listViewModel are the generated variable ids; any other id is reported as not handled.
        if (com.naver.vapp.BR.commentViewModel == variableId) {
            setCommentViewModel((CommentViewModel) variable);
        }
        else if (com.naver.vapp.BR.listViewModel == variableId) {
            setListViewModel((CommentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePostInfoLiveData((MutableLiveData<CommentPostInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePostInfoLiveData(MutableLiveData<CommentPostInfo> ExtraInfoViewModelPostInfo, int fieldId) {
        // Only field id 0, meaning the LiveData value itself, marks bit 0x1; any other field
        // change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding must share the owner so its own LiveData observers stay active.
        postInfoBinding.setLifecycleOwner(lifecycleOwner);
    }
}
