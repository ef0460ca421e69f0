package com.naver.vapp.model.store;

/**
 * One granted right with an amount and its start and expiry times as strings.
 */
public class ProductInventory {
  public RightType rightType;
  public int rightAmount;
  public String useStartYmdt;
  public String useExpireYmdt;
  public String rightExpireYmdt;
  public Product product;

  @Override
  public String toString() {
    return "{ rightType: "+rightType+", rightAmount: "+rightAmount+", useStartYmdt: "+useStartYmdt+", useExpireYmdt: "+useExpireYmdt+", rightExpireYmdt: "+rightExpireYmdt+", product: "+product+" }";
  }
}
