package tv.vlive.ui.home.fanship.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.naver.vapp.R;
import com.naver.vapp.ui.common.ActivityUtils;

/**
 * Notice box listing terms as dotted rows, with a help button that opens the support page.
 */
@Keep
public class FanshipDetailNotice extends LinearLayout {

    /**
     * Looks up the child views once, so it must be created only after the layout is inflated.
     */
    private class ViewHolder {
        LinearLayout noticeListLayout;
        LinearLayout helpButton;

        ViewHolder() {
            noticeListLayout = (LinearLayout)findViewById(R.id.notice_list_layout);
            helpButton = (LinearLayout) findViewById(R.id.help_button);
            // Each tap opens the support page through the view's current context.
            helpButton.setOnClickListener(view -> ActivityUtils.openSupportPage(getContext()));
        }
    }

    private ViewHolder viewHolder;

    public FanshipDetailNotice(Context context) {
        super(context);
        inflate();
    }

    public FanshipDetailNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public FanshipDetailNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_fanship_detail_notice, this, true);
        setOrientation(LinearLayout.VERTICAL);
        // Must follow the inflate call, or the lookups in ViewHolder find no views.
        viewHolder = new ViewHolder();
    }

    /**
     * Clears the list first so repeated calls, or switching from ongoing, never stack rows twice.
     */
    public void official() {
        viewHolder.noticeListLayout.removeAllViews();
        // Every row uses a 5 dp left margin and the non-attention style; order here is the order
        // shown.
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note1, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note2, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.concurrent_user_fanship_store_vod, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.concurrent_user_fanship_store_live, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note3, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note4, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note5, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note6, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note7, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note8, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note9, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note10, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note11, 5));
    }

    /**
     * Also clears first; it reuses fanclub note2 and the two concurrent-user strings, so editing
     * those strings changes both lists.
     */
    public void ongoing() {
        viewHolder.noticeListLayout.removeAllViews();
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note1, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note2, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_fanclub_note2, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.concurrent_user_fanship_store_vod, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.concurrent_user_fanship_store_live, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note3, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note4, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note5, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note6, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note7, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note8, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note9, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note10, 5));
        viewHolder.noticeListLayout.addView(new FanshipDetailDotText(getContext(), R.string.store_fanship_premium_note11, 5));
    }
}
