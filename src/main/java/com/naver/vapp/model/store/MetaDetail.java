package com.naver.vapp.model.store;

/**
 * Immutable key and value pair; the no-argument constructor sets both to "".
 */
public class MetaDetail {
  public final String key;

  public final String value;

  public MetaDetail() {
    key = "";
    value = "";
  }

  public MetaDetail(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
