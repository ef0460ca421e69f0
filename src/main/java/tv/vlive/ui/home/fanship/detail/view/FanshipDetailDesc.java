package tv.vlive.ui.home.fanship.detail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.utils.DimenCalculator;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Collapsible section built from one Fanship.Desc: a title, a fold icon and one dotted text row
 * per item. While folded, at most MAX_LINES text lines show across all rows.
 */
public class FanshipDetailDesc extends FrameLayout {
    private static final int MAX_LINES = 3;

    private Fanship.Desc desc;
    /**
     * Starts true, and true is the state where updateLines trims rows to MAX_LINES, so the section
     * first shows truncated.
     */
    private boolean expanded = true;

    private CompositeDisposable disposables;

    private LinearLayout rootView;
    private TextView titleView;
    private ImageView foldImageView;
    private LinearLayout listLayout;

    public FanshipDetailDesc(@NonNull Context context, @NonNull Fanship.Desc desc) {
        super(context);
        this.desc = desc;
        disposables = new CompositeDisposable();
        initViews();

        // Line counts are only known after layout, so trimming waits for the first pass instead of
        // running here.
        applyLinesOnLayout();
    }

    private void updateLines() {
        foldImageView.setImageResource(expanded ? R.drawable.open_gray : R.drawable.fold_gray);

        if (listLayout.getChildCount() == 0) {
            return;
        }

        int totalLineCount = 0;
        for (int i = 0; i < listLayout.getChildCount(); i++) {
            FanshipDetailDotText child = (FanshipDetailDotText) listLayout.getChildAt(i);

            // With the fold icon hidden nobody can toggle, so every row stays fully visible
            // whatever the expanded flag says.
            if (!expanded || foldImageView.getVisibility() != VISIBLE) {
                //show all items
                child.setVisibility(VISIBLE);
                child.getTextView().setMaxLines(Integer.MAX_VALUE);
                continue;
            }

            //show only MAX_LINES lines
            if (totalLineCount >= MAX_LINES) {
                // Rows past the budget are hidden rather than truncated to zero lines.
                child.setVisibility(GONE);
            } else {
                //calculate accumulating lines
                TextView textView = child.getTextView();
                //set maximum lines acceptable for this text view
                textView.setMaxLines(MAX_LINES - totalLineCount);

                // getLineCount reflects the last layout, so a row just given a smaller max may
                // still report its old count until relaid out.
                totalLineCount += textView.getLineCount();

                child.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Hiding the icon also disables toggling in setExpanded, so lines are recomputed to show all
     * rows.
     */
    public void setFoldVisibility(boolean visible){
        foldImageView.setVisibility(visible ? VISIBLE : GONE);
        updateLines();
    }

    public void setTopMargin(int marginDp){
        //raw size
        int dp = marginDp;
        //convert to pixels
        int px = DimenCalculator.dpToPxCached(dp);
        // Changes the existing params object in place without requesting layout, so it takes
        // effect on the next layout pass.
        FrameLayout.LayoutParams params = (LayoutParams) rootView.getLayoutParams();
        params.topMargin = px;
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_fanship_detail_desc, this, true);
        rootView = (LinearLayout) findViewById(R.id.root_view);
        titleView = (TextView) findViewById(R.id.title_text_view);
        foldImageView = (ImageView) findViewById(R.id.fold_image_view);
        listLayout = (LinearLayout) findViewById(R.id.list_layout);

        titleView.setText(desc.name);

        for (Fanship.Desc.Item item : desc.descList){
            // The fixed 6 dp is the left margin of each row.
            listLayout.addView(new FanshipDetailDotText(getContext(), item.desc, item.bold, 6));
        }

        // Tapping the icon or anywhere on the section toggles state; both subscriptions are held
        // so they can be disposed together.
        disposables.addAll(
            RxView.clicks(foldImageView).subscribe(o -> setExpanded(!expanded, true)),
            RxView.clicks(rootView).subscribe(o -> setExpanded(!expanded, true))
        );
    }

    private void applyLinesOnLayout() {
        // With no rows there is no text view to wait for, so only the icon is updated right away.
        if (listLayout.getChildCount() == 0) {
            updateLines();
        } else {
            //wait for layout of text views to apply new line count
            ((FanshipDetailDotText)listLayout.getChildAt(0)).getTextView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on first call so the trimming runs once, not on every later layout.
                    listLayout.getChildAt(0).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    updateLines();
                }
            });
        }
    }

    public void setExpanded(Boolean expanded, Boolean anim) {
        // Ignored while the icon is hidden or when the state is unchanged; anim is not used.
        if (foldImageView.getVisibility() == VISIBLE && this.expanded != expanded) {
            this.expanded = expanded;

            updateLines();
        }
    }
}
