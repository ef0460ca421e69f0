package com.naver.vapp.ui.uke.model;

import android.graphics.Color;
import android.view.View;

import app.zenrorex.UkeConditions;

import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;

/**
 * 빈 간격 유즈케이스
 */
public class JustSpace {
    private int size;
    private int color;
    private int startMargin;
    private int endMargin;
    private boolean horizontal;

    public JustSpace(int size) {
        this(size, 0);
    }

    public static UkeBindingPresenter createPresenter() {
        return new UkeBindingPresenter(UkeConditions.instanceOf(JustSpace.class), R.layout.just_space);
    }

    public static JustSpace ofDp(int size) {
        return new JustSpace(size);
    }

    public static JustSpace ofDpColor(int size, int color) {
        return new JustSpace(size, color);
    }

    /**
     * 수직 hSpace
     */
    public static JustSpace ofDpColorMargin(int size, int color, int margin) {
        return new JustSpace(size, color, margin);
    }

    /**
     * 수직 hSpace
     */
    public static JustSpace ofDpMargins(int size, int color, int startMargin, int endMargin) {
        // Passes horizontal=false, so both margins are stored as given, without dp conversion.
        return new JustSpace(size, color, startMargin, endMargin, false);
    }

    /**
     * 수직/수평 hSpace
     */
    public static JustSpace ofDpHorizontal(int size, boolean horizontal) {
        return new JustSpace(size, horizontal);
    }

    public JustSpace(int size, int color) {
        this(size, color, false);
    }

    public JustSpace(int size, String color) {
        this(size, Color.parseColor(color), false);
    }

    public JustSpace(int size, int color, int margin) {
        this(size, color, margin, false);
    }

    public JustSpace(int size, String color, int margin) {
        this(size, Color.parseColor(color), margin, false);
    }

    public JustSpace(int size, boolean horizontal) {
        this(size, 0, horizontal);
    }

    public JustSpace(int size, int color, boolean horizontal) {
        this(size, color, 0, horizontal);
    }

    public JustSpace(int size, String color, boolean horizontal) {
        this(size, Color.parseColor(color), 0, horizontal);
    }

    public JustSpace(int size, String color, int margin, boolean horizontal) {
        this(size, Color.parseColor(color), margin, horizontal);
    }

    public JustSpace(int size, int color, int margin, boolean horizontal) {
        this(size, color, margin, margin, horizontal);
    }

    /**
     * Size is always converted from dp to px, but margins are converted only when horizontal is
     * true, so vertical spaces take margins in raw pixels.
     */
    public JustSpace(int size, int color, int startMargin, int endMargin, boolean horizontal) {
        this.size = DimenCalculator.dpToPxCached(size);

        this.color = color;
        // Example: with horizontal false a margin of 16 stays 16 px; with true it becomes 16 dp in
        // px.
        this.startMargin = horizontal ? DimenCalculator.dpToPxCached(startMargin) : startMargin;
        this.endMargin = horizontal ? DimenCalculator.dpToPxCached(endMargin) : endMargin;

        this.horizontal = horizontal;
    }

    public int getColor() {
        return color;
    }

    public int getEndMargin() {
        return endMargin;
    }

    /**
     * The names are swapped relative to the flag: the vertical view shows when horizontal is true,
     * and the horizontal view shows when it is false.
     */
    public int getVerticalVisibility() {
        return horizontal ? View.VISIBLE : View.GONE;
    }

    public int getSize() {
        return size;
    }

    public int getStartMargin() {
        return startMargin;
    }

    public int getHorizontalVisibility() {
        return horizontal ? View.GONE : View.VISIBLE;
    }
}
