package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the comment row's view model to its views and routes four click sources back to it. Work
 * is gated by dirty bits: 0x1 means the view model changed and 0x2 means a full rebind, so 0x3
 * selects either.
 */
public class ItemChannelMyCommentBindingImpl extends ItemChannelMyCommentBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only this view gets an id-only slot (index 9). It is mapped for lookup but never
        // receives bound data here.
        sViewsWithIds.put(R.id.K3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemChannelMyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count and must exceed the highest index read below (9). Growing the
        // layout without raising it would make the casts read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemChannelMyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags marks these views as handled so they are not re-scanned as binding
        // targets.
        this.blindPostIv.setTag(null);
        this.boardTv.setTag(null);
        this.commentTv.setTag(null);
        this.lockIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.moreIv.setTag(null);
        this.postTitleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Sets 0x2 so the first executeBindings both fills the views and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any earlier 0x1 is dropped, which is harmless because
                // 0x2 alone passes the 0x3 check and rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that writers use, so a bit set on another
            // thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the id used for the view model variable, matching notifyPropertyChanged(142)
        // below. Any other id is reported as not handled by returning false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.my.items.ChannelMyCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.my.items.ChannelMyCommentViewModel ViewModel) {
        // The field is written before the flag is set, so a rebind that sees 0x1 also sees the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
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
            // The flags are copied and cleared atomically. A change that arrives during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBlindIcon = 0;
        boolean viewModelIsBlinded = false;
        com.naver.vapp.ui.channeltab.my.items.ChannelMyCommentViewModel viewModel = mViewModel;
        java.lang.String viewModelBoardTitleJavaLangObjectAndroidContentContext = null;
        long commentCreatedAt = 0;
        com.naver.vapp.model.vfan.comment.Root commentRoot = null;
        com.naver.vapp.model.vfan.comment.RootData commentRootData = null;
        boolean viewModelIsMyProfile = false;
        java.lang.String viewModelBodyTextJavaLangObjectAndroidContentContext = null;
        java.lang.String dataTitle = null;
        boolean viewModelIsBlindJavaLangObjectNull = false;
        com.naver.vapp.model.vfan.comment.Comment viewModelComment = null;
        int commentTvViewModelIsBlindColorBlack50CommentTvColorApp = 0;

        // With a null view model every value keeps its default: 0, false or null. The views are
        // then bound to those defaults rather than skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.blindIcon
                    viewModelBlindIcon = viewModel.getBlindIcon();
                    // read viewModel.isBoardBlinded()
                    viewModelIsBlinded = viewModel.isBoardBlinded();
                    // read viewModel.getBoardTitle(getRoot().getContext())
                    viewModelBoardTitleJavaLangObjectAndroidContentContext = viewModel.getBoardTitle(getRoot().getContext());
                    // read viewModel.isMyProfile()
                    viewModelIsMyProfile = viewModel.isMyProfile();
                    // read viewModel.getBodyText(getRoot().getContext())
                    viewModelBodyTextJavaLangObjectAndroidContentContext = viewModel.getBodyText(getRoot().getContext());
                    // read viewModel.isBlinded()
                    viewModelIsBlindJavaLangObjectNull = viewModel.isBlinded();
                    viewModelComment = viewModel.getComment();
                }
                // The 0x4 and 0x8 bits only record which branch of the color choice was taken.
                // Nothing reads them afterwards.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelIsBlindJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Comment, root and data are read step by step with null checks. A gap anywhere in
                // the chain leaves the post title null and the time 0 instead of throwing.
                if (viewModelComment != null) {
                    // read viewModel.comment.root
                    commentRoot = viewModelComment.getRoot();
                    // read viewModel.comment.createdAt
                    commentCreatedAt = viewModelComment.getCreatedAt();
                }



                // comment text color depends on viewModel.isBlinded()
                commentTvViewModelIsBlindColorBlack50CommentTvColorApp = viewModelIsBlindJavaLangObjectNull ? getColorFromResource(commentTv, R.color.ka) : getColorFromResource(commentTv, R.color.V9);
                if (commentRoot != null) {
                    // read viewModel.comment.root.data
                    commentRootData = commentRoot.getData();
                }


                if (commentRootData != null) {
                    // read viewModel.comment.root.data.title
                    dataTitle = commentRootData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.blindPostIv, viewModelIsBlinded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boardTv, viewModelBoardTitleJavaLangObjectAndroidContentContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTv, viewModelBodyTextJavaLangObjectAndroidContentContext);
            // This must run after setText on the same view, so the color reflects the blinded
            // state computed in this pass.
            this.commentTv.setTextColor(commentTvViewModelIsBlindColorBlack50CommentTvColorApp);
            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.lockIv, viewModelBlindIcon);
            // The lock icon's image and visibility are both set on every rebind. A hidden icon
            // therefore still carries the current blind icon resource.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.lockIv, viewModelIsBlindJavaLangObjectNull);
            com.naver.vapp.base.bindingadapter.Converter.bindPostingTime(this.mboundView2, commentCreatedAt);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.moreIv, viewModelIsMyProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitleTv, dataTitle);
        }
        // Listeners are attached only on a full rebind (0x2), not when just the view model
        // changes. The callbacks read mViewModel at click time, so they stay current anyway.
        if ((dirtyFlags & 0x2L) != 0) {

            this.boardTv.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback4);
            this.moreIv.setOnClickListener(mCallback3);
        }
    }
    /**
     * Every case null-checks the view model, so a click before setViewModel, or after it is set to
     * null, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.channeltab.my.items.ChannelMyCommentViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openComment();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openBoard();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestShowMore();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestGoToEnd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
