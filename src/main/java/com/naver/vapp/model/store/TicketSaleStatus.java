package com.naver.vapp.model.store;

public enum TicketSaleStatus {
	/**
	 * Sale states of a ticket.
	 */
	WAIT, SALE, STOP
}
