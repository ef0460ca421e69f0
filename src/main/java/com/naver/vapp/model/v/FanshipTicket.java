package com.naver.vapp.model.v;

import android.graphics.Bitmap;

import tv.vlive.model.MyFanship;

/**
 * Win status and QR data for one user's fanship event ticket.
 */
public class FanshipTicket {
    public int userSeq;
    public MyFanship.WinStatus winStatus;
    /**
     * 팬십티켓번호
     */
    public String userCode;
    public String eventAt;
    public String eventTitle;
    public int userTicketNo;
    /**
     * QR이미지
     */
    public Bitmap qrCodeImg;
    public int channelSeq;
    public boolean userCanUseQr;
    public String eventPostId;

}
