package com.quamedex.zhw.lite.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream

object ImageUtil {
    /**
     * The bitmap the view shows, or null when its drawable is not a bitmap.
     */
    fun getBitmap(imageView: ImageView) = (imageView.drawable as? BitmapDrawable)?.bitmap

    /**
     * The view as drawn on screen; null before it has been laid out.
     */
    fun createBitmapFromView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes the bitmap as PNG to filePath and tells the media scanner about the new file.
     */
    fun saveBitmap(filePath: String, fileName: String, bitmap: Bitmap, context: Context) {
        val file = File(filePath)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }
}
