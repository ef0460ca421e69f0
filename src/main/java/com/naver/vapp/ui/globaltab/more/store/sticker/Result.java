package com.naver.vapp.ui.globaltab.more.store.sticker;

/**
 * Holder returned by StickerManager. The shared EMPTY instance marks a failed or unsupported data
 * operation, which is separate from a successful lookup that found nothing.
 */
public class Result<ReturnType>
{
  public static final Result<Object> EMPTY = new Result<>();
  private ReturnType value;
  
  public ReturnType getValue()
  {
    return value;
  }
  
  public boolean isEmpty()
  {
    // Compares by identity. A new Result whose value is null is not empty.
    return EMPTY == this;
  }
  
  public boolean hasValue()
  {
    // True only for a result that is not EMPTY and holds a non-null value.
    return (EMPTY != this) && (value != null);
  }
  
  public void setValue(ReturnType paramReturnType)
  {
    value = paramReturnType;
  }
}
