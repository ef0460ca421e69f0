package tv.vlive.ui.model;

import java.util.List;

import tv.vlive.model.MyFanship;

/**
 * Page state for a list of MyFanship. loadedCount starts at 0 and is not changed here.
 */
public class FanshipPager {
    public int pageNumber;
    public int pageSize;
    public List<MyFanship> items;
    public int loadedCount = 0;

    public FanshipPager(int pageNumber, int pageSize, List<MyFanship> items) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.items = items;
    }
}
