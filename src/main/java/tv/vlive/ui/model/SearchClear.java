package tv.vlive.ui.model;

/**
 * Listener called when a search is cleared.
 */
public class SearchClear {
    public interface OnSearchClearListener {
        void onClear();
    }
}
