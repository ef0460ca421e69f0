package com.naver.vapp.vstore.common.model.chplus;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.vapp.iab.model.Purchase;
import com.naver.vapp.model.v2.store.SaleStatus;

import java.util.ArrayList;
import java.util.List;

public class ChplusModel {

  public int channelSeq;
  public String coverImg;
  public String profileImg;
  public String name;
  public String channelCode;
  public List<Panel> panels;
  public int productSeq;
  public PurchasedTicket purchasedTicket;
  public List<Product> saleProducts;
  public boolean blacklistedUser = false;

  public static class Panel {

    public Template template;
    public List<Item> itemGroups;

    /**
     * Matches case-insensitively against each template's wire name; a null, empty or unmatched
     * value leaves Unknown rather than failing the parse.
     */
    @JsonSetter("template")
    public void setTemplate(String value) {
      template = Template.Unknown;
      if (!TextUtils.isEmpty(value)) {
        for (Template t : Template.values()) {
          if (value.equalsIgnoreCase(t.toString())) {
            template = t;
            return;
          }
        }
      }
    }

    public enum Template {
      ChannelPlusTicket("CHANNEL_PLUS_TICKET"),
      TicketInfoList("TICKET_INFO_LIST"),
      TicketInstructions("TICKET_INSTRUCTIONS"),
      /**
       * Its wire name is "Unknown", so an incoming "unknown" also lands here.
       */
      Unknown("Unknown")
      ;

      String string;

      Template(String s) {
        string = s;
      }

      @Override
      public String toString() {
        return string;
      }
    }
  }

  public static class Product {
    public int productSeq;
    public String regionFlag;
    public String regionName;
  }

  public static class Item {


    public String ticketId;
    public String name;
    public String desc;
    public Payment paymentType;
    public Platform platformType;
    public String country;
    public Currency currency;
    public float price;
    public PurchaseCode purchaseCode;
    public String ticketBgColor;
    public SaleStatus saleStatus;
    public String saleStatusDetail;
    public Sale dupSaleType;
    public float discountRate;
    public String list_0;
    public String list_1;
    public String list_2;
    public String list_3;
    public String list_4;
    public String list_5;
    public String list_6;
    public String list_7;
    public String list_8;
    public String list_9;
    public boolean purchased;
    public String title;
    @JsonIgnore
    public Purchase reportPurchase = null;
    @JsonIgnore
    public boolean autoRenewing = true;
    /**
     * The flag is exposed through isEnabled(): Coin and IAB are true, IAP and Unknown false.
     */
    public enum Payment {
      Coin(true),
      IAB(true),
      IAP(false),
      Unknown(false)
      ;

      boolean enabled = false;

      Payment(boolean enable) {
        enabled = enable;
      }

      public boolean isEnabled() {
        return enabled;
      }
    }

    public enum Platform {
      Android("Android"),
      iOS("iOS"),
      All("All"),
      /**
       * Its name is the empty string, so the matching setter maps an empty platformType to
       * Unknown.
       */
      Unknown("")
      ;

      String platform;

      Platform(String s) {
        platform = s;
      }
    }

    public enum Currency {
      VCOIN(""),
      KRW("\u20A9"),
      USD("$"),
      Unknown("")
      ;

      String symbol;

      Currency(String s) {
        symbol = s;
      }

      public String getSymbol() {
        return symbol;
      }
    }

    /**
     * Numeric codes from the server; fromJsonValue maps any code not listed, e.g. 6013, to
     * UNKNOWN.
     */
    public enum PurchaseCode {
      PURCHASABLE(2000),
      SALE_STOPPED(6000),
      COUNTRY_BLOCKED(6012),
      DUPLICATED(6015),
      PLATFORM_MISMATCH(6018),
      EXCHANGE_DENIED(6019),
      EXCEED_LIMIT_COUNT(6020),
      OUT_OF_PERIOD(6022),
      UNKNOWN(0),
      ;

      int code;

      PurchaseCode(int code) {
        this.code = code;
      }

