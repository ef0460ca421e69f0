package tv.vlive.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts as an empty list so a missing key leaves no null list.
 */
public class FanshipList {
    public List<FanshipItem> fanshipProds = new ArrayList<>();
}
