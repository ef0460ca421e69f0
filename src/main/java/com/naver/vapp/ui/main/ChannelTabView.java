package com.naver.vapp.ui.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

/**
 * TabView whose tabs can be selected by type and coloured with a ColorStateList.
 */
public class ChannelTabView extends TabView {

    public ChannelTabView(Context context) {
        super(context);
    }

    public ChannelTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabColor(ColorStateList colors) {
        for (View view : mTabItem) {
            ((TextView) view).setTextColor(colors);
        }
    }

    /**
     * A type that is not one of the tabs throws, as setSelectedTab(int) does for a bad position.
     */
    public void setSelectedTab(TabType tabType) {
        setSelectedTab(Arrays.asList(mTabTypes).indexOf(tabType));
    }

    /**
     * -1 when the type is not one of the tabs.
     */
    public int getIndexByTabType(TabType tabType) {
        return Arrays.asList(mTabTypes).indexOf(tabType);
    }

    /**
     * The type of the activated tab, or null when none is.
     */
    public TabType getCurrentTabType() {
        for (int i = 0; i < mTabItem.size(); i++) {
            if (mTabItem.get(i).isActivated()) {
                return mTabTypes[i];
            }
        }
        return null;
    }
}
