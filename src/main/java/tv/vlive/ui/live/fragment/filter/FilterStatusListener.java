package tv.vlive.ui.live.fragment.filter;

/**
 * Lets child filter pickers report their selected filter level to the host fragment.
 */
public interface FilterStatusListener {

    void setFilterLevel(int filterLevel);
}
