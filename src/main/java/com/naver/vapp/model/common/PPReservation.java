package com.naver.vapp.model.common;

import androidx.annotation.Keep;

/**
 * Kept through code shrinking so JSON mapping can fill fields by name.
 */
@Keep
public class PPReservation {

    public PPReservation(){

    }
    /**
     * PP 프로그램 아이디
     */
    public String loginId = "";

    /**
     * PP 프로그램 비밀번호
     */
    public String loginPasswd = "";

    public long publishPointUseSeq;

    public long publishPointSeq;

    public String publishUrl;

}
