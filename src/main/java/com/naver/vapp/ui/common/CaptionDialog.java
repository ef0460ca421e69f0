/*
 * Wraps a list of caption rows in a single-choice selector dialog. The row at selectedIndex is
 * pre-checked when that index is in range. On OK the chosen row is mapped back to its position by
 * identity and reported to the listener.
 */
package com.naver.vapp.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.model.v.play.CaptionModel;
import com.peldatia.vfan.customview.VSelectorListDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Caption choice of the old watch screens: a single-choice list with the current row checked; OK
 * hands the chosen row's index to the listener.
 */
public class CaptionDialog {

    public interface OnCaptionSelectedListener {
        void onCaptionSelected(int selectedIndex);
    }

    /** A row: the label shown, with the caption's type and locale when it has them. */
    public static class CaptionItem {
        public final String label;
        public final CaptionModel.CaptionType type;
        public final String locale;

        public CaptionItem(String label) {
            this(label, null, null);
        }

        public CaptionItem(String label, CaptionModel.CaptionType type, String locale) {
            this.label = label;
            this.type = type;
            this.locale = locale;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CaptionItem)) {
                return false;
            }
            CaptionItem other = (CaptionItem) o;
            // type is an enum, so == is enough for it; TextUtils.equals also treats two null
            // labels or locales as equal.
            return TextUtils.equals(label, other.label) && type == other.type && TextUtils.equals(locale, other.locale);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields equals compares, keeping equal rows in the same hash
            // bucket.
            return Arrays.hashCode(new Object[] {label, type, locale});
        }

        @Override
        public String toString() {
            return label;
        }
    }

    private final Context context;
    private final List<CaptionItem> items;
    private final int selectedIndex;
    private final OnCaptionSelectedListener listener;

    public CaptionDialog(Context context, ArrayList<CaptionItem> items, int selectedIndex, OnCaptionSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    public Dialog show() {
        // An out-of-range index, such as -1 or items.size(), gives a null selected item, so no row
        // starts checked.
        return new VSelectorListDialogBuilder<CaptionItem>(context)
                .setItems(items)
                .setSelectedItem(selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null)
                .setOnPositiveButtonClickListener(item -> listener.onCaptionSelected(indexOf(item)))
                .show();
    }

    /** The row itself, not an equal one. */
    private int indexOf(CaptionItem item) {
        // Because the search is by identity, equal rows stay distinct: if rows 1 and 3 are equal
        // and row 3 is tapped, this returns 3, where List.indexOf would return 1. A row not in the
        // list gives -1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
