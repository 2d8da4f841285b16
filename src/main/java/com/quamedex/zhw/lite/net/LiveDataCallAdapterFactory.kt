package com.quamedex.zhw.lite.net

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Api methods return LiveData<ApiResponse<T>>: the call starts when the LiveData first gets
 * an active observer, and its reply is posted once. A failure (no reply, an HTTP error, a body
 * that does not parse) is posted as an ApiResponse with status API_ERROR and a message.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // null tells Retrofit to try the next factory for any other return type.
        if (getRawType(returnType) != LiveData::class.java) return null
        // The type argument, such as ApiResponse<T>, is what the body is parsed as. A raw LiveData
        // has none and fails this cast.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType as ParameterizedType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<R>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<R>): LiveData<R> = object : LiveData<R>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // onActive runs again whenever observers return after all have left. The flag
                // keeps it to one enqueue, since a Retrofit Call can run only once.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        // postValue is used because the callback may run off the main thread. A
                        // null body, as with an HTTP error, becomes an error message naming the
                        // code.
                        postValue(response.body() ?: failure("服务器开小差了(" + response.code() + ")，请稍后再试"))
                    }

                    override fun onFailure(call: Call<R>, t: Throwable) {
                        postValue(failure("服务异常，请稍后再试"))
                    }
                })
            }
        }

        /**
         * This cast is unchecked and holds only while R is ApiResponse.
         */
        @Suppress("UNCHECKED_CAST")
        private fun failure(message: String) = ApiResponse<Any?>(null, Api.API_ERROR, message) as R
    }
}
