package tv.vlive.feature.comment;

import com.peldatia.vfan.feature.board.detail.PostViewType;

import java.util.List;

import tv.vlive.model.LanguageFilter;

/**
 * Adapter operations that comment screens use; positions are adapter indexes and may include
 * footer rows counted by getFooterCount.
 */
public interface CommentAdapterHandler<T> {
    int getFooterCount();
    int getItemCount();
    int getViewTypeOf(PostViewType viewType);
    /**
     * Takes Object, unlike containsItem, so non-T rows such as footers can be looked up too.
     */
    int indexOf(Object item);
    boolean containsItem(T item);
    void setMode(int mode);
    void setLanguageFilter(LanguageFilter languageFilter);
    LanguageFilter getLanguageFilter();
    T removeItem(int position);
    void removeAt(int position);
    /**
     * Removes count items starting at start, not an end index.
     */
    void removeRange(int start, int count);
    Object getItem(int position);
    void move(int fromPosition, int toPosition);
    void setItem(int position, T item);
    void insertItem(int position, T item);
    void insertItems(int position, List<T> items);
    void addItem(T item);
    void setItems(List<T> items);
    void clear();
    void refreshItem(int position);
    void refresh();
    int size();
}
