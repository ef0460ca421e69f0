package com.naver.vapp.ui.main.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.PagerAndTabConnector;
import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;

/**
 * Abstract tab strip: subclasses build one tab view per entry of mTabTypes in init, keeping
 * mTabItem in the same order so a list index is a tab position.
 */
public abstract class BaseTabView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "BaseTabView";
    public enum TabType {
        MYCHANNELS              (R.string.mychannel),
        WATCHED                 (R.string.my_watched),
        VLIVE_PLUS              (R.string.premium),
        STICKER                 (R.string.stickers_eng),
        FANSHIP                 (R.string.ch_plus),
        LIGHT_STICK             (R.string.lightstick),
        CHARGE_HISTORY          (R.string.mycoin_tab_earned),
        CONSUME_HISTORY         (R.string.mycoin_tab_spent),
        VIDEO                   (R.string.videos),
        UPCOMING                (R.string.channel_tab_upcoming),
        INSTAGRAM               (R.string.channel_tab_instagram);

        private int resId;

        TabType(int resId) {
            this.resId = resId;
        }

        /**
         * Returns null rather than throwing for null, blank or unknown names; "channel_plus" in
         * any case maps to FANSHIP first.
         */
        public static TabType safeParse(String value) {
            try {
                return TabType.valueOf(convertQuaryParameter(value));
            } catch (Exception e) {
                return null;
            }
        }

        public String getName() {
            return VApplication.getContext().getString(resId);
        }

        /**
         * Only "channel_plus" is rewritten; every other value passes through unchanged, so valueOf
         * still needs the exact constant name.
         */
        public static String convertQuaryParameter(String value) {
            if (!TextUtils.isEmpty(value) && "channel_plus".equalsIgnoreCase(value)) {
                return FANSHIP.name();
            }
            return value;
        }
    }

    protected BaseActivity mActivity;
    protected TabType[] mTabTypes;
    protected ArrayList<View> mTabItem;

    private int mCurrentTabPosition;
    protected LinearLayout mTabHolder;
    private View mBGColorView;
    private OnTabChangedListener mListener;

    public BaseTabView(Context context) {
        super(context);
        initView(context);
    }

    public BaseTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Throws if init has not set mTabTypes; an out-of-range position returns null instead. Assumes
     * mTabItem holds at least getTabCount() entries.
     */
    private View getViewByType(int position) {
        if (mTabTypes == null) {
            throw new IllegalStateException("init does not called");
        }
        if (position >= 0 && getTabCount() > position) {
            return mTabItem.get(position);
        }

        return null;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_main_tab, this);
        mTabHolder = (LinearLayout) view.findViewById(R.id.tab_holder);
        mBGColorView = view.findViewById(R.id.bgcolor_view);
    }

    /**
     * Throws NullPointerException before init has set mTabTypes.
     */
    public int getTabCount() {
        return mTabTypes.length;
    }

    @Override
    public void onClick(View v) {
        // An already activated tab is the current one, so clicking it again neither reselects nor
        // notifies the listener.
        if (v.isActivated()) {
            return;
        }

        // A view not in mTabItem gives -1, which makes setSelectedTab throw.
        int position = mTabItem.indexOf(v);
        setSelectedTab(position);
    }

    /**
     * Moves the highlight view between tab pos and pos + 1 in proportion to positionOffset, e.g.
     * left 0/width 100 to left 100/width 120 at 0.5 gives left 50, width 110.
     */
    public void onPageScrolled(int pos,float positionOffset) {
        if (mBGColorView != null && mBGColorView.getVisibility() == VISIBLE) {
            if (mTabItem != null && pos < mTabItem.size()) {
                int leftMargin = mTabItem.get(pos).getLeft();
                int width = mTabItem.get(pos).getWidth();

                int nextPos = pos + 1;
                if (nextPos < mTabItem.size() && positionOffset > 0) {
                    int nextLeftMargin = mTabItem.get(nextPos).getLeft();
                    int nextWidth = mTabItem.get(nextPos).getWidth();
                    leftMargin = (int)(leftMargin + ((nextLeftMargin - leftMargin) * positionOffset));
                    width = (int)(width + ((nextWidth - width) * positionOffset));
                }

                // Tabs not yet laid out report zero width; skipping keeps the highlight from
                // collapsing.
                if (width <= 0) {
                    return;
                }

                // Only an exact touch of the right edge is shrunk; the highlight then ends one
                // pixel short of the view width.
                if (getWidth() > 0 && ((leftMargin + width) == getWidth())) {
                    width = getWidth() - leftMargin - 1; // 오른쪽 끝에 닿으면 1px 줄여준다.
                }

                // The cast requires mBGColorView to sit inside a FrameLayout in view_main_tab.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBGColorView.getLayoutParams();
                params.width = width;
                params.leftMargin = leftMargin;
                mBGColorView.setLayoutParams(params);
            }
        }
    }

    public abstract void init(BaseActivity activity, TabType[] type);


    public interface OnTabChangedListener {
        void onTabChanged(int position);
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        // Replacing a PagerAndTabConnector only logs a warning; the new listener still takes its
        // place.
        if (mListener != null && mListener instanceof PagerAndTabConnector) {
            LogManager.warning(TAG, "BaseTabView is already connected to PagerAndTabConnector");
        }

        mListener = listener;
    }

    /**
     * Throws for a position outside the tabs. The early return needs both the same position and an
     * active view, so the first call for position 0 still activates it and notifies.
     */
    public void setSelectedTab(int position) {
        View v = getViewByType(position);
        if (v == null) {
            throw new IllegalStateException("position is wrong");
        }
        if (mCurrentTabPosition == position && v.isActivated()) {
            return;
        }

        mCurrentTabPosition = position;

        for (View it : mTabItem) {
            if (it == v) {
                it.setActivated(true);
            } else {
                it.setActivated(false);
            }
        }

        // The listener fires after activation state is updated, so it sees the new tab as
        // activated.
        if (mListener != null) {
            mListener.onTabChanged(position);
        }

        LogManager.debug(TAG, "setSelectedTab tab:" + position);
    }
}
