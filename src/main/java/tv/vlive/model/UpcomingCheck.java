package tv.vlive.model;

/**
 * Whether the user is subscribed to an upcoming item.
 */
public class UpcomingCheck {

    public boolean subscribed;
}
