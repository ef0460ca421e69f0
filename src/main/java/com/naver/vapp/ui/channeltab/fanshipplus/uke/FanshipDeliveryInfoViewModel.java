package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.text.TextUtils;
import android.widget.Toast;

import app.analytics.tracking.GaTracker;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.MyFanship;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent;

import java.util.Locale;

/**
 * Exposes one delivery record to the layout; the getters replace null or empty fields with "" so
 * formatted addresses never hold the word "null".
 */
public class FanshipDeliveryInfoViewModel extends UkeViewModel<MyFanship.DeliveryInfo> {

    private String getState() {
        return TextUtils.isEmpty(model().state) ? "" : model().state;
    }

    private String getZipCode() {
        return TextUtils.isEmpty(model().zipCode) ? "" : model().zipCode;
    }

    private String getAddress1() {
        return TextUtils.isEmpty(model().address1) ? "" : model().address1;
    }

    private String getCity() {
        return TextUtils.isEmpty(model().city) ? "" : model().city;
    }

    private String getAddress2() {
        return TextUtils.isEmpty(model().address2) ? "" : model().address2;
    }

    private String getTrackingUrl() {
        // Unlike the other getters this returns null when empty, which openTrackingUrl relies on.
        return TextUtils.isEmpty(model().trackingUrl) ? null : model().trackingUrl;
    }

    public String getShipToName() {
        return TextUtils.isEmpty(model().shipToName) ? "" : model().shipToName;
    }

    public String getShipToTelNo() {
        return TextUtils.isEmpty(model().shipToTelNo) ? "" : model().shipToTelNo;
    }

    public boolean canModify() {
        return model()._canModify;
    }

    public boolean hasHblNo() {
        return !TextUtils.isEmpty(model().hblNo);
    }

    public void openDeliveryInput() {
        GaTracker.getEvent().trackDeliveryInfoModify();
        event().emit(new MyFanshipEvent.GoToDeliveryInput(model().fanshipKitDeliverySeq, null, true));
    }

    public void openTrackingUrl() {
        // Tracking needs both a URL and an HBL number; if either is missing, a toast is shown and
        // nothing is opened.
        if (getTrackingUrl() == null || TextUtils.isEmpty(getHblNo())) {
            Toast.makeText(context(), context().getString(R.string.delivery_tracking_unavailable), Toast.LENGTH_SHORT).show();
        } else {
            event().emit(new MyFanshipEvent.GoToWebView(getTrackingUrl()));
        }
    }

    public String getFullAddress() {
        // Korean addresses start with the zip code; other countries end with it
        if ("KR".equalsIgnoreCase(getCountry())) {
            return String.format("%s\n%s\n%s", getZipCode(), getAddress1(), getAddress2());
        } else {
            // Example layout: "12 Main St" over city, state and zip, each on its own line.
            return String.format("%s %s\n%s\n%s\n%s", getAddress2(), getAddress1(), getCity(), getState(), getZipCode());
        }
    }

    public boolean isDomesticDelivery() {
        return "KR".equalsIgnoreCase(getCountry());
    }

    public String getCountry() {
        return TextUtils.isEmpty(model().country) ? "" : model().country;
    }

    public String getCountryName() {
        String result = getCountry();
        if (TextUtils.isEmpty(result)) {
            return "";
        }

        // Treats the country as a region code, so "KR" shows the region name in the device
        // language; an unknown code is shown as given.
        Locale locale = new Locale("", result);
        return locale.getDisplayName();
    }

    public String getHblNo() {
        return TextUtils.isEmpty(model().hblNo) ? "" : model().hblNo;
    }

    public String getDeliveryCompanyName() {
        if (model().deliveryCompany == null) {
            return "";
        }
        String companyName = model().deliveryCompany.name;
        String companyEnName = model().deliveryCompany.nameEn;
        // The Korean name is used only on a Korean-language device and only when it is not empty;
        // otherwise the English name is returned, which may be null.
        if (Locale.getDefault().getLanguage().equals(Locale.KOREAN.getLanguage()) && !TextUtils.isEmpty(companyName)) {
            return companyName;
        } else {
            return companyEnName;
        }

    }

    public String getShipToEmail() {
        return TextUtils.isEmpty(model().shipToEmail) ? "" : model().shipToEmail;
    }
}
