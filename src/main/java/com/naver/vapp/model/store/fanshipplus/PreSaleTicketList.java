package com.naver.vapp.model.store.fanshipplus;

import java.util.List;

/**
 * Holds only the list parsed from a response; the field may be null when the key is absent.
 */
public class PreSaleTicketList {
    public List<PreSaleTicket> preSaleTicketList;
}
