package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.post.comment.CommentPostInfo;

/**
 * Dirty bit 0x1 means the post info changed and 0x2 means invalidateAll; the theme bits from 0x4
 * to 0x20 are set during binding but never tested.
 */
public class LayoutCommentPostInfoBindingImpl extends LayoutCommentPostInfoBinding  {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 7 and 8 are the containers that have ids but no expressions, and they must stay
        // below the count of 9.
        sViewsWithIds.put(R.id.ie, 7);
        sViewsWithIds.put(R.id.EX, 8);
    }
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    private final ImageView postInfoThumbnailIcon;
    @NonNull
    private final View dividerView;

    public LayoutCommentPostInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers indexes 0 to 8, with the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCommentPostInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[2]
            , (RoundCornerImageView) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[3]
            );
        // The root, thumbnail icon and divider are bound only here, so they are private rather
        // than exposed fields.
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.postInfoThumbnailIcon = (ImageView) bindings[5];
        this.postInfoThumbnailIcon.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.postInfoBodyText.setTag(null);
        this.postInfoThumbnail.setTag(null);
        this.postInfoTitleText.setTag(null);
        this.thumbnailIconContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set; a later setCommentPostInfo ORs in 0x1.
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
        // BR.commentPostInfo must match the generated BR id for commentPostInfo; other ids return false.
        if (com.naver.vapp.BR.commentPostInfo == variableId) {
            setCommentPostInfo((CommentPostInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentPostInfo(@Nullable CommentPostInfo CommentPostInfo) {
        this.mCommentPostInfo = CommentPostInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.commentPostInfo);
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
            // Flags are read and cleared under the lock, so a concurrent set causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentPostInfoThumbWidth = 0;
        java.lang.String commentPostInfoPostInfoTitle = null;
        boolean commentPostInfoIsThemeDark = false;
        java.lang.String commentPostInfoPostInfoBody = null;
        java.lang.String commentPostInfoPostThumbnailImageUrl = null;
        boolean commentPostInfoBodyNotEmpty = false;
        int commentPostInfoStokeWidth = 0;
        int commentPostInfoThumbnailWidth = 0;
        CommentPostInfo commentPostInfo = mCommentPostInfo;
        boolean commentPostInfoHasVideoAttachment = false;
        int titleTextColor = 0;
        int bodyTextColor = 0;

        // 0x3L: the post info changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null info, every value keeps its default: empty text, zero widths, hidden
                // icon and body, and the light theme colors.
                if (commentPostInfo != null) {
                    commentPostInfoPostThumbnailImageUrl = commentPostInfo.getPostThumbnailImageUrl();
                    commentPostInfoThumbWidth = commentPostInfo.getStokeWidth();
                    commentPostInfoStokeWidth = commentPostInfo.getStokeWidth();
                    commentPostInfoBodyNotEmpty = commentPostInfo.getBodyNotEmpty();
                    commentPostInfoHasVideoAttachment = commentPostInfo.getHasVideoAttachment();
                    commentPostInfoPostInfoTitle = commentPostInfo.getPostInfoTitle();
                    commentPostInfoThumbnailWidth = commentPostInfo.getThumbnailWidth();
                    commentPostInfoPostInfoBody = commentPostInfo.getPostInfoBody();
                    commentPostInfoIsThemeDark = commentPostInfo.getThemeDark();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(commentPostInfoIsThemeDark) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // Colors resolve from each view's context, so the dark and light resources follow
                // the current configuration.
                titleTextColor = commentPostInfoIsThemeDark ? getColorFromResource(this.postInfoTitleText, R.color.El) : getColorFromResource(this.postInfoTitleText, R.color.V9);
                bodyTextColor = commentPostInfoIsThemeDark ? getColorFromResource(this.postInfoBodyText, R.color.El) : getColorFromResource(this.postInfoBodyText, R.color.V9);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.postInfoThumbnailIcon, commentPostInfoHasVideoAttachment);
            // The divider width comes from getStokeWidth, while the icon container below uses
            // getThumbnailWidth; these are two separate getters.
            Converter.bindLayoutWidth(this.dividerView, commentPostInfoThumbWidth);
            TextViewBindingAdapter.setText(this.postInfoBodyText, commentPostInfoPostInfoBody);
            this.postInfoBodyText.setTextColor(bodyTextColor);
            // Visibility is set after the text, so an empty body is both cleared and hidden in the
            // same pass.
            BindingAdapters.setVisible(this.postInfoBodyText, commentPostInfoBodyNotEmpty);
            RoundCornerImageView.bindThumbnailUrl(this.postInfoThumbnail, commentPostInfoPostThumbnailImageUrl);
            this.postInfoThumbnail.setStrokeWidth(commentPostInfoStokeWidth);
            TextViewBindingAdapter.setText(this.postInfoTitleText, commentPostInfoPostInfoTitle);
            this.postInfoTitleText.setTextColor(titleTextColor);
            Converter.bindLayoutWidth(this.thumbnailIconContainer, commentPostInfoThumbnailWidth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
