package com.naver.vapp.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.shared.util.DimenCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 와 연동하여, Tab 을 위로 배치함.
 *
 */
public class PagerTabStripView extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private int currentPosition = 0;
    private float positionOffset = 0;

    private int selectedColor = DEFAULT_SELECTED_COLOR;
    private int selectedLineColor = DEFAULT_LINE_COLOR;
    private int normalColor = DEFAULT_NORMAL_COLOR;

    private static final int DEFAULT_SELECTED_COLOR = Color.parseColor("#8d54e6");
    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#8d54e6");
    private static final int DEFAULT_NORMAL_COLOR = Color.parseColor("#000000");
    private static final int DEFAULT_DIVIDER_COLOR = Color.parseColor("#12000000");

    private Typeface normalTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    private Typeface selectedTypeface = Typeface.create("sans-serif", Typeface.BOLD);

    private Paint linePaint;

    private HorizontalScrollView scrollView;
    private LinearLayout tabContainer;
    private List<TextView> tabViews;
    private View divider;

    private OnDispatchTouchEventListener touchListener;

    private Runnable pendingLayoutAction;

    private int dividerColor = DEFAULT_DIVIDER_COLOR;
    private ViewPager viewPager;

    public interface OnDispatchTouchEventListener {
        public boolean handleTouchEvent(MotionEvent event);
    }

    public PagerTabStripView(Context context) {
        super(context);
        initViews();
    }

    public PagerTabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PagerTabStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * PagerTabStripView 의 구조는 총 4개의 계층으로 되어 있습니다.<br>
     *
     * 1. scrollView 2. tabContainer 3. tab(TextView) x N (탭 갯수만큼) 4. linePaint(커서
     * 그리기)만 있음.
     */
    private void initViews() {
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tabContainer = new LinearLayout(getContext());
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        tabViews = new ArrayList<TextView>();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(selectedLineColor);
        setWillNotDraw(false);

        // click event consume
        this.setClickable(true);

        if (isInEditMode()) {
            linePaint.setStrokeWidth(DimenCalculator.dpToPxCached(2));
            setTitles(true, "VLIVE+", "STICKER", "CHANNEL+");
        } else {
            linePaint.setStrokeWidth(DimenCalculator.dpToPxCached(2));
        }

        FrameLayout.LayoutParams dividerParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                DimenCalculator.dpToPxCached(1)
        );
        dividerParams.gravity = Gravity.BOTTOM;
        divider = new View(getContext());
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(dividerColor);
    }

    /**
     * Runs once, posted after the first layout following setTitles. When the tabs are narrower
     * than this view, they are re-parented directly here so their weights spread them across the
     * full width.
     */
    private void updateTabLayout() {
        if (tabContainer.getMeasuredWidth() < getMeasuredWidth()) {
            // measured 가 view width 보다 작으면 고정형임.
            // scrollview 떼야 함.
            scrollView.removeAllViews();
            removeAllViews();
            addView(tabContainer);
            // The divider is added after the tabs so it draws on top at the bottom edge.
            addView(divider);
        }
        // Showing the container here also lets onDraw start drawing the cursor line.
        tabContainer.setVisibility(VISIBLE);
        requestLayout();
    }

    /**
     * Rebuilds every tab and resets the selection to the first one. The container stays invisible
     * until updateTabLayout has decided between scrolling and fixed layout.
     */
    private void setTitles(boolean textAllCpas, String... titles) {
        removeAllViews();
        tabContainer.setVisibility(INVISIBLE);
        addView(scrollView);
        scrollView.removeAllViews();
        scrollView.addView(tabContainer);
        tabContainer.removeAllViews();
        tabViews.clear();
        // The weight sum equals the tab count and each tab has weight 1, so in fixed layout each
        // tab gets an equal share.
        tabContainer.setWeightSum(titles.length);

        for (String title : titles) {
            final TextView newTab;
            if (textAllCpas) {
                newTab = createTab(title.toUpperCase());
            } else {
                newTab = createTab(title);
            }
            tabViews.add(newTab);
            tabContainer.addView(newTab);
        }
        setSelectedPosition(0);
        currentPosition = 0;
        positionOffset = 0;
        // This is picked up by the next onLayout, once real measured widths exist to compare.
        pendingLayoutAction = new Runnable() {
            @Override
            public void run() {
                updateTabLayout();
            }
        };
        addView(divider);
    }

    private TextView createTab(String title) {
        int padding = DimenCalculator.dpToPxCached(13);
        TextView tab = new TextView(this.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
        tab.setLayoutParams(params);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tab.setTextColor(this.normalColor);
        tab.setPadding(padding, padding, padding, padding);
        tab.setTypeface(normalTypeface);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(this);
        return tab;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            if (touchListener.handleTouchEvent(event)) {
                return true;
            } else {
                return super.dispatchTouchEvent(event);
            }
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    public void setColors(int selectedColor, int selectedLineColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.selectedLineColor = selectedLineColor;
        this.normalColor = normalColor;
    }

    public void bindViewPager(ViewPager pager, boolean textAllCpas) {
        PagerAdapter adapter = pager.getAdapter();
        pager.addOnPageChangeListener(this);
        // The pager must already have an adapter, and every page title must be non-null, because
        // toString is called on each one.
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < adapter.getCount(); ++i) {
            CharSequence cs = adapter.getPageTitle(i);
            titles[i] = cs.toString();
        }
        setTitles(textAllCpas, titles);

        // Clicks are routed to this pager, so tabs are only usable after binding.
        viewPager = pager;
    }

    @Override
    public void onClick(View v) {
        int index = tabViews.indexOf(v);
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (tabViews.size() == 0) {
            // Nothing to draw with no tabs, and get(currentPosition) would throw.
            return;
        }
        if (this.tabContainer.getVisibility() != View.VISIBLE) {
            // not yet initialized
            return;
        }
        TextView view = tabViews.get(currentPosition);
        // Tab edges are in the scroll content's coordinates; subtracting the scroll offset maps
        // them onto this view.
        float lineLeft = -scrollView.getScrollX() + view.getLeft();
        float lineRight = -scrollView.getScrollX() + view.getRight();
        // Places the line one stroke width up from the bottom, then 1dp lower. With a 2dp stroke,
        // its centre sits 1dp above the bottom edge.
        float lineY = this.getMeasuredHeight() - linePaint.getStrokeWidth() + DimenCalculator.dpToPxCached(1);
        // While dragging toward the next page, both ends slide toward that tab. For example, with
        // offset 0.5, current tab 0..100 and next tab right edge 220, the line spans 50..160.
        if (positionOffset > 0 && currentPosition < tabViews.size() - 1) {
            view = tabViews.get(currentPosition + 1);
            lineLeft = positionOffset * lineRight + (1 - positionOffset) * lineLeft;
            lineRight = (1 - positionOffset) * lineRight + positionOffset * (view.getRight() - scrollView.getScrollX());
        }
        // Colors can change after init through setColors, so the paint is synced before each draw.
        if (linePaint.getColor() != selectedLineColor) {
            linePaint.setColor(selectedLineColor);
        }
        canvas.drawLine(lineLeft, lineY, lineRight, lineY, linePaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Posting defers the action until after this layout pass finishes. Clearing the field
        // keeps it to a single run per setTitles.
        if (pendingLayoutAction != null) {
            post(pendingLayoutAction);
            pendingLayoutAction = null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Stores the position and fraction for onDraw to interpolate the cursor.
        currentPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        setSelectedPosition(position);
    }

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        touchListener = listener;
    }

    /**
     * Highlights one tab and scrolls just enough to bring it into view. A position outside the tab
     * range leaves every tab normal and skips the scroll.
     */
    public void setSelectedPosition(int position) {
        TextView selected = null;
        int i = 0;
        for (TextView panelTitle : tabViews) {
            panelTitle.setTextColor(i == position ? selectedColor : normalColor);
            if (i == position) {
                panelTitle.setTypeface(selectedTypeface);
                selected = panelTitle;
            } else {
                panelTitle.setTypeface(normalTypeface);
            }
            ++i;
        }

        if (selected != null) {
            int tabLeft = selected.getLeft();
            // If the tab's right edge is past the visible width, scroll so it lines up with the
            // right edge. If it is left of the current scroll, align its left edge instead.
            if (selected.getRight() > getMeasuredWidth()) {
                scrollView.smoothScrollTo(selected.getRight() - getMeasuredWidth(), 0);
            } else if (tabLeft < scrollView.getScrollX()) {
                scrollView.smoothScrollTo(tabLeft, 0);
            }
        }
    }

    /**
     * Same as bindViewPager, with titles always upper-cased.
     */
    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        pager.addOnPageChangeListener(this);
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < adapter.getCount(); ++i) {
            CharSequence cs = adapter.getPageTitle(i);
            titles[i] = cs.toString();
        }
        setTitles(true, titles);

        viewPager = pager;
    }

}
