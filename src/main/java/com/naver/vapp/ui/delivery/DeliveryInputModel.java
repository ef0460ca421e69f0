package com.naver.vapp.ui.delivery;

/**
 * Has no fields or methods, so instances carry no data.
 */
public class DeliveryInputModel {
}
