package tv.vlive.ui.agreement;

import com.naver.support.zenrorex.UkeViewModel;

/**
 * Exposes the row's checked state to the bound layout.
 */
public class AgreeAllViewModel extends UkeViewModel<AgreeAll>{

    public boolean isChecked() {
        return model().checked;
    }
}
