package tv.vlive.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Defaults to an empty list so callers need no null check.
 */
public class LightStickList {
    public List<Stick> lightstickList = new ArrayList<>();
}
