package tv.vlive.ui.tutorial;

/**
 * The "viewModel" variable of the view_tutorial_* layouts (live, hottest, follow, fanship,
 * premium). The layouts bind none of its members.
 */
public class TutorialViewModel {
}
