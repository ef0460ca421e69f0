package tv.vlive.ui.viewmodel.uke;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

import java.util.Locale;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.MyFanship;
import tv.vlive.ui.home.delivery.DeliveryInputFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;

/**
 * Exposes a fanship delivery record as display strings; every text getter maps a null or empty
 * field to "" so bindings never receive null.
 */
public class FanshipDeliveryInfoViewModel extends UkeViewModel<MyFanship.DeliveryInfo> {

  @NonNull
  private String getState() {
    return TextUtils.isEmpty(model().state) ? "" : model().state;
  }

  @NonNull
  private String getZipCode() {
    return TextUtils.isEmpty(model().zipCode) ? "" : model().zipCode;
  }

  @NonNull
  private String getAddress1() {
    return TextUtils.isEmpty(model().address1) ? "" : model().address1;
  }

  @NonNull
  private String getCity() {
    return TextUtils.isEmpty(model().city) ? "" : model().city;
  }

  @NonNull
  private String getAddress2() {
    return TextUtils.isEmpty(model().address2) ? "" : model().address2;
  }

  /**
   * Unlike the other getters this returns null when empty, so callers can test for a missing URL
   * directly.
   */
  @Nullable
  private String getTrackingUrl() {
    return TextUtils.isEmpty(model().trackingUrl) ? null : model().trackingUrl;
  }

  public void openDeliveryInput() {
    AnalyticsLogger.getInstance().logDeliveryModifyClick();
    Screen.Delivery.openModalWithBundle(context(), DeliveryInputFragment.createModifyArgs(model().fanshipKitDeliverySeq));
  }

  public void openTrackingWebView() {
    // Tracking opens only when both the URL and the waybill number are present; either one missing
    // shows the "before delivery" toast instead.
    if (getTrackingUrl() != null && !TextUtils.isEmpty(getHblNo())) {
      Bundle bundle = WebViewFragment.createUrlArgs(getTrackingUrl());
      Screen.WebView.openModalWithBundle(context(), bundle);
    } else {
      Toast.makeText(context(), context().getString(R.string.before_delivery), Toast.LENGTH_SHORT).show();
    }
  }

  public String getFullAddress() {
    // Korean addresses print zip, address1, address2 on three lines; any other country prints
    // "address2 address1", then city, state and zip on separate lines. Empty parts still leave
    // their line breaks.
    String fullAddress = "KR".equalsIgnoreCase(getCountry())
      ? String.format("%s\n%s\n%s", getZipCode(), getAddress1(), getAddress2())
      : String.format("%s %s\n%s\n%s\n%s", getAddress2(), getAddress1(), getCity(), getState(), getZipCode());

    return fullAddress;
  }

  @NonNull
  public String getCountry() {
    return TextUtils.isEmpty(model().country) ? "" : model().country;
  }

  public String getCountryName() {
    String country = getCountry();
    if (TextUtils.isEmpty(country)) {
      return "";
    }

    // A locale with no language and only a region, e.g. "US", makes getDisplayName return the
    // country name in the device's default locale.
    Locale locale = new Locale("", country);
    return locale.getDisplayName();
  }

  @NonNull
  public String getHblNo() {
    return TextUtils.isEmpty(model().hblNo) ? "" : model().hblNo;
  }

  public String getDeliveryCompanyName() {
    if (model().deliveryCompany == null) {
      return "";
    }

    String korName = model().deliveryCompany.name;
    String engName = model().deliveryCompany.nameEn;

    // The Korean name is used only when the device language is Korean and that name is non-empty;
    // otherwise the English name is returned, and it may be null.
    boolean isKorean = Locale.getDefault().getLanguage().equals(Locale.KOREAN.getLanguage());
    return isKorean && !TextUtils.isEmpty(korName) ? korName : engName;
  }

  @NonNull
  public String getShipToEmail() {
    return TextUtils.isEmpty(model().shipToEmail) ? "" : model().shipToEmail;
  }

  @NonNull
  public String getShipToName() {
    return TextUtils.isEmpty(model().shipToName) ? "" : model().shipToName;
  }

  @NonNull
  public String getShipToTelNo() {
    return TextUtils.isEmpty(model().shipToTelNo) ? "" : model().shipToTelNo;
  }

  public boolean canModify() {
    return model()._canModify;
  }

  public boolean hasHblNo() {
    return !TextUtils.isEmpty(model().hblNo);
  }
}
