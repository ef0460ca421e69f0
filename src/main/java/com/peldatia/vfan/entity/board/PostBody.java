package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.peldatia.vfan.feature.board.PostItem;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.write.dragdrop.DragDropViewHolderFactory.OnDragDropEditTextListener;
import com.peldatia.vfan.feature.board.write.entity.DragDropItemViewType;
import com.peldatia.vfan.util.StringUtility;

import java.util.HashSet;
import java.util.Set;

/**
 * Post text block: the parcel carries only the text, focus and hint-shown flags and key, so the
 * hint text, exposed URLs and edit-text listener are lost after a parcel round trip.
 */
public class PostBody extends PostItem {
    public static final Parcelable.Creator<PostBody> CREATOR = new Parcelable.Creator<PostBody>() {
        @Override
        public PostBody createFromParcel(Parcel source) {
            return new PostBody(source);
        }

        @Override
        public PostBody[] newArray(int size) {
            return new PostBody[size];
        }
    };
    public CharSequence text;
    /**
     * URLs are stored lower-cased, so lookups through existUrl ignore case; a null URL throws on
     * toLowerCase in both methods.
     */
    Set<String> exposedUrls = new HashSet<>();
    private boolean requestFocus;
    private boolean showHindText;
    private String key;
    private String hintText;
    private OnDragDropEditTextListener onDragDropEditTextListener;

    public PostBody(String text) {
        this((CharSequence) text, null);
    }

    public PostBody(CharSequence text, OnDragDropEditTextListener onDragDropEditTextListener) {
        this(text, onDragDropEditTextListener, false);

    }

    public PostBody(CharSequence text, OnDragDropEditTextListener onDragDropEditTextListener, boolean requestFocus) {
        this.text = text;
        this.onDragDropEditTextListener = onDragDropEditTextListener;
        this.requestFocus = requestFocus;
    }

    public static Parcelable.Creator<PostBody> getCreator() {
        return CREATOR;
    }

    public void addExposedUrls(String url) {
        this.exposedUrls.add(url.toLowerCase());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String convertToBandTag() {
        if (text == null) {
            return "";
        }
        return StringUtility.escapeHtmlSequence(text).toString();
    }

    public boolean existUrl(String url) {
        return exposedUrls.contains(url.toLowerCase());
    }

    @Override
    public DragDropItemViewType getEditViewType() {
        return DragDropItemViewType.POST_CONTENT;
    }

    public String getHintText() {
        return hintText;
    }

    @Override
    public String getKey() {
        return key;
    }

    public OnDragDropEditTextListener getOnDragDropEditTextListener() {
        return onDragDropEditTextListener;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.TEXT;
    }

    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }

    /**
     * Returns "" for both null and empty text, so callers never see null here even though the
     * field itself can be null.
     */
    public CharSequence getText() {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    public boolean isRequestFocus() {
        return requestFocus;
    }

    public boolean isShowHindText() {
        return showHindText;
    }

    public void setHintText(String hint) {
        this.hintText = hint;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    public void setOnDragDropEditTextListener(OnDragDropEditTextListener onDragDropEditTextListener) {
        this.onDragDropEditTextListener = onDragDropEditTextListener;
    }

    public void setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    public void setShowHindText(boolean showHindText) {
        this.showHindText = showHindText;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text == null ? null : text.toString());
        dest.writeInt(this.requestFocus ? 1 : 0);
        dest.writeInt(this.showHindText ? 1 : 0);
        dest.writeString(this.key);
    }

    PostBody(Parcel in) {
        // Any span styling on the original CharSequence is gone here; only the plain string
        // survives.
        this.text = in.readString();
        this.requestFocus = in.readInt() == 1;
        this.showHindText = in.readInt() == 1;
        this.key = in.readString();
    }
}
