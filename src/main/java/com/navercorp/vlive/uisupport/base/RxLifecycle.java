package com.navercorp.vlive.uisupport.base;

/**
 * The lifecycle of an {@link RxFragment} or {@link RxActivity}: the same class as
 * {@link com.naver.vapp.shared.RxLifecycle}, under the name the uisupport callers import.
 */
public class RxLifecycle extends com.naver.vapp.shared.RxLifecycle {
}
