package com.naver.vapp.ui.globaltab.more.mylightstick;

/**
 * Has no fields or methods.
 */
public class MyLightStickItem {
}
