package tv.vlive.model;

import java.util.List;

/**
 * Wrapper for a list of fan event entries; the list stays null when absent.
 */
public class FanEventList {
    public List<MyFanship.FanEvent> fanEventApplyList;
}
