package tv.vlive.model;

/**
 * Payment states. Only GONE and PENDING are defined.
 */
public enum PaymentStatus {
    GONE,
    PENDING
}
