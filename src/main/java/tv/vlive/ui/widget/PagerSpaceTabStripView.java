package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.utils.DimenCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab strip where tabs are separated by weighted Space views and an underline is drawn
 * beneath the selected tab. The underline follows the pager's scroll offset.
 */
public class PagerSpaceTabStripView extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener{

    private static final int selectedColor = Color.parseColor("#434354");
    private static final int unselectedColor = Color.parseColor("#66464659");

    private ViewPager viewPager;
    private List<TextView> tabViews;
    private List<Space> spacers;
    private Paint paint;

    private int position = 0;
    private float positionOffset = 0.0f;

    public PagerSpaceTabStripView(Context context) {
        super(context);

        init();
    }

    public PagerSpaceTabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PagerSpaceTabStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        tabViews = new ArrayList<>();
        spacers = new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(selectedColor);

        // LinearLayout skips onDraw by default. Without this line the underline would never be
        // painted.
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        if (isInEditMode()) {
            paint.setStrokeWidth(4.0f);

            // Sample tabs so the layout editor has something to render, since no ViewPager exists
            // there.
            populateTabs("VLIVE+", "STICKER", "CHANNEL+");

        } else {
            paint.setStrokeWidth(DimenCalculator.dpToPxCached(2));
        }
    }

    /**
     * Tab labels are read once, here. Pages added to the adapter later get no tab until this is
     * called again.
     */
    public void setViewPager(ViewPager viewPager) {

        PagerAdapter adapter = viewPager.getAdapter();
        viewPager.addOnPageChangeListener(this);

        String[] labels = new String[adapter.getCount()];
        for (int i=0; i<adapter.getCount(); i++) {
            // getPageTitle must be non-null for every page, or toString throws.
            labels[i] = adapter.getPageTitle(i).toString();
        }
        populateTabs(labels);

        this.viewPager = viewPager;
    }

    /**
     * Layout order is outer spacer, then tab, spacer, tab, and so on, ending with an outer spacer.
     * Spacer i therefore sits left of tab i and spacer i+1 sits right of it. onDraw depends on
     * this indexing.
     */
    private void populateTabs(String... labels) {

        removeAllViews();

        tabViews.clear();
        spacers.clear();

        // The outer spacers weigh 1.1 against 1.0 for inner ones, so the edge margins come out
        // slightly wider than the gaps between tabs.
        Space space = createSpacer(1.1f);
        addView(space);
        spacers.add(space);

        for (int i=0; i < labels.length; i++) {
            TextView tabView = createTab(labels[i]);
            tabViews.add(tabView);
            addView(tabView);

            if (i < labels.length - 1) {
                space = createSpacer(1.0f);
                addView(space);
                spacers.add(space);
            }
        }

        space = createSpacer(1.1f);
        addView(space);
        spacers.add(space);

        setSelectedPosition(0);
    }

    @Override
    public void onClick(View v) {
        int index = tabViews.indexOf(v);
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (tabViews.size() == 0) return;

        // Spacers are indexed by page position. That is valid because there is always one more
        // spacer than there are tabs.
        Space leftSpacer = spacers.get(position);
        Space rightSpacer = spacers.get(position + 1);

        // For inner tabs the underline starts at the middle of the neighbouring spacer. For the
        // first tab it starts at the outer spacer's left edge instead, so it reaches the strip's
        // edge.
        float lineLeft = position == 0 ? leftSpacer.getLeft() : leftSpacer.getLeft() + leftSpacer.getMeasuredWidth() / 2;
        float lineRight = position == tabViews.size() -1 ? rightSpacer.getRight() : rightSpacer.getRight() - rightSpacer.getMeasuredWidth() / 2;
        // The 4f stroke width is centred on y, so this places the line almost flush with the
        // bottom edge.
        float top = getMeasuredHeight() - paint.getStrokeWidth() + 1;

        // A positive offset means the pager is between page "position" and page "position+1". On
        // the last page the offset stays 0, so position+2 is not read there.
        if (positionOffset > 0.0f) {
            Space nextLeft = spacers.get(position + 2);
            float nextRight = position + 2 == spacers.size() -1 ? nextLeft.getRight() : nextLeft.getRight() - nextLeft.getMeasuredWidth() / 2;
            // Both ends slide toward the next tab's span. For example, an offset of 0.5 puts the
            // left end halfway between the current left and right ends.
            lineLeft = lineLeft * (1.0f - positionOffset) + lineRight * positionOffset;
            lineRight = lineRight * (1.0f - positionOffset) + nextRight * positionOffset;
        }

        canvas.drawLine(lineLeft, top, lineRight, top, paint);
    }

    private TextView createTab(String label) {

        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        );

        textView.setTextColor(unselectedColor);

        textView.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD), Typeface.BOLD);
        textView.setText(label);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setOnClickListener(this);

        if (isInEditMode()) {
            textView.setPadding(6, 0, 6, 0);

        } else {
            textView.setPadding(DimenCalculator.dpToPxCached(3), 0, DimenCalculator.dpToPxCached(3), 0);
        }

        return textView;
    }

    /**
     * Height 1 keeps the spacer out of the row's height. Its width comes from the weight.
     */
    private Space createSpacer(float weight) {

        Space space = new Space(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            1
        );
        lp.weight = weight;
        space.setLayoutParams(lp);

        return space;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {    }

    /**
     * Every tab is recoloured. An index outside the list leaves all tabs unselected.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 && position >= tabViews.size()) return;

        for (int i=0;i< tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == position ? selectedColor : unselectedColor);
        }
    }

}
