package tv.vlive.ui.presenter;

/**
 * This class has no members.
 */
public class VliveplusPurchasesDetailAllPresenter {
}
