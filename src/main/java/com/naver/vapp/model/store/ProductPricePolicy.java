package com.naver.vapp.model.store;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

public class ProductPricePolicy implements Serializable {
	public PolicySaleStatus policySaleStatus;
	public String policyId;
	public int periodAmount; // 이용 기간
	public PeriodUnit periodUnit; // 이용기간 단위
	public RightType rightType; // DOWNLOAD, STREAM_DOWN, STREAMING
	public int rightAmount; // 구매 시 부여되는 권리수
	public int extraRightAmount; // 추가로 부여될 권리수
	public String policyPriceCurrency; // 판매통화
	public float policyPrice; // 통화기준 판매금액
	public float policyCostPrice; // 통화기준 이용권(티켓)매입금액
	public int policyPriceDcRate; // 판매금액 할인율
	public float standardPrice; //표준통화정책판매금액
	public float standardCostPrice; //표준통화정책이용권(티켓)매입금
	public float standardSettlePrice; //표준통화정책상품공급지급금액
	public int standardPriceDcAmount; //표준통화정책판매할인금
	public float standardTotalPaymentPrice; //표준통화정책결제총금액
	public float standardTotalPaymentCostPrice; //표준통화정책결제총매입금액
	public String standardPriceCurrency = null; //표준통화기준통화

	/**
	 * Jackson passes the raw JSON string here, and the enum's safeParsing decides the stored value
	 * instead of default enum binding.
	 */
	@JsonSetter("periodUnit")
	public void setPeriodUnit(String periodUnit) {
		this.periodUnit = PeriodUnit.safeParsing(periodUnit);
	}

	/**
	 * Same routing as periodUnit, through PolicySaleStatus.safeParsing.
	 */
	@JsonSetter("policySaleStatus")
	public void setPolicySaleStatus(String policySaleStatus) {
		this.policySaleStatus = PolicySaleStatus.safeParsing(policySaleStatus);
	}

	/**
	 * Same routing as periodUnit, through RightType.safeParsing.
	 */
	@JsonSetter("rightType")
	public void setRightType(String rightType) {
		this.rightType = RightType.safeParsing(rightType);
	}
}
