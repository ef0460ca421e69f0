package tv.vlive.ui.live.scene;

/**
 * Signal values passed between scenes; Next means a scene finished.
 */
public enum Scene {
    Start, Next, Stop
}
