package com.quamedex.zhw.lite.receiver

/**
 * What the session does at logout: the user's push alias goes.
 */
object UserSession {
    /**
     * At logout the push alias tied to uid is dropped through PushAliasManager.
     */
    fun onLogout(uid: String) = PushAliasManager.deleteAlias(uid)
}
