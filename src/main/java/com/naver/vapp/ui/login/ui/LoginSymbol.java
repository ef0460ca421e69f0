package com.naver.vapp.ui.login.ui;

/**
 * Marker model that LoginSymbolPresenter matches with instanceof.
 */
public class LoginSymbol {
}
