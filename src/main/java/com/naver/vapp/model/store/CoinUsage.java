package com.naver.vapp.model.store;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.vapp.model.converter.TimeConverter;

import java.util.Date;

public class CoinUsage {
  /**
   * Status of one coin use; the Korean comments read complete, refunded, refund failed and
   * corrected.
   */
  public enum PaymentStatus {
    // 결제 완료
    COMPLETE,
    // 환불 완료
    REFUNDMENT,
    // 환불 실패
    REFUND_FAILED,
    // 정정
    CORRECT
  }

  /**
   * Format for a bracketed prefix and a title, e.g. "[A] B".
   */
  public static final String TITLE_FORMAT = "[%s] %s";

  private String usageName;
  private int usedPrice;
  private String usedYmdt;
  private PaymentStatus paymentStatus;
  private int refundmentPrice;
  private String refundmentYmdt;

  public PaymentStatus getPaymentStatus() {
    return paymentStatus;
  }

  /**
   * Only REFUNDMENT reports the refunded amount; REFUND_FAILED, CORRECT and COMPLETE all report
   * the used price.
   */
  public int getPrice() {
    return paymentStatus == PaymentStatus.REFUNDMENT ? refundmentPrice : usedPrice;
  }

  /**
   * Left out of Jackson serialization because it is derived from refundmentYmdt.
   */
  @JsonIgnore
  public Date getRefundmentTime() {
    return TimeConverter.Companion.parseStoreDate(refundmentYmdt);
  }

  public String getUsageName() {
    return usageName;
  }

  /**
   * Left out of Jackson serialization because it is derived from usedYmdt.
   */
  @JsonIgnore
  public Date getUsageTime() {
    return TimeConverter.Companion.parseStoreDate(usedYmdt);
  }

  @Override
  public String toString() {
    return "{ usageName: "+usageName+", usedPrice: "+usedPrice+", usedYmdt: "+usedYmdt+", paymentStatus: "+paymentStatus+", refundmentPrice: "+refundmentPrice+", refundmentYmdt: "+refundmentYmdt+" }";
  }
}
