/*
 * Wraps an AlertDialog single-choice list. The setters store items, a preselection, a title and a
 * listener, and create builds the dialog from that state. The current pick is kept only in a
 * one-element array that the click listeners share, so OK reports the last tapped row, or the
 * preselected row if none was tapped. The OK listener reads the builder's items list when it runs,
 * so calling setItems after create changes which item is reported.
 */
package com.peldatia.vfan.customview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a single-choice list dialog over the given items (each shown by its toString), with the
 * selected item checked; the positive button hands the checked item to the listener.
 */
public class VSelectorListDialogBuilder<T> {

    public interface OnPositiveButtonClickListener<T> {
        void onClick(T item);
    }

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private T selectedItem;
    private CharSequence title;
    private OnPositiveButtonClickListener<T> positiveListener;

    public VSelectorListDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The items are copied, so later changes to the caller's list are not seen; null leaves the
     * list empty.
     */
    public VSelectorListDialogBuilder<T> setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        return this;
    }

    public VSelectorListDialogBuilder<T> setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }

    public VSelectorListDialogBuilder<T> setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public VSelectorListDialogBuilder<T> setOnPositiveButtonClickListener(OnPositiveButtonClickListener<T> listener) {
        this.positiveListener = listener;
        return this;
    }

    public Dialog create() {
        CharSequence[] labels = new CharSequence[items.size()];
        // -1 means no row is checked; if several items equal the selection, the loop keeps the
        // last of them.
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            // String.valueOf turns a null item into the label "null" instead of failing.
            labels[i] = String.valueOf(item);
            if (item != null && item.equals(selectedItem)) {
                checked = i;
            }
        }
        // An array is used because the anonymous listeners cannot assign to a local int.
        final int[] checkedPosition = { checked };
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkedPosition[0] = which;
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The bounds check skips the callback when nothing was ever checked, where
                        // the position stays -1.
                        if (positiveListener != null && checkedPosition[0] >= 0 && checkedPosition[0] < items.size()) {
                            positiveListener.onClick(items.get(checkedPosition[0]));
                        }
                    }
                })
                .create();
    }

    public Dialog show() {
        Dialog dialog = create();
        dialog.show();
        return dialog;
    }
}
