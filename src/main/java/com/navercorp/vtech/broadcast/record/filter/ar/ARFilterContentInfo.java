package com.navercorp.vtech.broadcast.record.filter.ar;

/**
 * ARfilter의 이름과 directory의 path을 가진 데이터.
 */
public class ARFilterContentInfo {
    private String filename;
    private String dir;

    /**
     * 생성자
     * @param dir ARFilter의 path
     * @param filename ARFilter의 이름
     */
    public ARFilterContentInfo(String dir, String filename) {
        this.dir = dir;
        this.filename = filename;
    }

    /**
     * ARFilter의 이름을 리턴한다.
     */
    public String getFilename() {
        return this.filename;
    }

    /**
     * ARFilter의 path를 리턴한다.
     */
    public String getDir() {
        return this.dir;
    }
}
