package com.quamedex.zhw.lite.ui.fastlogin

import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.vo.QQAutoLoginVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The "proto8" QQ login: the order's game auth comes from the rent auth server named in the order
 * (rent_auth_address:rent_auth_port) for its quick_identity, then the game starts as in
 * QQAutoLoginVM.
 */
class QQProto8AutoLoginVM : QQAutoLoginVM() {

    var qqAutoLoginVO: QQAutoLoginVO? = null

    val toastMessage get() = errorMessage

    /** The open connection to the auth server while the login runs. */
    var authChannel: AuthChannel? = null

    fun startProtoLogin() {
        val vo = qqAutoLoginVO ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf<String, Any>("token" to App.memoryCacheVO.userToken, "order_id" to vo.orderid)
            val auth = runCatching {
                // A non-numeric port, a failed connect or a timeout throws here and becomes null.
                // The channel is stored after connecting, so onCleared can close it while exchange
                // waits for the reply.
                AuthChannel(vo.rent_auth_address, vo.rent_auth_port.toInt()).also { authChannel = it }.exchange(vo.quick_identity)
            }.getOrNull()
            // Closed on every path; the socket serves one exchange only.
            authChannel?.disconnect()
            // readLine gives null when the server closes without a line, which lands here too.
            if (auth.isNullOrEmpty()) {
                errorMessage.postValue("启动游戏失败，请稍后再试")
                return@launch
            }
            vo.gameAuth = auth
            vo.quickToken = auth
            launchGame(ContextProvider.appContext, vo, params)
        }
    }

    override fun onCleared() {
        authChannel?.disconnect()
        super.onCleared()
    }

    /**
     * One line out (the identity), one line back (the game auth), within 30 s.
     */
    class AuthChannel(host: String, port: Int) {
        /**
         * Both the connect and each read give up with an exception after 30 000 ms.
         */
        private val socket = Socket().apply { connect(InetSocketAddress(host, port), 30_000); soTimeout = 30_000 }

        fun exchange(identity: String): String? {
            socket.getOutputStream().write((identity + "\n").toByteArray())
            socket.getOutputStream().flush()
            // Reads up to the first line break; null if the stream ends first.
            return BufferedReader(InputStreamReader(socket.getInputStream())).readLine()
        }

        fun disconnect() {
            runCatching { socket.close() }
        }
    }
}
