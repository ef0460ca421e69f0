package com.naver.gfpsdk;

import android.graphics.drawable.Drawable;

/**
 * Getters return null for any attribute the builder never set, because the fields are boxed
 * Integers.
 */
public class RemindTextAdViewAttributes {
    private Param param;

    public RemindTextAdViewAttributes(Param param) {
        this.param = param;
    }

    public Integer getBackgroundColor() {
        return param.backgroundColor;
    }

    public Drawable getCloseIcon() {
        return param.closeIcon;
    }

    public Integer getTextColor() {
        return param.textColor;
    }

    public Integer getVerticalBarColor() {
        return param.verticalBarColor;
    }

    public Drawable getWindowIcon() {
        return param.windowIcon;
    }

    /**
     * The private constructor means instances come only from the Builder.
     */
    public static final class Param {
        private Integer backgroundColor;
        private Drawable closeIcon;
        private Integer textColor;
        private Integer verticalBarColor;
        private Drawable windowIcon;

        private Param() {

        }
    }

    public static final class Builder {
        /**
         * build() shares this Param rather than copying it, so later setter calls on the Builder
         * also change attributes already built.
         */
        public Param param = new Param();

        public Builder setBackgroundColor(int color) {
            param.backgroundColor = color;
            return this;
        }

        public Builder setCloseIcon(Drawable drawable) {
            param.closeIcon = drawable;
            return this;
        }

        public Builder setTextColor(int color) {
            param.textColor = color;
            return this;
        }

        public Builder setVerticalBarColor(int color) {
            param.verticalBarColor = color;
            return this;
        }

        public Builder setWindowIcon(Drawable drawable) {
            param.windowIcon = drawable;
            return this;
        }

        public RemindTextAdViewAttributes build() {
            return new RemindTextAdViewAttributes(param);
        }
    }
}
