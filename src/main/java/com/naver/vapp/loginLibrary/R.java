package com.naver.vapp.loginLibrary;

public final class R {
  private R() {}
}
