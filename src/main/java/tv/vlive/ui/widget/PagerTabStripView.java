package tv.vlive.ui.widget;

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

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.utils.DimenCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip that scrolls horizontally when the tabs overflow. When the tabs fit, it drops the
 * HorizontalScrollView so the weighted tabs stretch across the full width.
 */
public class PagerTabStripView extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener{

    private static final int selectedTextColor = Color.parseColor("#434354");
    private static final int lineColor = Color.parseColor("#464659");
    private static final int unselectedTextColor = Color.parseColor("#66464659");

    private ViewPager viewPager;
    private List<TextView> tabViews;
    private Paint paint;
    private HorizontalScrollView scrollView;
    private LinearLayout tabContainer;
    /**
     * Set by populateTabs and run once after the next layout, once the real widths are known.
     */
    private Runnable pendingLayoutAction;

    private int currentPosition = 0;
    private float positionOffset = 0.0f;

    private OnDispatchTouchEventListener touchListener;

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

    private void initViews() {

        scrollView = new HorizontalScrollView(getContext());
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        tabContainer = new LinearLayout(getContext());
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);

        tabViews = new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);

        setWillNotDraw(false);
        setClickable(true);

        // Same stroke width in both branches. Only the editor branch adds sample tabs.
        if (isInEditMode()) {
            paint.setStrokeWidth(DimenCalculator.dpToPxCached(2));

            populateTabs(true, "VLIVE+", "STICKER", "CHANNEL+");
        } else {
            paint.setStrokeWidth(DimenCalculator.dpToPxCached(2));
        }
    }

    public interface OnDispatchTouchEventListener {
        boolean handleTouchEvent(MotionEvent event);
    }

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        this.touchListener = listener;
    }

    /**
     * Equivalent to bindViewPager(viewPager, true), so labels are upper-cased.
     */
    public void setViewPager(ViewPager viewPager) {

        PagerAdapter adapter = viewPager.getAdapter();
        viewPager.addOnPageChangeListener(this);

        String[] labels = new String[adapter.getCount()];
        for (int i=0; i<adapter.getCount(); i++) {
            labels[i] = adapter.getPageTitle(i).toString();
        }
        populateTabs(true, labels);

        this.viewPager = viewPager;
    }

    public void bindViewPager(ViewPager viewPager, boolean uppercase) {

        PagerAdapter adapter = viewPager.getAdapter();
        viewPager.addOnPageChangeListener(this);

        String[] labels = new String[adapter.getCount()];
        for (int i=0; i<adapter.getCount(); i++) {
            labels[i] = adapter.getPageTitle(i).toString();
        }
        populateTabs(uppercase, labels);

        this.viewPager = viewPager;
    }

    private void populateTabs(boolean uppercase, String... labels) {

        removeAllViews();
        // Hidden until the fit check runs, so neither the scrolling nor the stretched layout
        // flashes first. onDraw skips the underline meanwhile.
        tabContainer.setVisibility(INVISIBLE);

        // removeAllViews above may also have detached tabContainer from an earlier unwrap. Both
        // views are reattached here in a known order.
        addView(scrollView);

        scrollView.removeAllViews();
        scrollView.addView(tabContainer);
        tabContainer.removeAllViews();
        tabViews.clear();

        for (String name: labels) {
            TextView tabView = uppercase ? createTab(name.toUpperCase()) : createTab(name);
            tabViews.add(tabView);
            tabContainer.addView(tabView);
        }

        setSelectedPosition(0);
        currentPosition = 0;
        positionOffset = 0.0f;

        // wait layout for check if we can remove scrollview
        pendingLayoutAction = () -> {
            // The container fits without scrolling, so it replaces the scroll view and its
            // weight-1 tabs spread to fill the width.
            if(tabContainer.getMeasuredWidth() < getMeasuredWidth()) {
                scrollView.removeAllViews();
                removeAllViews();
                addView(tabContainer);
            }
            tabContainer.setVisibility(VISIBLE);
            // The view tree changed inside a post, so layout has to run again.
            requestLayout();
        };
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Posted rather than run inline, because changing children during onLayout would disturb
        // the layout pass in progress.
        if(pendingLayoutAction != null) {
            post(pendingLayoutAction);
            pendingLayoutAction = null;
        }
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

        if(tabContainer.getVisibility() != VISIBLE) return;

        TextView textView = tabViews.get(currentPosition);
        // Tab positions are in container coordinates. Subtracting the scroll offset turns them
        // into this view's coordinates. Once the scroll view is removed, its scroll offset is what
        // gets subtracted.
        float lineLeft = - scrollView.getScrollX() + textView.getLeft();
        float lineRight = - scrollView.getScrollX() + textView.getRight();
        float top = getMeasuredHeight() - paint.getStrokeWidth() + DimenCalculator.dpToPxCached(1);

        // On the last tab there is no next tab to slide toward, so the offset is ignored.
        if (positionOffset > 0.0f && currentPosition < tabViews.size() - 1) {
            TextView nextLeft = tabViews.get(currentPosition + 1);
            float nextRight = -scrollView.getScrollX() + nextLeft.getRight();
            lineLeft = lineLeft * (1.0f - positionOffset) + lineRight * positionOffset;
            lineRight = lineRight * (1.0f - positionOffset) + nextRight * positionOffset;
        }

        canvas.drawLine(lineLeft, top, lineRight, top, paint);
    }

    private TextView createTab(String label) {

        // 15dp of padding on every side gives each tab its touch area and sets the gap between
        // labels.
        int p15 = DimensionUtils.dpToPx(getContext(), 15);

        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1)
        );

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setTextColor(unselectedTextColor);
        textView.setPadding(p15, p15, p15, p15);

        textView.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD), Typeface.BOLD);
        textView.setText(label);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setOnClickListener(this);

        return textView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.currentPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {    }

    public void setSelectedPosition(int position) {

        TextView selectedTextView = null;
        for (int i=0;i< tabViews.size(); i++) {
            TextView textView = tabViews.get(i);
            textView.setTextColor(i == position ? selectedTextColor : unselectedTextColor);
            if(i == position) {
                selectedTextView = textView;
            }
        }

        if(selectedTextView != null) {
            // When the tab's right edge is past the view width, the strip scrolls so that edge
            // lines up with the right side. When the tab starts left of the visible area, its left
            // edge is scrolled into view. This uses layout positions, so tabs that have not been
            // laid out yet keep left and right at 0.
            int left = selectedTextView.getLeft();
            if( selectedTextView.getRight() > getMeasuredWidth()) {
                scrollView.smoothScrollTo(selectedTextView.getRight() - getMeasuredWidth(), 0);
            }
            else if (left < scrollView.getScrollX() ) {
                scrollView.smoothScrollTo(left, 0);
            }
        }
    }

    /**
     * A registered listener can consume a touch before the tabs see it. When it returns true, the
     * tabs and this view get nothing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (touchListener != null) {
            if (touchListener.handleTouchEvent(event)) {
                return true;
            }
            return super.dispatchTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }
}
