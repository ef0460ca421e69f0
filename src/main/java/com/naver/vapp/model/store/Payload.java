package com.naver.vapp.model.store;

/**
 * Only payload appears in toString; subscriptionEndYmdt is left out.
 */
public class Payload {
  public String payload;
  public String subscriptionEndYmdt;

  @Override
  public String toString() {
    return "{ payload: "+payload+" }";
  }
}
