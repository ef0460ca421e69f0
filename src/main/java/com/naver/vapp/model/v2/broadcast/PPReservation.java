package com.naver.vapp.model.v2.broadcast;

/**
 * Holds the credentials and URL for one publish point reservation; fields are set directly, not
 * validated.
 */
public class PPReservation {

    public int publishPointUseSeq;
    public int publishPointSeq;
    public String loginId;
    public String loginPasswd;
    public String publishUrl;
}
