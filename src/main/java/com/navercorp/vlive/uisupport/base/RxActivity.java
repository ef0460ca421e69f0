package com.navercorp.vlive.uisupport.base;

/**
 * {@link com.naver.vapp.shared.RxActivity} under the name the uisupport callers import.
 */
public class RxActivity extends com.naver.vapp.shared.RxActivity {
}
