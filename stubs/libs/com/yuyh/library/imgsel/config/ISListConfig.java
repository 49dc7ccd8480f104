package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/**
 * Stand-in for ImageSelector's ISListConfig (com.yuyh.library.imgsel): how the picker screen behaves.
 */
public class ISListConfig implements Serializable {

    public boolean multiSelect = true;
    public int maxNum = 9;
    public boolean rememberSelected = true;
    public boolean needCrop;
    public int statusBarColor = -1;
    public int titleBgColor = 0xFF333333;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        /** false: one image only. */
        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        /** true: the picker opens with the previous selection and returns the whole selection. */
        public Builder rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        /** true (single pick): the image is cut to its centre square and that copy's path returned. */
        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        /** Not used: this stand-in offers no camera entry. */
        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
