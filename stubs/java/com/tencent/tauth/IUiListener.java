// Stand-in for the QQ sign-in SDK (com.tencent.tauth), a plain sign-in stand-in written from
// this app's callers: how a sign-in ends.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
