package com.naver.vapp.auth.snshelper.tencentqq;

public class TencentQQToken {
}
