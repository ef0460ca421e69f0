package com.naver.vapp.base.widget.selector;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VListDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SelectorDialog extends VListDialog {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Subscribes to the shared handler so a tap on any row updates the selection state of every
     * row.
     */
    public SelectorDialog(Context context, Dialog dialog, PresenterAdapter adapter, OnItemSelectedHandler onItemSelectedHandler) {
        super(context, dialog, adapter);

        disposables.add(
            onItemSelectedHandler.selections
                .subscribe(this::selectItem)
        );
    }

    /**
     * Keeps at most one row selected: only the row identical to the tapped one is set, all others
     * are cleared, so duplicate titles stay distinct.
     */
    private void selectItem(@NonNull Selectable selection) {
        PresenterAdapter adapter = getAdapter();

        for (int position = 0; position < adapter.getItemCount(); position++) {
            Selectable selectable = (Selectable) adapter.getObject(position);
            selectable.selected.set(selectable == selection);
        }
    }

    @Override
    public void cancel() {
        // Clears the subscription before closing so later selections no longer reach this dialog.
        disposables.clear();
        super.cancel();
    }

    @Override
    public void dismiss() {
        disposables.clear();
        super.dismiss();
    }

    /**
     * Returns the first selected row, or -1 when none is selected, for example when the default
     * position matched no item.
     */
    public int getSelectedPosition() {
        PresenterAdapter adapter = getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            Selectable selectable = (Selectable) adapter.getObject(position);
            if (selectable.selected.get()) {
                return position;
            }
        }

        return -1;
    }

    public static class Builder extends VListDialog.Builder {

        private final PresenterAdapter adapter;
        /**
         * One handler per builder, shared by the row presenter and the dialog, so row taps reach
         * the dialog.
         */
        private final OnItemSelectedHandler selectionHandler = new OnItemSelectedHandler();

        public Builder(@NonNull Context context) {
            this(context, new PresenterAdapter());
        }

        private Builder(@NonNull Context context, @NonNull PresenterAdapter adapter) {
            super(context, adapter);

            adapter.addPresenter(new BindingPresenter(Selectable.class, R.layout.si, selectionHandler));
            this.adapter = adapter;
        }

        private void notifyDismissed(DialogInterface.OnDismissListener listener, DialogInterface dialog) {
            // Completes the selection stream before the caller's listener runs; a null listener is
            // allowed.
            selectionHandler.complete();

            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }

        @Override
        public VListDialog createDialog(Context context, Dialog dialog, PresenterAdapter adapter) {
            return new SelectorDialog(context, dialog, adapter, selectionHandler);
        }

        @Override
        public VListDialog.Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            // Wraps the caller's listener so dismissal always completes the selection stream too.
            return super.setDismissListener(di -> notifyDismissed(listener, di));
        }

        public Builder setItemResources(int defaultPosition, @StringRes int... items) {
            List<String> titles = new ArrayList<>();
            for (int item : items) {
                titles.add(getContext().getString(item));
            }

            return setItems(defaultPosition, titles.toArray(new String[titles.size()]));
        }

        /**
         * Positions count from 0; a defaultPosition outside the item range leaves every row
         * unselected. Items are appended, so repeated calls add more rows and each call counts
         * positions from 0 again.
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder setItems(int defaultPosition, String... items) {

            int position = -1;
            for (String item : items) {
                position += 1;
                Selectable popupItem = new Selectable(item, position == defaultPosition);
                adapter.addObject(popupItem);
            }

            return this;
        }
    }

    public static class Selectable {
        public final ObservableField<String> title;
        public final ObservableBoolean selected;

        public Selectable(String title, boolean selected) {
            this.title = new ObservableField<>(title);
            this.selected = new ObservableBoolean(selected);
        }
    }

    public static class OnItemSelectedHandler {
        private boolean completed = false;
        public final PublishSubject<Selectable> selections = PublishSubject.create();

        /**
         * Guarded so completion fires once even if dismiss is reported more than once.
         */
        public void complete() {
            if (!completed) {
                completed = true;
                selections.onComplete();
            }
        }

        @SuppressWarnings("unused")
        public final void select(Selectable selectable) {
            // Selections after completion are dropped rather than sent to a finished subject.
            if (!completed) {
                selections.onNext(selectable);
            }
        }
    }
}
