package tv.vlive.ui.model;

/**
 * Footer flags chosen by Type. Store and Coin show the timer and hide the divider; only Coin shows
 * the coin icon and hides the badge. Any other type, including null, gets the Default flags.
 */
public class Footer {
    public enum Type {
        Default,
        Store,
        Coin
    }

    /**
     * Behaves the same as new Footer(Type.Default).
     */
    public Footer() {
        this(Type.Default);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public Footer(Type type) {
        if (type == Type.Store) {
            this.showBadge = true;
            this.showPrice = true;
            this.showCoinIcon = false;
            this.showTimer = true;
            this.showDivider = false;
        } else if (type == Type.Coin) {
            this.showBadge = false;
            this.showPrice = true;
            this.showCoinIcon = true;
            this.showTimer = true;
            this.showDivider = false;
        } else {
            this.showBadge = true;
            this.showPrice = true;
            this.showCoinIcon = false;
            this.showTimer = false;
            this.showDivider = true;
        }

        // Assigned after the branch, so a null type is stored as null even though it received the
        // Default flags.
        this.type = type;
    }

    public final Type type;
    public final boolean showBadge;
    public final boolean showPrice;
    public final boolean showCoinIcon;
    public final boolean showTimer;
    public final boolean showDivider;
    public boolean enabled = true;
    public boolean hidden = false;
}
