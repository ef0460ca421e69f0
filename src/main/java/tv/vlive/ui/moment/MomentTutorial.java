package tv.vlive.ui.moment;

/**
 * One tutorial page; index picks the page content.
 */
public class MomentTutorial extends com.naver.vapp.ui.moment.MomentTutorial {

    public int index;

    public MomentTutorial(int index) {
        super(index);
        this.index = index;
    }
}
