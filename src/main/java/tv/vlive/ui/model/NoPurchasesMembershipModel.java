package tv.vlive.ui.model;

/**
 * Has no members; only its type is used.
 */
public class NoPurchasesMembershipModel {
}
