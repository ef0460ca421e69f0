/*
 * Shows a list dialog in which one option at a time is marked as selected. The Builder fills a
 * PresenterAdapter with Selectable rows and hands a shared OnItemSelectedHandler to the row
 * presenter. The built dialog subscribes to that handler's selections and re-marks every row
 * whenever one is emitted. Closing the dialog drops the subscription, and the Builder's dismiss
 * listener completes the handler so later emits are ignored.
 */
package tv.vlive.ui.dialog;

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

/**
 * Creates a {@code Dialog} that lets the user choose only one item.
 */
public class SelectorDialog extends VListDialog {

    /**
     * Holds the subscription to the handler's selections; cleared on cancel and dismiss so rows
     * stop being re-marked once the dialog closes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    SelectorDialog(
            Context context,
            Dialog dialog,
            PresenterAdapter adapter,
            OnItemSelectedHandler handler) {
        super(context, dialog, adapter);
        // The handler is the same instance the Builder gave to the row presenter, so every
        // selection it emits reaches markSelected for this dialog.
        disposables.add(handler.selections.subscribe(this::markSelected));
    }

    /**
     * Compares by identity, so exactly the emitted object becomes selected and all others are
     * cleared; e.g. rows A, B, C with B emitted give false, true, false. Every adapter object is
     * cast to Selectable, so the adapter must hold nothing else, and an object not in the adapter
     * leaves every row unselected.
     */
    private void markSelected(Selectable selected) {
        PresenterAdapter adapter = getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object object = adapter.getObject(i);
            Selectable data = (Selectable) object;
            data.selected.set(object == selected);
        }
    }

    @Override
    public void cancel() {
        disposables.clear();
        super.cancel();
    }

    @Override
    public void dismiss() {
        disposables.clear();
        super.dismiss();
    }

    /**
     * Returns the first row whose flag is set, or -1 when the adapter is empty or no row is
     * selected.
     */
    public int getSelectedIndex() {
        PresenterAdapter adapter = getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Selectable item = (Selectable) adapter.getObject(i);
            if (item.selected.get()) {
                return i;
            }
        }
        return -1;
    }

    public static class Builder extends VListDialog.Builder {
        private final OnItemSelectedHandler handler = new OnItemSelectedHandler();
        /**
         * Same adapter that was passed to the parent builder, kept here so addOptions can append
         * rows to the list the dialog will show.
         */
        private final PresenterAdapter adapter2;

        public Builder(@NonNull Context context) {
            this(context, new PresenterAdapter());
        }

        /**
         * Lets the public constructor create one adapter and use it both for the parent builder
         * and for the Selectable presenter bound to the handler.
         */
        private Builder(@NonNull Context context, @NonNull PresenterAdapter adapter) {
            super(context, adapter);
            adapter.addPresenter(new BindingPresenter(
                    Selectable.class, R.layout.view_selector_dialog_item, handler));
            adapter2 = adapter;
        }

        /**
         * The counter restarts at 0 on each call, so selectedIndex refers only to the options in
         * this call; an index outside the range, such as -1, preselects none.
         */
        public Builder addOptions(int selectedIndex, String... options) {
            int i = 0;
            for (String option : options) {
                Selectable data = new Selectable(option, i == selectedIndex);
                adapter2.addObject(data);
                i++;
            }
            return this;
        }

        /**
         * Resolves each string resource with the builder's context, in order, and then delegates
         * to addOptions with the same selectedIndex.
         */
        public SelectorDialog.Builder addOptionsByResId(
                int selectedIndex, @StringRes int... options) {
            List<String> optionTexts = new ArrayList<>();
            for (int resId : options) {
                optionTexts.add(getContext().getString(resId));
            }
            return addOptions(selectedIndex, optionTexts.toArray(
                    new String[optionTexts.size()]));
        }

        @Override
        public VListDialog.Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            final DialogInterface.OnDismissListener original = listener;
            // Completes the handler before the caller's listener runs; a null listener is allowed
            // and only completes the handler.
            listener = (dialog) -> {
                handler.complete();
                if (original != null) {
                    original.onDismiss(dialog);
                }
            };
            return super.setDismissListener(listener);
        }

        @Override
        protected VListDialog createDialog(
                Context context, Dialog dialog, PresenterAdapter adapter) {
            return new SelectorDialog(context, dialog, adapter, handler);
        }
    }

    /**
     * Relays row selections until complete is called; after that emit is ignored, and complete
     * runs only once even if called again.
     */
    public static class OnItemSelectedHandler {
        /**
         * Package-private so the dialog can subscribe; a PublishSubject delivers only to
         * subscribers present at the moment of each emit.
         */
        final PublishSubject<Selectable> selections = PublishSubject.create();
        private boolean dismissed;

        public final void emit(Selectable selectable) {
            if (!dismissed) {
                selections.onNext(selectable);
            }
        }

        void complete() {
            if (!dismissed) {
                dismissed = true;
                selections.onComplete();
            }
        }
    }

    /**
     * Row model bound to the item layout; both fields are observable so a change to selected is
     * pushed to the bound view.
     */
    public static class Selectable {
        public final ObservableField<String> text;
        public final ObservableBoolean selected;

        public Selectable(String text, boolean selected) {
            this.text = new ObservableField<>(text);
            this.selected = new ObservableBoolean(selected);
        }
    }
}
