package com.nhn.android.navernotice;

import java.util.List;

/**
 * Fetches the archive variant of the notice feed, with archived notices and bodies included. It
 * delivers the result once to a single registered handler.
 */
public class NaverNoticeArchiveManager extends NaverNoticeManager {

    public interface CompletedNaverNoticeArchive {

        void onCompletedNaverNotice(Long result, List<NaverNoticeData> noticeLists);
    }

    private static NaverNoticeArchiveManager instance;

    public static final long EXCUTE_ERROR_NETWORK = 1;
    public static final long EXCUTE_ERROR_SERVER = 2;
    public static final long EXCUTE_NORMAL = 0;
    private static final String ARCHIVE_OPTION = "&archive=Y&includeBody=Y";

    private CompletedNaverNoticeArchive completedNaverNoticeHandler;

    /**
     * Resets every entry's valid flag first, so a stale flag never survives. An entry is valid
     * only if its OS version passes.
     */
    private void filterNoticeList() {

        if (noticeLists != null && noticeLists.size() > 0) {

            for (int i = 0; i < noticeLists.size(); i++) {

                NaverNoticeData data = noticeLists.get(i);
                data.setValidNotice(false);

                // OS 버젼 체크
                if (isValidOsVersion(data)) {
                    data.setValidNotice(true);
                }
            }
        }
    }

    public static NaverNoticeArchiveManager getInstance() {
        // Lazily created and not synchronized. showNotices clears the instance after delivery, so
        // the next caller gets a fresh manager.
        return (instance == null) ? getNewInstance() : instance;
    }

    private static NaverNoticeArchiveManager getNewInstance() {

        instance = new NaverNoticeArchiveManager();
        instance.setJustCheckBrandNewNotice(false);
        // Sets the JVM-wide SAX driver property on every new instance.
        System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
        return instance;
    }

    @Override
    public String getNaverNoticeUrl() {

        StringBuilder noticeUrl = new StringBuilder();
        noticeUrl.append(super.getNaverNoticeUrl());
        noticeUrl.append(ARCHIVE_OPTION);

        return noticeUrl.toString();
    }

    @Override
    public void noticeAction(List<NaverNoticeData> noticeLists) {
        this.noticeLists = noticeLists;
        filterNoticeList();
    }

    public void setCompletedNaverNoticeHandler(CompletedNaverNoticeArchive completedNaverNotice) {
        this.completedNaverNoticeHandler = completedNaverNotice;
    }

    @Override
    public void showNotices() {

        // One-shot delivery: the handler and the singleton are dropped afterwards, so a later call
        // with no new handler delivers nothing.
        if (completedNaverNoticeHandler != null) {
            completedNaverNoticeHandler.onCompletedNaverNotice(EXCUTE_NORMAL, noticeLists);
            completedNaverNoticeHandler = null;
            instance = null;
        }
    }
}
