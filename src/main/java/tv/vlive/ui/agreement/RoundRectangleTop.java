package tv.vlive.ui.agreement;

/**
 * Marker list model with no data.
 */
public class RoundRectangleTop {
    // Marker model; carries no data.
}
