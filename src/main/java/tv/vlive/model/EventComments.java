package tv.vlive.model;

import java.util.List;

/**
 * One page of event applicants. nextParam fetches the next page.
 */
public class EventComments {
    public NextParam nextParam;
    public int totalCount;
    public List<EventComment> users;
}