      @JsonCreator
      public static PurchaseCode fromJsonValue(int code) {
        for (PurchaseCode code1 : PurchaseCode.values()) {
          if (code1.code == code) {
            return code1;
          }
        }
        return UNKNOWN;
      }
    }

    public enum Sale {
      Possible,
      Impossible,
      Queue,
      Repeat,
      Unknown
    }

    /**
     * Matches the constant name case-insensitively, so "iab" or "IAB" both give IAB; null or
     * unmatched gives Unknown.
     */
    @JsonSetter("paymentType")
    public void setPaymentType(String value) {
      paymentType = Payment.Unknown;
      for (Payment payment : Payment.values()) {
        if (payment.toString().equalsIgnoreCase(value)) {
          paymentType = payment;
          break;
        }
      }
    }

    /**
     * Compares against each platform string, not the constant name; a null value leaves Unknown.
     */
    @JsonSetter("platformType")
    public void setPlatformType(String value) {
      platformType = Platform.Unknown;
      for (Platform platform : Platform.values()) {
        if (platform.platform.equalsIgnoreCase(value)) {
          platformType = platform;
          break;
        }
      }
    }

    @JsonSetter("currency")
    public void setCurrency(String value) {
      currency = Currency.Unknown;
      for (Currency currentItem : Currency.values()) {
        if (currentItem.toString().equalsIgnoreCase(value)) {
          currency = currentItem;
          break;
        }
      }
    }

    /**
     * Unlike the other setters, an unmatched or null status falls back to SaleStatus.STOP, not an
     * unknown value.
     */
    @JsonSetter("saleStatus")
    public void setSaleStatus(String saleStatus1) {
      for (SaleStatus s : SaleStatus.values()) {
        if (s.toString().equalsIgnoreCase(saleStatus1)) {
          saleStatus = s;
          return;
        }
      }
      saleStatus = SaleStatus.STOP;
    }

    @JsonSetter("dupSaleType")
    public void setDupSaleType(String value) {
      dupSaleType = Sale.Unknown;
      for (Sale currentItem : Sale.values()) {
        if (currentItem.toString().equalsIgnoreCase(value)) {
          dupSaleType = currentItem;
          break;
        }
      }
    }

    /**
     * Joins the list_N fields with sep between them, not after the last; e.g. list_0="A",
     * list_1="B", sep=", " gives "A, B". An empty list_0 gives "".
     */
    public String getDesc(String sep) {
      List<String> list = new ArrayList<>();
      int index = 0;
      // Reads list_0, list_1, ... by reflection until the first empty or missing field
      while (true) {
        String desc = "list_" + String.valueOf(index++);
        String result = null;
        try {
          result = (String) getClass().getDeclaredField(desc).get(this);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(result)) {
          break;
        } else {
          list.add(result);
        }
      }
      String descStr = "";
      for (int l = 0; l < list.size(); l++) {
        descStr += list.get(l) + (l < list.size() - 1 ? sep : "");
      }
      return descStr;
    }

    /**
     * Same scan as getDesc: stops at the first empty field, so a gap such as an empty list_2 hides
     * list_3 onward.
     */
    public List<String> getDescList() {
      List<String> list = new ArrayList<>();
      int index = 0;
      while (true) {
        String desc = "list_" + String.valueOf(index++);
        String result = null;
        try {
          result = (String) getClass().getDeclaredField(desc).get(this);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(result)) {
          break;
        } else {
          list.add(result);
        }
      }
      return list;
    }
  }

  public static class PurchasedTicket {

    public int productSeq;
    public String ticketId;
    public String name;
    public Item.Platform platformType;
    public Item.Payment paymentType;

    /**
     * No break: every match overwrites, so the last constant matching case-insensitively wins.
     */
    @JsonSetter("paymentType")
    public void setPaymentType(String value) {
      paymentType = Item.Payment.Unknown;
      for (Item.Payment payment : Item.Payment.values()) {
        if (payment.toString().equalsIgnoreCase(value)) {
          paymentType = payment;
        }
      }
    }
  }

  public static class Channel {
    public int channelSeq;
    public String coverImg;
    public String profileImg;
    public String name;
  }
}
