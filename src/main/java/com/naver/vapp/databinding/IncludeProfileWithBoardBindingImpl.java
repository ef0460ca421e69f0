package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.board.Board;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.model.vfan.post.OfficialProfileType;

public class IncludeProfileWithBoardBindingImpl extends IncludeProfileWithBoardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with an id but no binding expression; index 5 is where mapBindings stores
    // boardNameTable.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.H5, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public IncludeProfileWithBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root ConstraintLayout, 1 to 4 carry binding tags, 5 comes from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private IncludeProfileWithBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TableLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ProfileImageView) bindings[1]
        , (TextView) bindings[4]
        );
    // Clearing the binding tags stops these views from being bound a second time.
    this.boardTv.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nicknameTv.setTag(null);
    this.profileIv.setTag(null);
    this.timeTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 3 is the "all" flag; its bit is set in every mask tested in executeBindings, so every
      // view is rewritten.
      mDirtyFlags = 0x8L;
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
    if (com.naver.vapp.BR.createdAt == variableId) {
      setCreatedAt((Long) variable);
    }
    else if (com.naver.vapp.BR.board == variableId) {
      setBoard((Board) variable);
    }
    else if (com.naver.vapp.BR.author == variableId) {
      setAuthor((Member) variable);
    }
    else {
      variableSet = false;
    }
      // False tells the caller that this layout has no variable with that id.
      return variableSet;
  }

  @Override
  public void setCreatedAt(@Nullable Long CreatedAt) {
    this.mCreatedAt = CreatedAt;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    // notifyPropertyChanged comes first so observers see the new value before the views are
    // refreshed.
    super.requestRebind();
  }
  @Override
  public void setBoard(@Nullable Board Board) {
    this.mBoard = Board;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setAuthor(@Nullable Member Author) {
    this.mAuthor = Author;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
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
      // Flags are taken and reset under the lock, so a setter running during the bind queues
      // another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Long createdAt = mCreatedAt;
    Board board = mBoard;
    Member author = mAuthor;
    String boardTitle = null;
    String authorJoinedUserProfileImageUrl = null;
    OfficialProfileType authorOfficialProfileType = null;
    String authorNickname = null;

    // 0xa is board (0x2) or full refresh (0x8); a null board leaves boardTitle null and clears the
    // text.
    if ((dirtyFlags & 0xaL) != 0) {
        if (board != null) {
          // read board.title
          boardTitle = board.getTitle();
        }
    }
    // 0xc is author (0x4) or full refresh; all three author views are written together, so a null
    // author clears them all.
    if ((dirtyFlags & 0xcL) != 0) {
        if (author != null) {
          // read author.joinedUserProfileImageUrl
          authorJoinedUserProfileImageUrl = author.getJoinedUserProfileImageUrl();
          // read author.officialProfileType
          authorOfficialProfileType = author.getOfficialProfileType();
          // read author.nickname
          authorNickname = author.getNickname();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.boardTv, boardTitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.nicknameTv, authorNickname);
      this.profileIv.setOfficialProfileType(authorOfficialProfileType);
      ProfileImageView.bindImageUrl(this.profileIv, authorJoinedUserProfileImageUrl);
    }
    // 0x9 is createdAt (0x1) or full refresh.
    if ((dirtyFlags & 0x9L) != 0) {
      Converter.bindPostingTime(this.timeTv, createdAt);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): createdAt
      flag 1 (0x2L): board
      flag 2 (0x4L): author
      flag 3 (0x8L): null
    flag mapping end*/
}
