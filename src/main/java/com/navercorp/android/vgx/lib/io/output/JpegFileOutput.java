package com.navercorp.android.vgx.lib.io.output;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.filter.TransformFilter;
import com.navercorp.android.vgx.lib.io.file.FileCallback;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

// 설명)
//   JPEG 파일 출력을 위한 클래스
//
// 용도)
//   JPEG 파일 출력을 위한 클래스
//
//
public class JpegFileOutput extends OutputTarget {
    public Context context;
    public FileCallback callback;
    public String fileName;
    public String path;

    /**
     * This overload always owns its sprite, so the constructor immediately copies the source
     * sprite into a private framebuffer.
     */
    public JpegFileOutput(VgxResourceManager manager, Context context, VgxSprite sprite, String path, String fileName, FileCallback callback, boolean onlyOnceOutput) {
        this(manager, context, sprite, path, fileName, callback, onlyOnceOutput, true);
    }

    public JpegFileOutput(VgxResourceManager manager, Context context, VgxSprite sprite, String path, String fileName, FileCallback callback, boolean onlyOnceOutput, boolean ownsSprite) {
        super(manager, sprite, onlyOnceOutput, ownsSprite);
        this.context = context;
        this.path = path;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void release() {
        // Only drops references. An owned sprite's framebuffer is not released here.
        context = null;
        path = null;
        fileName = null;
        callback = null;
        sprite = null;
    }

    @Override
    public void update() {
        // Even when nothing can be captured, the callback is still told, with a null file.
        if (sprite == null || !sprite.isReady()) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }

        // tmp sprite
        VgxSprite tmpSprite = new VgxSprite();
        tmpSprite.initFramebuffer(resourceManager, sprite.getTextureWidth(), sprite.getTextureHeight());

        // matrix backup
        float matrix[] = sprite.getTextureMatrix();

        // Y를 반전시키기 위해서 행렬 교체
        sprite.setTextureMatrix(VgxSprite.flipYMatrix);

        // filter 준비
        TransformFilter filter = new TransformFilter();
        filter.load(resourceManager);
        filter.drawSprite(tmpSprite, sprite, tmpSprite.getBounds());

        // filter 해제
        filter.release();

        // matrix restore
        sprite.setTextureMatrix(matrix);

        // read pixels
        ByteBuffer buffer = ByteBuffer.allocateDirect(sprite.getTextureWidth() * sprite.getTextureHeight() * 4);
        tmpSprite.readPixels(buffer);

        // bitmap 생성
        Bitmap bitmap = Bitmap.createBitmap(sprite.getTextureWidth(), sprite.getTextureHeight(), Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        saveBitmap(context, bitmap, path, fileName, callback);

        // 임시 sprite를 해체한다.
        tmpSprite.release();

        // bitmap을 Recycle한다.
        bitmap.recycle();
    }

    @Override
    public void finish() {
        release();
    }

    @Override
    public void onFrame() {
    }

    /**
     * Writes path/fileName.jpg at quality 100 and asks the media scanner to index it. Any failure
     * is printed, and the callback is then called with a null file.
     */
    public void saveBitmap(Context context, Bitmap bitmap, String path, String fileName, FileCallback callback) {
        try {
            File file = new File(path);

            // mkdirs() failure is not checked. The FileOutputStream constructor then throws into
            // the catch.
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }

            // 이미지 저장 경로
            StringBuffer filePathBuffer = new StringBuffer();
            filePathBuffer.append(path);
            filePathBuffer.append("/");
            filePathBuffer.append(fileName);
            filePathBuffer.append(".jpg");

            String filePath = filePathBuffer.toString();

            FileOutputStream outputStream = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            file = new File(filePath);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            if (callback != null) {
                callback.accept(file);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.accept(null);
            }
        }
    }
}
