package com.navercorp.vtech.broadcast.record.filter.ar;

import java.util.ArrayList;
import java.util.List;

/**
 * List of AR filter contents, with one flag for all of them telling whether they are read from
 * assets or from the file system.
 */
public class ARFilterContentList {
    private boolean fromAsset;
    private List<ARFilterContentInfo> contents;

    /**
     * 생성자
     * @param fromAsset contents가 assets폴더 하위에 있다면 true / 아니라면 false
     */
    public ARFilterContentList(boolean fromAsset) {
        this.fromAsset = fromAsset;
        this.contents = new ArrayList<>();
    }

    /**
     * 리스트에 content를 추가한다.
     * @param info 추가할 content
     */
    public void add(ARFilterContentInfo info) {
        this.contents.add(info);
    }

    /**
     * ARFilter의 path가 assets폴더 하위에 있는지 여부를 리턴한다.
     * @return 하위에 있다면 true / 아니라면 false
     */
    public boolean isFromAsset() {
        return fromAsset;
    }

    /**
     * 리스트를 반환한다.
     * @return 등록된 parameter를 담은 list
     */
    public List<ARFilterContentInfo> getContents() {
        // Returns the live list; changes made through it affect this object.
        return this.contents;
    }
}
