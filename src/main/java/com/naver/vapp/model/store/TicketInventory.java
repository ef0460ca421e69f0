package com.naver.vapp.model.store;

import java.util.List;

public class TicketInventory {
	public enum Status {
		NORMAL, // 정상
		WAIT, // 대기
		EXPIRE; // 만료
	}

	public TicketV2 ticket;
	public Status ticketInventoryStatus;
	public String ticketStartYmdt;
	public String ticketEndYmdt;
	public ItemPurchase.UserSubscribe userSubscribe;
	public List<UserRightInventory> userRightInventories;

	@Override
	public String toString() {
		return "{" +
				" ticketStartYmdt: " +  this.ticketStartYmdt +
				", ticketEndYmdt: " + this.ticketEndYmdt +
				", ticketInventoryStatus: " + this.ticketInventoryStatus +
				", ticket: " + this.ticket +
				" }";
	}

	public static class Bo {

		/**
		 * 특정 채널에 대한 이용권 인벤토리 상태가 NORMAL 체크
		 * @param ti 티켓 인벤토리
		 * @param channelSeq 채널 시퀀스
		 * @return 현재 이용권이 유효한지 체크
		 */
		public static boolean isPurchased(TicketInventory ti, int channelSeq) {
			// Null-safe at every level. It is true only for NORMAL status with a matching channel,
			// so WAIT and EXPIRE inventories always give false.
			return (ti != null
					&& ti.ticketInventoryStatus != null
					&& ti.ticket != null
					&& ti.ticket.getData() != null
					&& ti.ticketInventoryStatus == Status.NORMAL
					&& ti.ticket.getData().channelSeq == channelSeq);
		}
	}
}
