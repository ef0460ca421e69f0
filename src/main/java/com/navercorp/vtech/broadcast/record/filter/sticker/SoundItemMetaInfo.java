package com.navercorp.vtech.broadcast.record.filter.sticker;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.navercorp.vtech.broadcast.record.filter.sticker.StickerItemMetaInfo.TriggerType;

public class SoundItemMetaInfo {

    private Uri uri;
    private String path = null;

    private TriggerType triggerType;

    private MediaPlayer[] players;
    // true while the player at that index still needs prepare() before start()
    private boolean[] prepared;
    private boolean[] triggered;

    private final boolean fromAsset;

    /**
     * Holds up to five independent players, one per face index 0 to 4.
     */
    public SoundItemMetaInfo(String phoneRootBaseDir, String file, TriggerType type, boolean fromAsset) {
        players = new MediaPlayer[5];
        prepared = new boolean[5];
        triggered = new boolean[5];

        triggerType = type;

        String realPath = phoneRootBaseDir;

        // Adds a separator only when missing, so "dir" and "dir/" both give "dir/file"; an empty
        // base dir throws here.
        if(phoneRootBaseDir.charAt(phoneRootBaseDir.length() - 1) != '/') {
            realPath += "/";
        }

        realPath += file;

        uri = Uri.parse(realPath);
        path = realPath;

        this.fromAsset = fromAsset;

        for(int i=0;i<5;i++) {
            players[i] = null;
            prepared[i] = true;
            triggered[i] = false;
        }
    }

    private void releasePlayer(int faceIndex) {
        if(players[faceIndex] == null) return;

        stopPlayer(faceIndex);
        players[faceIndex].release();
    }

    public boolean resolveTrigger(int faceIndex, boolean faceDetected, boolean mouthOpened, boolean eyeBlinked) {
        boolean active = faceDetected;

        switch(triggerType) {
            case MOUTH_OPEN:
                active = mouthOpened;
                break;
            case MOUTH_OPEN_BEGIN:
                active = mouthOpened;
                // A closed mouth re-arms the one-shot sound so the next opening plays it again.
                if(mouthOpened == false)
                    triggered[faceIndex] = false;
                break;
            case FACE_DETECT:
                break;
            case EYE_BLINK:
                active = eyeBlinked;
                if(eyeBlinked == false)
                    triggered[faceIndex] = false;
                break;
            default:
                active = false;
                break;
        }

        return active;
    }

    public void stopSound() {
        for(int i=0;i<5;i++) {
            stopPlayer(i);
        }
    }

    /**
     * After this the arrays are null, so any further play or stop call throws.
     */
    public void releaseAll() {
        for(int i=0;i<5;i++) {
            releasePlayer(i);
        }

        if(players != null) players = null;
        if(prepared != null) prepared = null;
        if(triggered != null) triggered = null;
    }

    public TriggerType getTriggerType() {
        return triggerType;
    }

    public void play(Context context, boolean looping, int faceIndex) {
        if(players[faceIndex] == null) {
            players[faceIndex] = new MediaPlayer();
            players[faceIndex].setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    boolean ret = false;
                    Log.e("SoundItemMetaInfo", "error : " + what);
                    return ret;
                }
            });

            try {
                if(fromAsset) {
                    // Asset sounds are read through a file descriptor with offset and length,
                    // since the asset path cannot be used as a Uri.
                    AssetFileDescriptor afd = context.getAssets().openFd(path);
                    players[faceIndex].setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                } else {
                    players[faceIndex].setDataSource(context, uri);
                }

            } catch (Exception e) {
                Log.w("SoundItemMetaInfo", e.toString());
                players[faceIndex].release();
                players[faceIndex] = null;
                return;
            }

            if(players == null) {
                Log.e("SoundItemMetaInfo", "mPlayer is null");
                return;
            }

            players[faceIndex].setLooping(looping);
        }

        // A player that is still playing, or a one-shot trigger already fired for this face, is
        // not restarted.
        if(players[faceIndex].isPlaying() || triggered[faceIndex]) return;

        if(prepared[faceIndex]) {

            try {
                players[faceIndex].prepare();
                // Clearing the flag means a later play() after a pause-free finish goes straight
                // to start() without preparing twice.
                prepared[faceIndex] = false;
            } catch (Exception e) {
                Log.v("SoundItemMetaInfo", e.toString());
                players[faceIndex].release();
                players[faceIndex] = null;
                return;
            }
        }

        players[faceIndex].start();

        // These trigger types fire once per gesture; resolveTrigger clears the flag when the
        // mouth closes or the eyes open.
        if(triggerType == TriggerType.MOUTH_OPEN_BEGIN || triggerType == TriggerType.EYE_BLINK) {
            triggered[faceIndex] = true;
        }
    }

    public void stopPlayer(int faceIndex) {

        if(players[faceIndex] == null) return;

        if(!players[faceIndex].isPlaying()) return;

        players[faceIndex].stop();

        // stop() leaves the MediaPlayer in the Stopped state, so the next play() must call
        // prepare() again before start().
        prepared[faceIndex] = true;
    }
}
