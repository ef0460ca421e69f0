package com.naver.vapp.model.store;

/**
 * 이용권 구매 타입
 */
public enum TicketPaymentType {
	/**
	 * Ways a ticket can be paid for.
	 */
	FREE_TRIAL,    //무료 체험팩
	VCOIN,        //브이 코인
	SUBSCRIBE,    //자동결제
	DIRECT_PAYMENT //일반결재
}
