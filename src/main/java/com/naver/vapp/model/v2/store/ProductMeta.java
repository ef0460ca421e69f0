package com.naver.vapp.model.v2.store;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

/**
 * Product details sent as numbered slots, with up to ten title/content and key/value pairs.
 */
public class ProductMeta {
    public static enum VodSecureStatus {
        READY,
        REQUEST,
        COMPLETE;
    }

    public String type;
    public String onAirStartAt;
    public String ad;
    public String bgcolor;
    public String vodSecureStatus;

    public boolean previewYn = false;
    public String encodingStatus;
    public String playTime;

    public String bgimageLarge;
    public String bgimageSmall;
    public String channelNames;

    public String discountRate;
    public boolean rentalYn;
    public String startDate;
    public String endDate;
    public String publicOpenAt;


    public String content1;
    public String content2;
    public String content3;
    public String content4;
    public String content5;
    public String content6;
    public String content7;
    public String content8;
    public String content9;
    public String content10;

    public String title1;
    public String title2;
    public String title3;
    public String title4;
    public String title5;
    public String title6;
    public String title7;
    public String title8;
    public String title9;
    public String title10;

    public String key1;
    public String key2;
    public String key3;
    public String key4;
    public String key5;
    public String key6;
    public String key7;
    public String key8;
    public String key9;
    public String key10;
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value9;
    public String value10;

    public String eventTitle;
    public String eventUrl;

    public String ppUseStatus;

    public String publicEventUrl;
    public String publicEventTitle;
    public String publicEventSubtitle;

    @JsonIgnore
    public List<MetaDetail> getContentList() {
        List<MetaDetail> temp = new ArrayList<>();
        if (!TextUtils.isEmpty(title1) && !TextUtils.isEmpty(content1)) {
            temp.add(new MetaDetail(title1, content1));
        }
        if (!TextUtils.isEmpty(title2) && !TextUtils.isEmpty(content2)) {
            temp.add(new MetaDetail(title2, content2));
        }
        if (!TextUtils.isEmpty(title3) && !TextUtils.isEmpty(content3)) {
            temp.add(new MetaDetail(title3, content3));
        }
        if (!TextUtils.isEmpty(title4) && !TextUtils.isEmpty(content4)) {
            temp.add(new MetaDetail(title4, content4));
        }
        if (!TextUtils.isEmpty(title5) && !TextUtils.isEmpty(content5)) {
            temp.add(new MetaDetail(title5, content5));
        }
        if (!TextUtils.isEmpty(title6) && !TextUtils.isEmpty(content6)) {
            temp.add(new MetaDetail(title6, content6));
        }
        if (!TextUtils.isEmpty(title7) && !TextUtils.isEmpty(content7)) {
            temp.add(new MetaDetail(title7, content7));
        }
        if (!TextUtils.isEmpty(title8) && !TextUtils.isEmpty(content8)) {
            temp.add(new MetaDetail(title8, content8));
        }
        if (!TextUtils.isEmpty(title9) && !TextUtils.isEmpty(content9)) {
            temp.add(new MetaDetail(title9, content9));
        }
        if (!TextUtils.isEmpty(title10) && !TextUtils.isEmpty(content10)) {
            temp.add(new MetaDetail(title10, content10));
        }
        return temp;
    }

    @JsonIgnore
    public List<MetaDetail> getDetailList() {
        // Same rule as getContentList, applied to the key/value slots. A key without a value, or a
        // value without a key, is dropped.
        List<MetaDetail> temp = new ArrayList<>();
        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            temp.add(new MetaDetail(key1, value1));
        }
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            temp.add(new MetaDetail(key2, value2));
        }
        if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(value3)) {
            temp.add(new MetaDetail(key3, value3));
        }
        if (!TextUtils.isEmpty(key4) && !TextUtils.isEmpty(value4)) {
            temp.add(new MetaDetail(key4, value4));
        }
        if (!TextUtils.isEmpty(key5) && !TextUtils.isEmpty(value5)) {
            temp.add(new MetaDetail(key5, value5));
        }
        if (!TextUtils.isEmpty(key6) && !TextUtils.isEmpty(value6)) {
            temp.add(new MetaDetail(key6, value6));
        }
        if (!TextUtils.isEmpty(key7) && !TextUtils.isEmpty(value7)) {
            temp.add(new MetaDetail(key7, value7));
        }
        if (!TextUtils.isEmpty(key8) && !TextUtils.isEmpty(value8)) {
            temp.add(new MetaDetail(key8, value8));
        }
        if (!TextUtils.isEmpty(key9) && !TextUtils.isEmpty(value9)) {
            temp.add(new MetaDetail(key9, value9));
        }
        if (!TextUtils.isEmpty(key10) && !TextUtils.isEmpty(value10)) {
            temp.add(new MetaDetail(key10, value10));
        }
        return temp;
    }
}
