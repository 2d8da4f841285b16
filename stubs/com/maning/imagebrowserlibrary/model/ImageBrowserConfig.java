/*
 * Stand-in for MNImageBrowser's ImageBrowserConfig (com.maning.imagebrowserlibrary.model). Not
 * served by the registry (JitPack only). What one MNImageBrowser.show opens.
 */
package com.maning.imagebrowserlibrary.model;

import com.maning.imagebrowserlibrary.ImageEngine;

import java.util.ArrayList;

public class ImageBrowserConfig {

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }

    public ArrayList<String> imageList = new ArrayList<>();
    public int position;
    public int progressViewLayoutId;
    public boolean fullScreen;
    public boolean indicatorHide;
    public ImageEngine imageEngine;
    public ScreenOrientationType screenOrientationType;
}
