/*
 * Stand-in for tsy12321 SocialSDKAndroid's PlatformType (com.tsy.sdk.social). Not served by the
 * registry (the project ships only a jar). The platforms the app signs in with.
 */
package com.tsy.sdk.social;

public enum PlatformType {
    WEIXIN,
    QQ
}
