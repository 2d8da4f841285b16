/*
 * Stand-in for tsy12321 SocialSDKAndroid's AuthListener (com.tsy.sdk.social). Not served by the
 * registry (the project ships only a jar). Gets the result of SocialApi.doOauthVerify.
 */
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

import java.util.Map;

public interface AuthListener {
    void onComplete(PlatformType platformType, Map<String, String> map);

    void onError(PlatformType platformType, String msg);

    void onCancel(PlatformType platformType);
}
