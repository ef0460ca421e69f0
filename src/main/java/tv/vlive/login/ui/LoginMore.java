package tv.vlive.login.ui;

/**
 * Starts collapsed. The fragment flips the flag and refreshes the row after each toggle.
 */
public class LoginMore {
    private boolean expanded;

    public LoginMore() {
        expanded = false;
    }

    public boolean getExpanded() { return expanded; }

    public void setExpanded(boolean expanded) { this.expanded = expanded; }
}
