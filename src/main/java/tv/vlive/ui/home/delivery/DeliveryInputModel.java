package tv.vlive.ui.home.delivery;

/**
 * Holds no fields or methods.
 */
public class DeliveryInputModel {
}
