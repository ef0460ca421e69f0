package com.naver.vapp.model.v2.store;

import java.io.Serializable;

/**
 * Serializable so it can be passed between components.
 */
public class ParentAdditionTicket implements Serializable {
    public String additionProductPolicyId;
    public String ticketId;
    public String title;
    public String description;
    public int additionPeriodAmount;
    public PeriodUnit additionPeriodUnit;
}
