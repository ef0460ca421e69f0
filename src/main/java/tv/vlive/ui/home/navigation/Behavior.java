package tv.vlive.ui.home.navigation;

/**
 * Push adds a fragment to a Boat's back stack. Modal opens ModalActivity.
 */
public enum Behavior {
	Push,
	Modal
}
