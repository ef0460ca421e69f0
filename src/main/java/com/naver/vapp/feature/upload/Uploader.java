package com.naver.vapp.feature.upload;

import android.content.Context;

import com.naver.vapp.shared.feature.upload.VideoConfiguration;

import java.util.Set;

/**
 * 업로드를 담당하는 주 클래스.
 */
public class Uploader {

    private Context context;
    private VideoConfiguration videoConfiguration;

    public Uploader(Context applicationContext, VideoConfiguration videoConfiguration) {
        context = applicationContext;
        this.videoConfiguration = videoConfiguration;
    }

    /**
     * 업로드 작업을 실제 진행하는 {@link UploadWorker} 를 생성한다.
     */
    public UploadWorker createUploadWorker(String filePath, String title, String imageUrl, Set<Integer> channelSeqs,
                                           int representChannelSeq, boolean channelPlusPublic, Set<Integer> fanshipBundleSeqs) {
        // Each call builds a fresh worker, and none of these setters starts the upload; the caller
        // must still run it.
        return UploadWorker.create(context)
                .setConfiguration(videoConfiguration)
                .setFilePath(filePath)
                .setTitle(title)
                .setImageUrl(imageUrl)
                .setChannelSeqs(channelSeqs)
                .setRepresentChannelSeq(representChannelSeq)
                .setChannelPlusPublic(channelPlusPublic)
                .setFanshipBundleSeqs(fanshipBundleSeqs);
    }

    /**
     * 업로드 진행 단계를 나타내는 enum
     */
    public enum Step {

        /**
         * Steps run in declaration order through Post. Complete, Exception and Cancel are terminal
         * states that the binder checks to stop progress updates.
         */
        NotYet, CheckingNetwork, UploadThumbnail, CreateFile, RequestToken, RequestSession,
        Uploading, WaitEncoding, ExtractVideoInfo, Post,
        Complete,
        Exception,
        Cancel,
        ;
    }

}
