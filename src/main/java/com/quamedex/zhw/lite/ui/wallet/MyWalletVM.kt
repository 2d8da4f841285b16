/*
 * A view model for the wallet screen that hands the token to the API service and returns the
 * service's balance LiveData unchanged.
 */
package com.quamedex.zhw.lite.ui.wallet

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.UserBalanceVO

class MyWalletVM : BaseViewModel() {

    fun fetchUserBalance(token: String): LiveData<ApiResponse<UserBalanceVO>> {
        return Api.getService().getUserBalance(token)
    }
}
