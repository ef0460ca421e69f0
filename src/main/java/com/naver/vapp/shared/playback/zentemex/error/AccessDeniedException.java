package com.naver.vapp.shared.playback.zentemex.error;

import tv.vlive.feature.playback.zentemex.error.PlaybackException;

import com.naver.vapp.model.store.Product;
import com.naver.vapp.shared.playback.model.IVideoModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Playback error raised when access is refused; carries which check refused it, and optionally the
 * video and product involved.
 */
public class AccessDeniedException extends PlaybackException {

    public final int source;

    public static final int SOURCE_PRIMARY = 1;
    public static final int SOURCE_SECONDARY = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {}

    // canPlayPreview의 초기값은 true 를 사용한다
    public boolean canPlayPreview = true;
    public IVideoModel<?> video;
    public Product product;

    public AccessDeniedException() {
        // With no source given, the refusal counts as SOURCE_PRIMARY.
        this(AccessDeniedException.SOURCE_PRIMARY);
    }

    /**
     * Constructors that do not take canPlayPreview leave it true.
     */
    public AccessDeniedException(@Source int source) {
        super();
        this.source = source;
    }

    public AccessDeniedException(@Source int source, String detailMessage) {
        super(detailMessage);
        this.source = source;
    }

    public AccessDeniedException(@Source int source, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.source = source;
    }

    public AccessDeniedException(@Source int source, Throwable throwable) {
        super(throwable);
        this.source = source;
    }

    public AccessDeniedException(@Source int source, IVideoModel<?> video) {
        super();
        this.source = source;
        this.video = video;
    }

    public AccessDeniedException(@Source int source, IVideoModel<?> video, Product product) {
        super();
        this.source = source;
        this.video = video;
        this.product = product;
    }

    public AccessDeniedException(@Source int source, IVideoModel<?> video, Product product, boolean canPlayPreview) {
        super();
        this.source = source;
        this.video = video;
        this.product = product;
        this.canPlayPreview = canPlayPreview;
    }

}
