package com.naver.vapp.model.store;

/**
 * Paging metadata: a total count and a result type.
 */
public class Metadata {
  public int totalCount;
  public String resultsType;

  @Override
  public String toString() {
    return "{ totalCount: "+totalCount+", resultsType: "+resultsType+" }";
  }
}
