package com.naver.vapp.ui.common;

/**
 * Has no members.
 */
public class Empty {
}
