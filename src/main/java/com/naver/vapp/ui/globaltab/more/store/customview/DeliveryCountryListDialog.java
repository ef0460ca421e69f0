package com.naver.vapp.ui.globaltab.more.store.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VListDialog;
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DimenCalculator;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a country picker and exposes the choice as a Single: success with the picked country, or
 * CancelException when the dialog is cancelled.
 */
public class DeliveryCountryListDialog
{
    private Context context;
    private List<AddressCountryCode> countryCodes;
    private AddressCountryCode currentCode;

    private VListDialog dialog;
    private SingleEmitter<AddressCountryCode> emitter;

    public DeliveryCountryListDialog(Context context,
                                     List<AddressCountryCode> countryCode,
                                     AddressCountryCode selectedCode) {
        this.context = context;
        this.countryCodes = countryCode;
        this.currentCode = selectedCode;
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        this.dialog = null;
    }

    private void showDialog(SingleEmitter<AddressCountryCode> emitter) throws Exception {

        // The emitter is kept so the item click callback, which the BindingPresenter routes here,
        // can finish the Single.
        this.emitter = emitter;

        // create list presenter
        final PresenterAdapter presenterAdapter = new PresenterAdapter();
        presenterAdapter.addPresenter(
                new BindingPresenter(CountryItemWrapper.class,
                        R.layout.item_delivery_country, this));

        // map country codes to country wrapper
        List<CountryItemWrapper> items = new ArrayList<>();
        for (AddressCountryCode countryCode : countryCodes) {
            // Reference equality marks the current item, so the list must hold the same instance
            // as selectedCode.
            items.add(new CountryItemWrapper(countryCode, countryCode == currentCode));
        }

        presenterAdapter.addAll(items);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenCalculator.dpToPxCached(375.0F));

        dialog = new VListDialog.Builder(context, presenterAdapter)
                .setPaddingTop(12.0F)
                .setPaddingBottom(12.0F)
                .setListLayoutParams(params)
                .setScrollPosition(countryCodes.indexOf(currentCode))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setCancelListener((dismiss) -> {
                    dismiss.dismiss();
                    // Cancelling fails the Single with CancelException, which callers treat as a
                    // silent abort.
                    emitter.onError(new CancelException());
                })
                .setDismissListener(this::onDialogDismissed)
                .buildDialog();

        // set the window size to be same as parent
        Window window = dialog.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowParams);
        }

        dialog.show();
    }

    @SuppressLint("CheckResult")
    public void onCountrySelected(CountryItemWrapper item) {

        // check if the selected country is the same as current selection
        if (item.selected) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (emitter != null) {
            emitter.onSuccess(item.country);
        }
    }

    public Single<AddressCountryCode> selectCountry() {
        // The dialog is created on the main scheduler, as UI work requires.
        return Single.create(this::showDialog)
                .subscribeOn(RxSchedulers.getMainScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }

    public static class CountryItemWrapper {
        public AddressCountryCode country;
        public boolean selected;
        public CountryItemWrapper(AddressCountryCode code, boolean isSelected) {
            this.country = code;
            this.selected = isSelected;
        }
    }

    public static class CancelException extends Exception { }
}
