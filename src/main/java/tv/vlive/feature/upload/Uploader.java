package tv.vlive.feature.upload;

import android.content.Context;

import java.util.Set;

/**
 * Builds upload workers that share one context and one configuration.
 */
public class Uploader {

    private Context context;
    private Configuration configuration;

    public Uploader(Context context, Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public UploadWorker createUploadWorker(String filePath, String title, String thumbnail, Set<Integer> tagSeqs, int categoryId, boolean publish, Set<Integer> channelSeqs) {
        return UploadWorker.create(context)
            .setConfiguration(configuration)
            .setFilePath(filePath)
            .setTitle(title)
            .setCustomThumbnail(thumbnail)
            .setTagSeqs(tagSeqs)
            .setCategoryId(categoryId)
            .setPublish(publish)
            .setChannelSeqs(channelSeqs);
    }

    /**
     * The ordinal order matters: retry skipping compares ordinals, so new steps must be inserted
     * in pipeline order. UploadThumbnail is never set by UploadWorker.
     */
    public enum Step {
        NotYet,
        CheckingNetwork,
        UploadThumbnail,
        CreateFile,
        RequestToken,
        RequestSession,
        Uploading,
        WaitEncoding,
        ExtractVideoInfo,
        Post,
        Complete,
        Exception,
        Cancel
    }
}
