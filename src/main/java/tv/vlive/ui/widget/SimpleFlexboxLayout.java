package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

/**
 * Wraps children into rows of fixed height, capped at maxRows, and appends a "plus" view after the
 * last child that fits when the cap is hit. Child 0 is skipped in measure and layout, which
 * assumes it is the view added by setPlusLayout.
 */
public class SimpleFlexboxLayout extends ViewGroup {

    public static final String TAG = SimpleFlexboxLayout.class.getSimpleName();

    private Context context;

    /**
     * Maps child index to its row; entries from earlier passes are overwritten, never cleared.
     */
    private SparseIntArray childRows = new SparseIntArray();
    private int screenWidth;
    private int minShrinkWidth = 100;
    private int maxRows;

    private int itemHeight = 100;

    private int rowCount;
    private int previousWidth;
    private int shrunkWidth;
    private int plusLayoutMode;
    private int plusIndex;

    private int paddingLeft = 10;
    private int paddingRight = 10;
    private int itemSpacing = 30;

    private boolean plusEnabled = true;
    private View plusView;

    private final int MODE_START = 0;
    private final int MODE_SHRINK = 1;
    private final int MODE_END = 2;

    public SimpleFlexboxLayout(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {

        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display emulatedDisplay = manager.getDefaultDisplay();
        Point size = new Point();
        emulatedDisplay.getSize(size);
        screenWidth = size.x;

        setBackgroundColor(Color.YELLOW);
        maxRows = 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int actualLeft = paddingLeft;
        t = 0;
        int currentWidth = 0;
        View child;
        int previousRow = 0;

        // Starts at 1 because index 0 is the plus view, positioned separately below.
        for (int i = 1; i < this.getChildCount(); i++) {
            child = this.getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();

            int currentRow = childRows.get(i);
            // Rows are stacked using each child's own height, so this is correct only while every
            // child has the same height.
            int aboveHeight = childHeight * currentRow;

            if (previousRow != currentRow) {
                currentWidth = 0;
                previousRow = currentRow;
            }

            // Reaching plusIndex ends layout: the plus view is placed and all later children keep
            // their previous bounds.
            if (plusEnabled && plusIndex == i) {
                switch (this.plusLayoutMode) {
                    case MODE_END:
                        // In END mode the child at plusIndex is not laid out, and the plus view
                        // takes its slot.
                        plusView.layout(actualLeft + currentWidth, t + aboveHeight, actualLeft + currentWidth + plusView.getMeasuredWidth(), t + childHeight + aboveHeight);
                        break;
                    case MODE_START:
                        child.layout(actualLeft + currentWidth, t + aboveHeight, actualLeft + currentWidth + childWidth, t + childHeight + aboveHeight);
                        currentWidth += childWidth + itemSpacing;
                        plusView.layout(actualLeft + currentWidth, t + aboveHeight, actualLeft + currentWidth + plusView.getMeasuredWidth(), t + childHeight + aboveHeight);
                        break;
                    case MODE_SHRINK:
                        // In SHRINK mode the child was re-measured to shrunkWidth in onMeasure, so
                        // the stored width is used instead of childWidth.
                        child.layout(actualLeft + currentWidth, t + aboveHeight, actualLeft + currentWidth + shrunkWidth, t + childHeight + aboveHeight);
                        currentWidth += shrunkWidth + itemSpacing;
                        plusView.layout(actualLeft + currentWidth, t + aboveHeight, actualLeft + currentWidth + plusView.getMeasuredWidth(), t + childHeight + aboveHeight);
                        break;
                }
                break;
            } else {
                child.layout(actualLeft + currentWidth, t + aboveHeight, actualLeft + currentWidth + childWidth, t + childHeight + aboveHeight);
                currentWidth += childWidth + itemSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = this.getChildCount();
        int currentRow = 0;
        int currentWidth = 0;
        int childWidth = 0;
        // Width comes from the whole screen, not from widthMeasureSpec, so the view assumes it
        // spans the full display width.
        int actualWidth = screenWidth - (paddingLeft + paddingRight);

        // plusView must exist before the first measure; setPlusLayout has to be called first or
        // this throws.
        plusView.measure(
                MeasureSpec.makeMeasureSpec(150, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY)
        );

        for (int i = 1; i < childCount; i++) {
            // Each child may use at most 75% of the row width, e.g. 750px of a 1000px content
            // width.
            this.getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec((int) (actualWidth * .75), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
            );
            childWidth = this.getChildAt(i).getMeasuredWidth();
            if (currentWidth + childWidth < actualWidth) {
                currentWidth += childWidth + this.itemSpacing;
                childRows.put(i, currentRow);
            } else {
                // Overflowing the last allowed row puts the plus view after the previous child, i
                // = 1 being the last one that fit.
                if (plusEnabled && currentRow + 1 == this.maxRows) {
                    plusIndex = i - 1;
                    if (actualWidth - currentWidth > plusView.getMeasuredWidth()) {
                        plusLayoutMode = MODE_START;
                    } else {
                        // Space left for the previous child if it shares the row with the plus
                        // view: with width 1000, a row used to 900 with a previous child of 300
                        // and a plus of 150 gives 1000 - (900 - 300 + 150) = 250.
                        int adjustedWidth = actualWidth - (currentWidth - previousWidth + plusView.getMeasuredWidth());
                        if (adjustedWidth > minShrinkWidth) {
                            plusLayoutMode = MODE_SHRINK;
                            shrunkWidth = adjustedWidth;

                            getChildAt(plusIndex).measure(
                                    MeasureSpec.makeMeasureSpec(adjustedWidth, MeasureSpec.EXACTLY),
                                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
                            );
                        } else {
                            plusLayoutMode = MODE_END;
                        }
                    }
                }
                currentWidth = childWidth + itemSpacing;
                childRows.put(i, ++currentRow);
            }
            // Every child past the cap still advances rows, so rowCount can exceed maxRows.
            rowCount = currentRow;
            previousWidth = childWidth;
        }
        // With plus enabled the height is capped at maxRows rows once rowCount reaches maxRows;
        // otherwise it is one row per counted row.
        setMeasuredDimension(actualWidth, (plusEnabled) ? (rowCount >= maxRows) ? itemHeight * maxRows : itemHeight * (rowCount + 1) : itemHeight * (rowCount + 1));
    }

    public void setPlusLayout(@LayoutRes int plusLayoutResource) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        plusView = inflater.inflate(plusLayoutResource, this, false);
        addView(plusView);
    }

    public void setPlusOnClickListener(OnClickListener listener) {
        plusView.setOnClickListener(listener);
    }

    /**
     * Also clears plusEnabled, so layout places every child and the height is no longer capped.
     */
    public void hidePlus() {
        this.plusEnabled = false;
        this.plusView.setVisibility(View.GONE);
        requestLayout();
    }

    public SimpleFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SimpleFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }
}
