package com.naver.vapp.ui.globaltab.more.store.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.LayoutDeliveryFeeDialogBinding;
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode;
import com.naver.vapp.model.myfanship.welcomekit.DeliveryFee;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.CurrencyUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

/**
 * Delivery fee popup: loads the country list, fetches the fee for a default country, then lets the
 * user change country and refetch.
 */
public class DeliveryFeeDialog
{
    private Context context;
    private RxContent contentService;
    private DeliveryFeeModel model;
    private MutableLiveData<Boolean> loading;

    private TicketV2 ticket;

    private LayoutDeliveryFeeDialogBinding binding;

    public DeliveryFeeDialog(Context context, MutableLiveData<Boolean> loading, TicketV2 ticket) {
        this.context = context;
        this.loading = loading;
        this.ticket = ticket;
        this.model = new DeliveryFeeModel();
        this.contentService = ApiManager.from(context).getContentService();
    }

    /**
     * Prefers the country matching the init model's gcc, ignoring case; otherwise the first list
     * entry. An empty list throws here.
     */
    private AddressCountryCode getDefaultCountry() {
        String countryCode = ModelManager.INSTANCE.getInitModel().getGcc();
        AddressCountryCode result = model.countries.get(0);
        if (countryCode != null) {
            for (AddressCountryCode code : model.countries) {
                if (countryCode.equalsIgnoreCase(code.getCountryCode())) {
                    return code;
                }
            }
        }
        return result;
    }

    private Single<Pair<AddressCountryCode, DeliveryFee>> fetchDeliveryFee(AddressCountryCode countryCode)
    {
        return contentService.deliveryFee(ticket.getTicketId(), countryCode.getCountryCode())
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .map(response -> new Pair<>(countryCode, response.result));
    }

    private String formatDeliveryFee(DeliveryFee deliveryFee, Context context)
    {
        // A missing currency or a zero price is shown as free.
        if (deliveryFee.getCurrency() == null || deliveryFee.getPrice() == 0) {
            return context.getString(R.string.delivery_fee_free);
        } else {
            CurrencyUtils utils = CurrencyUtils.obtain(context);
            return utils.formatPrice(deliveryFee.getPrice(), deliveryFee.getCurrency());
        }
    }

    /**
     *
     * Show delivery country selection dialog when user clicks the change button
     *
     * @param view the click view for action
     */
    @SuppressLint("CheckResult")
    private void onChangeCountryClick(View view) {
        // Loading is cleared in both the success and error handlers, including a user cancel.
        loading.setValue(true);
        new DeliveryCountryListDialog(context, model.countries, model.country)
                .selectCountry()
                .flatMap(this::fetchDeliveryFee)
                .subscribe(this::onDeliveryFeeSelected, this::onSelectionError);
    }

    private void onDeliveryFeeSelected(Pair<AddressCountryCode, DeliveryFee> result) throws Exception {
        loading.setValue(false);
        model.country = result.first;
        model.fee = result.second;
        showFeeDialog();
    }

    private void onSelectionError(Throwable error) throws Exception {
        loading.setValue(false);
        // A cancel is not an error for the user, so no toast.
        if (!(error instanceof DeliveryCountryListDialog.CancelException)) {
            Toast.makeText(context, R.string.error_temporary, Toast.LENGTH_SHORT).show();
        }
    }

    // set the country code list
    private void setCountries(List<AddressCountryCode> countryCodes) throws Exception {
        model.countries = countryCodes;
    }

    // fetch the delivery fee of the default country
    private SingleSource<Pair<AddressCountryCode, DeliveryFee>> fetchDefaultDeliveryFee(List<AddressCountryCode> countryCodes) throws Exception {
        AddressCountryCode defaultCode = getDefaultCountry();
        return fetchDeliveryFee(defaultCode);
    }

    private void onDeliveryFeeLoaded(Pair<AddressCountryCode, DeliveryFee> result) throws Exception {
        // delivery fee loaded
        loading.setValue(false);
        model.country = result.first;
        model.fee = result.second;

        showFeeDialog();
    }

    private void onDeliveryFeeError(Throwable error) throws Exception {
        Toast.makeText(context, R.string.error_temporary, Toast.LENGTH_SHORT).show();
        loading.setValue(false);
    }

    /**
     * The dialog is built once; later calls only rebind the same view, so changing country updates
     * the open dialog in place.
     */
    private void showFeeDialog()
    {
        if (binding == null) {
            // create and show the dialog
            new VDialogBuilder(context)
                    .setTitleRes(R.string.delivery_fee_title)
                    .setMessageRes(R.string.delivery_fee_message)
                    .setCustomView(bindView())
                    .setPositiveButton(R.string.ok, (d, i) -> d.dismiss())
                    .setCancelable(true)
                    .show();
        } else {
            // refresh the existing dialog view
            bindView();
        }
    }

    /**
     * Inflates once and reuses the binding; model.country and model.fee must be set before this
     * runs.
     */
    private View bindView() {
        // view binding
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.layout_delivery_fee_dialog,
                    null, false);
        }

        // bind country and code
        binding.countryCodeText.setText(model.country.getCountryCode());
        binding.countryNameText.setText(model.country.getCountryName());

        // bind the delivery fee text
        binding.price.setText(formatDeliveryFee(model.fee, context));

        // set the change country click listeners
        binding.selectCountry.setOnClickListener(this::onChangeCountryClick);

        return binding.getRoot();
    }

    public String getCountryCode() {
        return model.country.getCountryCode();
    }

    public String getCountryName() {
        return model.country.getCountryName();
    }

    @SuppressLint("CheckResult")
    public void loadDeliveryFee()
    {
        loading.setValue(true);

        // The list is stored in the model before the default fee fetch, which reads
        // model.countries.
        contentService.getCountries()
            .map(result -> result.result)
            .doOnNext(this::setCountries)
            .flatMapSingle(this::fetchDefaultDeliveryFee)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe(this::onDeliveryFeeLoaded, this::onDeliveryFeeError);
    }

    public static class DeliveryFeeModel {
        public List<AddressCountryCode> countries;
        public AddressCountryCode country;
        public DeliveryFee fee;

        private DeliveryFeeModel() {}
    }
}
