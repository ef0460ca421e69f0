package tv.vlive.ui.moment;

/**
 * One tutorial page; index picks the page content.
 */
public class MomentTutorial {

    public int index;

    public MomentTutorial(int index) {
        this.index = index;
    }
}
