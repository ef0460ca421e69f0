package com.naver.gfpsdk.provider.mraid;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class for NDA MRAID 3.0
 *
 */
public enum MraidCommand {

    OPEN("open") {
        @Override
        public void execute(@NonNull Map<String, String> properties, @NonNull AtomicBoolean isClickedByUser, @NonNull NdaMraidMediatorListener mediatorListener) {
            // Consumes the click flag, so one user click allows at most one open call; a later
            // call without a new click fails.
            boolean hasUserInteraction = isClickedByUser.getAndSet(false);
            if (!hasUserInteraction) {
                // The message holds '%s', filled in by the listener with this command.
                mediatorListener.notifyErrorEvent(MESSAGE_WITHOUT_USER_INTERACTION, this);
                return;
            }

            String url = properties.get("uri");
            if (url == null) {
                mediatorListener.notifyErrorEvent("'uri' params cannot be null in the '%s' command.", this);
                return;
            }
            mediatorListener.onOpen(url);
        }

        @Override
        public boolean shouldNotifyAdClicked() {
            return true;
        }
    },

    CLOSE("close") {
        @Override
        public void execute(@NonNull Map<String, String> properties, @NonNull AtomicBoolean isClickedByUser, @NonNull NdaMraidMediatorListener mediatorListener) {
            mediatorListener.onClose();
        }
    },

    RESIZE("resize") {
        @Override
        public void execute(@NonNull Map<String, String> properties, @NonNull AtomicBoolean isClickedByUser, @NonNull NdaMraidMediatorListener mediatorListener) {
            boolean hasUserInteraction = isClickedByUser.getAndSet(false);
            if (!hasUserInteraction) {
                mediatorListener.notifyErrorEvent(MESSAGE_WITHOUT_USER_INTERACTION, this);
                return;
            }
            try {
                // A missing key makes requireNonNull throw NullPointerException, reported by the
                // second catch; a non-number is reported by the first.
                int width = Integer.parseInt(Objects.requireNonNull(properties.get("width")));
                int height = Integer.parseInt(Objects.requireNonNull(properties.get("height")));
                int offsetX = Integer.parseInt(Objects.requireNonNull(properties.get("offsetX")));
                int offsetY = Integer.parseInt(Objects.requireNonNull(properties.get("offsetY")));
                // The Rect fields carry offsetX, offsetY, width and height rather than left, top,
                // right and bottom edges.
                Rect resizeRect = new Rect(offsetX, offsetY, width, height);
                // A missing or non-"true" value parses as false.
                boolean allowOffScreen = Boolean.parseBoolean(properties.get("allowOffscreen"));
                mediatorListener.onResize(resizeRect, allowOffScreen);
            } catch (NumberFormatException e) {
                mediatorListener.notifyErrorEvent("Invalid parameter on command of resize.", this);
            } catch (NullPointerException e) {
                mediatorListener.notifyErrorEvent("'resize' command require both size and offset information.", this);
            } catch (Exception e) {
                mediatorListener.notifyErrorEvent("Illegal parameters from 'resize' Command", this);
            }
        }
    },

    EXPAND("expand") {
        @Override
        public void execute(@NonNull Map<String, String> properties, @NonNull AtomicBoolean isClickedByUser, @NonNull NdaMraidMediatorListener mediatorListener) {

            boolean hasUserInteraction = isClickedByUser.getAndSet(false);
            if (!hasUserInteraction) {
                mediatorListener.notifyErrorEvent(MESSAGE_WITHOUT_USER_INTERACTION, this);
                return;
            }

            // The key is "url" here, unlike "uri" in open and playVideo; it may be null and is
            // passed on unchecked.
            String url = properties.get("url");
            mediatorListener.onExpand(url);
        }
    },

    USE_CUSTOM_CLOSE("usecustomclose") {
        @Override
        public void execute(@NonNull Map<String, String> properties, @NonNull AtomicBoolean isClickedByUser, @NonNull NdaMraidMediatorListener mediatorListener) {
            mediatorListener.notifyErrorEvent("useCustomClose() is deprecated in MRAID 3.0", this);
        }
    },

    SET_ORIENTATION_PROPERTIES("setOrientationProperties") {
        @Override
        public void execute(@NonNull Map<String, String> properties, @NonNull AtomicBoolean isClickedByUser, @NonNull NdaMraidMediatorListener mediatorListener) {
            boolean allowOrientationChange = Boolean.parseBoolean(properties.get("allowOrientationChange"));
            String forceOrientation = properties.get("forceOrientation");
            // A missing forceOrientation falls back to "none".
            if (forceOrientation == null) {
                forceOrientation = MraidOrientation.NONE;
            }
            mediatorListener.onSetOrientationProperties(allowOrientationChange, forceOrientation);
        }
    },

    PLAY_VIDEO("playVideo") {
        @Override
        public void execute(@NonNull Map<String, String> properties, @NonNull AtomicBoolean isClickedByUser, @NonNull NdaMraidMediatorListener mediatorListener) {
            boolean hasUserInteraction = isClickedByUser.getAndSet(false);
            if (!hasUserInteraction) {
                mediatorListener.notifyErrorEvent(MESSAGE_WITHOUT_USER_INTERACTION, this);
                return;
            }
            String uri = properties.get("uri");
            // A missing uri is silently ignored after the click flag has already been consumed.
            if (uri != null) {
                mediatorListener.onPlayVideo(uri);
            }
        }

        @Override
        public boolean shouldNotifyAdClicked() {
            return true;
        }
    },

    UNLOAD("unload") {
        @Override
        public void execute(@NonNull Map<String, String> properties, @NonNull AtomicBoolean isClickedByUser, @NonNull NdaMraidMediatorListener mediatorListener) {
            mediatorListener.unload();
        }
    };

    private static final String MESSAGE_WITHOUT_USER_INTERACTION =
            "the '%s' command for MRAID require user interaction.";
    private final String commandName;

    MraidCommand(String commandName) {
        this.commandName = commandName;
    }

    /**
     * Returns null for an unknown command name, including null input, so callers must check.
     */
    public static MraidCommand findByCommand(String command) {
        for (MraidCommand mraidCommand : values()) {
            if (mraidCommand.getCommandName().equals(command)) {
                return mraidCommand;
            }
        }
        return null;
    }

    public String getCommandName() {
        return this.commandName;
    }

    /**
     * Default false; only open and playVideo override this to report an ad click.
     */
    public boolean shouldNotifyAdClicked() {
        return false;
    }

    public abstract void execute(
            @NonNull Map<String, String> properties,
            @NonNull AtomicBoolean isClickedByUser,
            @NonNull NdaMraidMediatorListener mediatorListener
    );
}
