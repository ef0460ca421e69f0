package tv.vlive.ui.agreement;

/**
 * Marker list model with no data.
 */
public class RoundRectangleBottom {
    // Marker model; carries no data.
}
