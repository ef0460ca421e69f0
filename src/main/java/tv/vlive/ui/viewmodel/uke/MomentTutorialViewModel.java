package tv.vlive.ui.viewmodel.uke;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;


/**
 * Tutorial page view model; the model index selects which of three pages to show.
 */
public class MomentTutorialViewModel extends com.naver.vapp.ui.moment.viewmodel.MomentTutorialViewModel {

    public Drawable getIcon() {
        switch (model().pageNo) {
            case 0:
                return ContextCompat.getDrawable(context(), R.drawable.tuto_img_01);
            case 1:
                return ContextCompat.getDrawable(context(), R.drawable.tuto_img_02);
            case 2:
                return ContextCompat.getDrawable(context(), R.drawable.tuto_img_03);
            // An out-of-range index falls back to the first image, while getTitle and getText
            // return "" for it.
            default:
                return ContextCompat.getDrawable(context(), R.drawable.tuto_img_01);
        }
    }

    public String getTitle() {
        String title = "";

        switch (model().pageNo) {
            case 0:
                title = context().getString(R.string.play_tutorial_moment_tilte_01);
                break;
            case 1:
                title = context().getString(R.string.play_tutorial_moment_tilte_02);
                break;
            case 2:
                title = context().getString(R.string.play_tutorial_moment_tilte_03);
                break;
        }

        return title;
    }

    public String getDescription() {
        // The variable name is reused from getTitle, but this holds the page body text.
        String title = "";

        switch (model().pageNo) {
            case 0:
                title = context().getString(R.string.play_tutorial_moment_txt_01);
                break;
            case 1:
                title = context().getString(R.string.play_tutorial_moment_txt_02);
                break;
            case 2:
                title = context().getString(R.string.play_tutorial_moment_txt_03);
                break;
        }

        return title;
    }
}
