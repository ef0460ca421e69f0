package com.naver.vapp.model.v2.store;

import java.util.List;

/**
 * 내가 이미 보유한 티켓
 */
public class TicketInventory {
    public String ticketStartYmdt;    // 패키지 티켓 이용권 사용시작시간
    public String ticketEndYmdt;      // 패키지 티켓 이용권 사용종료시간
    public Status ticketInventoryStatus;
    public ItemPurchase.UserSubscribe userSubscribe;

    public Ticket ticket;

    public List<UserRightInventory> userRightInventories;

    @Override
    public String toString() {
        // Leaves out userSubscribe and userRightInventories.
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        sb.append("ticketStartYmdt: ").append(ticketStartYmdt);
        sb.append(", ");
        sb.append("ticketEndYmdt: ").append(ticketEndYmdt);
        sb.append(", ");
        sb.append("ticketInventoryStatus: ").append(ticketInventoryStatus);
        sb.append(", ");
        sb.append("ticket: ").append(ticket);
        sb.append(" }");
        return sb.toString();
    }

    public static class Bo {
        /**
         * True only for status NORMAL with ticket.data.channelSeq equal to programSerial. WAIT,
         * EXPIRE or any null link gives false.
         */
        public static boolean isPurchased(TicketInventory ticketInventory, int programSerial) {
            if (ticketInventory != null && ticketInventory.ticketInventoryStatus != null && ticketInventory.ticket != null
                    && ticketInventory.ticket.data != null
                    && ticketInventory.ticketInventoryStatus == Status.NORMAL
                    && ticketInventory.ticket.data.channelSeq == programSerial) {
                return true;
            }
            return false;
        }
    }

    /**
     * There is no fallback constant, so only these three names have a match.
     */
    public enum Status {
        NORMAL,
        WAIT,
        EXPIRE
    }
}
