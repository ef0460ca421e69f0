package tv.vlive.model.vstore;

import java.util.List;

/**
 * Wrapper for a list of stores.
 */
public class StoreList {

    public List<Store> vstores;

}
