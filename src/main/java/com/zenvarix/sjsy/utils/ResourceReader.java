package com.zenvarix.sjsy.utils;

import com.blankj.utilcode.util.Utils;

/**
 * Reads a color resource through the application context's resources.
 */
public class ResourceReader {

    public static int getColor(int colorId) {
        return Utils.getApp().getResources().getColor(colorId);
    }
}
