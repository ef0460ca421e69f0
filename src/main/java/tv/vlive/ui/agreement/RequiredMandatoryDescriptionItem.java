package tv.vlive.ui.agreement;

import com.naver.vapp.utils.DimenCalculator;

/**
 * Padding for the mandatory-notice row; the values are given in dp and stored in pixels.
 */
public class RequiredMandatoryDescriptionItem {
    public int paddingTop;
    public int paddingBottom;
    public int paddingStart;
    public int paddingEnd;

    public RequiredMandatoryDescriptionItem() {
        this(0, 0, 0, 0);
    }

    public RequiredMandatoryDescriptionItem(int paddingTop, int paddingBottom, int paddingStart, int paddingEnd) {
        this.paddingTop = DimenCalculator.dpToPxCached(paddingTop);
        this.paddingBottom = DimenCalculator.dpToPxCached(paddingBottom);
        this.paddingStart = DimenCalculator.dpToPxCached(paddingStart);
        this.paddingEnd = DimenCalculator.dpToPxCached(paddingEnd);
    }
}
