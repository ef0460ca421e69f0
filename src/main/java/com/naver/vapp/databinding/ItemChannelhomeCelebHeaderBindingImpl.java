package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;

public class ItemChannelhomeCelebHeaderBindingImpl extends ItemChannelhomeCelebHeaderBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // J5 is mapped to index 7, which holds the barrier; it has no binding expressions and is
        // kept only as a view reference.
        sViewsWithIds.put(R.id.J5, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View backgroundView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener profileClickListener;
    @Nullable
    private final android.view.View.OnClickListener boardClickListener;
    @Nullable
    private final android.view.View.OnClickListener nickNameClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;

    public ItemChannelhomeCelebHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChannelhomeCelebHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 7 is the barrier from sViewsWithIds; the other indexes come from tagged views in
        // the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.boardTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
        this.backgroundView.setTag(null);
        this.moreIv.setTag(null);
        this.nickNameTv.setTag(null);
        this.profileIv.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        // listeners
        profileClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        boardClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        nickNameClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        moreClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        // invalidateAll runs after the listeners are created, because the first rebind (bit 0x2)
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsPayRequired = false;
        int boardTvTextColor = 0;
        java.lang.String postBoardTitle = null;
        long postAuthorCreatedAt = 0;
        com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel = mViewModel;
        com.naver.vapp.model.board.Board postBoard = null;
        com.naver.vapp.model.vfan.post.Post viewModelPost = null;
        com.naver.vapp.model.profile.Member postAuthor = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType postAuthorOfficialProfileType = null;
        Drawable backgroundViewDrawable = null;
        java.lang.String postAuthorNickname = null;
        java.lang.String postAuthorJoinedUserProfileImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPayRequired
                    viewModelIsPayRequired = viewModel.isPayRequired();
                    // read viewModel.post
                    viewModelPost = viewModel.getPost();
                }
            // Bits 0x4 to 0x20 choose the branch for isPayRequired and are set only on the local
            // copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsPayRequired) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // Paid posts get the NE background and the Vj board text colour; all others, including
            // a null view model, get LE and Zb.
            backgroundViewDrawable = AppCompatResources.getDrawable(backgroundView.getContext(), viewModelIsPayRequired ? R.drawable.NE : R.drawable.LE);
            boardTvTextColor = getColorFromResource(boardTv, viewModelIsPayRequired ? R.color.Vj : R.color.Zb);


                if (viewModelPost != null) {
                    // read viewModel.post.board
                    postBoard = viewModelPost.getBoard();
                    // read viewModel.post.author
                    postAuthor = viewModelPost.getAuthor();
                    // read viewModel.post.createdAt
                    postAuthorCreatedAt = viewModelPost.getCreatedAt();
                }


            if(postBoard!= null) {
                // read viewModel.post.board.title
                postBoardTitle = postBoard.getTitle();
            }


            if(postAuthor!= null) {
                // read viewModel.post.author.officialProfileType
                postAuthorOfficialProfileType = postAuthor.getOfficialProfileType();
                // read viewModel.post.author.nickname
                postAuthorNickname = postAuthor.getNickname();
                // read viewModel.post.author.joinedUserProfileImageUrl
                postAuthorJoinedUserProfileImageUrl = postAuthor.getJoinedUserProfileImageUrl();
            }
        }
        // Listeners never change after construction, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.boardTv.setOnClickListener(boardClickListener);
            this.moreIv.setOnClickListener(moreClickListener);
            this.nickNameTv.setOnClickListener(nickNameClickListener);
            this.profileIv.setOnClickListener(profileClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boardTv, postBoardTitle);
            this.boardTv.setTextColor(boardTvTextColor);
            ViewBindingAdapter.setBackground(this.backgroundView, backgroundViewDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, postAuthorNickname);
            this.profileIv.setOfficialProfileType(postAuthorOfficialProfileType);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileIv, postAuthorJoinedUserProfileImageUrl);
            // A null post leaves the time value at 0, which is still passed to setTimeText.
            Converter.bindTextPostTime(this.timeTv, postAuthorCreatedAt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time, so a click with no view model set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel
                com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openBoard();
                }
                break;
            }
            case 2: {
                // com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel
                com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showMorePosts();
                }
                break;
            }
            case 3: {
                // com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel
                com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The profile image and the nickname (case 4) both call openProfile.
                    viewModel.openProfile();
                }
                break;
            }
            case 4: {
                // com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel
                com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openProfile();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
