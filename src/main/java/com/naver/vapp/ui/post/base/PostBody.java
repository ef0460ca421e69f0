package com.naver.vapp.ui.post.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.naver.vapp.model.vfan.post.DragDropItemViewType;
import com.naver.vapp.model.vfan.post.PostViewType;
import com.naver.vapp.model.vfan.post.feature.PostItem;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder.DragDropViewHolderFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * An editable text block of a post. Only text, requestFocus, showHintText and key survive
 * parceling; the listener, hint text and urls are lost.
 */
public class PostBody implements PostItem {
    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }

    public CharSequence text;

    /**
     * Entries are stored lower-cased, so lookups ignore case; a null url throws in both addUrl and
     * containsUrl.
     */
    public Set<String> urls = new HashSet<>();

    private DragDropViewHolderFactory.OnDragDropEditTextListener editTextListener;
    private boolean requestFocus;
    private boolean showHintText;
    private String key;
    private String hintText;

    @Override
    public int describeContents() {
        return 0;
    }

    public PostBody(CharSequence text) {
        this.text = text;
    }

    public PostBody(CharSequence text, DragDropViewHolderFactory.OnDragDropEditTextListener listener) {
        this(text, listener, false);
    }

    public PostBody(CharSequence text, DragDropViewHolderFactory.OnDragDropEditTextListener listener, boolean requestFocus) {
        this.text = text;
        this.editTextListener = listener;
        this.requestFocus = requestFocus;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void addUrl(String url) {
        this.urls.add(url.toLowerCase());
    }

    public boolean containsUrl(String url) {
        return this.urls.contains(url.toLowerCase());
    }

    @Override
    public String convertToBandTag() {
        if (text == null) {
            return "";
        }

        // Null text gives an empty tag; otherwise HTML entities are decoded into plain text.
        return StringUtils.unescapeHtml(text.toString()).toString();
    }

    public String getHintText() {
        return hintText;
    }

    public DragDropViewHolderFactory.OnDragDropEditTextListener getEditTextListener() {
        return editTextListener;
    }

    @Override
    public DragDropItemViewType getEditViewType() {
        return DragDropItemViewType.POST_CONTENT;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.TEXT;
    }

    public CharSequence getText() {
        // Maps both null and empty text to "", so callers never receive null.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    public boolean isRequestFocus() {
        return requestFocus;
    }

    public boolean isShowHintText() {
        return showHintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    public void setEditTextListener(DragDropViewHolderFactory.OnDragDropEditTextListener onDragDropEditTextListener) {
        this.editTextListener = onDragDropEditTextListener;
    }

    public void setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    /**
     * The field and getter use showHintText; the setter parameter keeps its own spelling.
     */
    public void setShowHintText(boolean showHindText) {
        this.showHintText = showHindText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor.
        dest.writeString(text == null ? null : text.toString());
        // Booleans are stored as ints 1 or 0, and reading compares against 1.
        dest.writeInt(requestFocus ? 1 : 0);
        dest.writeInt(showHintText ? 1 : 0);
        dest.writeString(key);
    }

    public static Parcelable.Creator<PostBody> getCreator() {
        return CREATOR;
    }

    public static final Parcelable.Creator<PostBody> CREATOR = new Creator<PostBody>() {
        @Override
        public PostBody createFromParcel(Parcel source) {
            return new PostBody(source);
        }

        @Override
        public PostBody[] newArray(int size) {
            return new PostBody[size];
        }
    };

    public PostBody(Parcel in) {
        // Rich spans in the original CharSequence are not restored, because only the String form
        // was written.
        this.text = in.readString();
        this.requestFocus = in.readInt() == 1;
        this.showHintText = in.readInt() == 1;
        this.key = in.readString();
    }
}
