/*
 * Subclasses the JPush common service unchanged, adding no members of its own.
 */
package com.quamedex.zhw.lite.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
