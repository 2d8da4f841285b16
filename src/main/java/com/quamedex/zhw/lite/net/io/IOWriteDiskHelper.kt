/*
 * Copies an OkHttp response body into a file in 2048-byte chunks and reports the outcome as a
 * Boolean. An IOException while opening, reading or writing yields false. A failed close in the
 * finally block also turns the result into false.
 */
package com.quamedex.zhw.lite.net.io

import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object IOWriteDiskHelper {
    fun writeFileToDisk(file: File?, body: ResponseBody): Boolean {
        var ins: InputStream? = null
        var os: OutputStream? = null
        return try {
            val fileReader = ByteArray(2048)
            ins = body.byteStream()
            //创建输出流
            os = FileOutputStream(file)
            while (true) {
                val read = ins.read(fileReader)
                // read returns -1 at end of stream. Any other count is written exactly, so a short
                // last chunk adds no stale bytes from the buffer.
                if (read == -1) {
                    break
                }
                os.write(fileReader, 0, read) //写入
            }
            os.flush() //刷新流
            true
        } catch (e: IOException) {
            false
        } finally {
            try {
                ins?.close()
                os?.close()
            } catch (e: IOException) {
                // a failed close counts as a failed write
                return false
            }
        }
    }
}
