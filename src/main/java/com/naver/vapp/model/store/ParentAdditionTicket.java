package com.naver.vapp.model.store;

import java.io.Serializable;

/**
 * Serializable, so it can be passed inside a Bundle or an Intent.
 */
public class ParentAdditionTicket implements Serializable {
    public String ticketId;
    public String additionProductPolicyId;
    public int additionPeriodAmount;
    public PeriodUnit additionPeriodUnit;
    public String title;
    public String description;
}
