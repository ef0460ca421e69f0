package tv.vlive.model.vstore;

import java.util.List;

/**
 * Search result tabs and the sections they hold.
 */
public class StoreSearch {

    public List<Tab> tabs;
    public List<StoreSearchSection> sections;

}
