/*
 * Stand-in for Baidu face liveness's FaceConfig (com.baidu.idl.face.platform). Not served by the
 * registry (a vendor AAR and UI module). The detection settings the app gives: actions asked of the
 * user, quality thresholds and head-pose limits, read by a detection run.
 */
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {

    private List<String> livenessTypeList;
    private boolean livenessRandom;
    private float blurnessValue = 0.5f;
    private float brightnessValue = 40f;
    private int cropFaceValue = 400;
    private int headPitchValue = 10;
    private int headRollValue = 10;
    private int headYawValue = 10;
    private int minFaceSize = 200;
    private float notFaceValue = 0.6f;
    private float occlusionValue = 0.5f;
    private boolean checkFaceQuality = true;
    private int faceDecodeNumberOfThreads = 2;

    public List<String> getLivenessTypeList() { return livenessTypeList; }
    public void setLivenessTypeList(List<String> list) { livenessTypeList = list; }
    public boolean isLivenessRandom() { return livenessRandom; }
    public void setLivenessRandom(boolean random) { livenessRandom = random; }
    public float getBlurnessValue() { return blurnessValue; }
    public void setBlurnessValue(float value) { blurnessValue = value; }
    public float getBrightnessValue() { return brightnessValue; }
    public void setBrightnessValue(float value) { brightnessValue = value; }
    public int getCropFaceValue() { return cropFaceValue; }
    public void setCropFaceValue(int value) { cropFaceValue = value; }
    public int getHeadPitchValue() { return headPitchValue; }
    public void setHeadPitchValue(int value) { headPitchValue = value; }
    public int getHeadRollValue() { return headRollValue; }
    public void setHeadRollValue(int value) { headRollValue = value; }
    public int getHeadYawValue() { return headYawValue; }
    public void setHeadYawValue(int value) { headYawValue = value; }
    public int getMinFaceSize() { return minFaceSize; }
    public void setMinFaceSize(int value) { minFaceSize = value; }
    public float getNotFaceValue() { return notFaceValue; }
    public void setNotFaceValue(float value) { notFaceValue = value; }
    public float getOcclusionValue() { return occlusionValue; }
    public void setOcclusionValue(float value) { occlusionValue = value; }
    public boolean isCheckFaceQuality() { return checkFaceQuality; }
    public void setCheckFaceQuality(boolean check) { checkFaceQuality = check; }
    public int getFaceDecodeNumberOfThreads() { return faceDecodeNumberOfThreads; }
    public void setFaceDecodeNumberOfThreads(int threads) { faceDecodeNumberOfThreads = threads; }
}
