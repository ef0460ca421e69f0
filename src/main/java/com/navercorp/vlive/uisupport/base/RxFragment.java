package com.navercorp.vlive.uisupport.base;

/**
 * {@link com.naver.vapp.shared.RxFragment} under the name the uisupport callers import.
 */
public class RxFragment extends com.naver.vapp.shared.RxFragment {
}
