/*
 * Lists the four ways a user can log in.
 */
package com.quamedex.zhw.lite.login

enum class LoginType{
    /**
     * 一键登录
     */
    QUICKLOGIN,

    /**
     * 验证码登录
     */
    CODELOGIN,

    /**
     * qq登录
     */
    QQLOGIN,

    /**
     * 微信登录
     */
    WXLOGIN;
}
