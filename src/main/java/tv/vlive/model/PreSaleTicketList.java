package tv.vlive.model;

import java.util.List;

/**
 * Wrapper for a list of pre-sale tickets.
 */
public class PreSaleTicketList {

    public List<MyFanship.PreSaleTicket> preSaleTicketList;
}
