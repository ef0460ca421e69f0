package com.naver.vapp.model.v;

import androidx.annotation.Keep;

@Keep
public class PPReservation {
    public int publishPointSeq;
    public int publishPointUseSeq;
    public String publishUrl;
    public String loginId = "";
    public String loginPasswd = "";
}
