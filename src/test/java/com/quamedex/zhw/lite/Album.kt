/*
 * Serves the album's rows from an in-memory SQLite table under the authority "media". put
 * registers the provider and inserts a picture's row; both query forms run the caller's
 * projection, selection and order on that table; openFile opens the file that a row's _data names.
 */
package com.quamedex.zhw.lite

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's photo album (MediaStore's "media" provider) on this host, which has none: a table
 * of the pictures a test puts there, queried with the SQL the album reader sends, and their files.
 */
class Album : ContentProvider() {

    companion object {
        /** Puts [picture] (a PNG) in the album and returns its row id. */
        fun put(picture: File): Long {
            // Each put goes through setupContentProvider for the authority "media" and inserts
            // into that provider's table.
            val album = Robolectric.setupContentProvider(Album::class.java, "media")
            return album.db.insert("files", null, ContentValues().apply {
                put("_data", picture.path)
                put("_display_name", picture.name)
                put("mime_type", "image/png")
                // 1 is the MediaStore media type for images.
                put("media_type", 1)
                put("width", 200)
                put("height", 200)
                put("_size", picture.length())
                put("bucket_id", 1)
                put("bucket_display_name", "Camera")
                // Seconds, not milliseconds: a lastModified of 5500 gives 5.
                put("date_added", picture.lastModified() / 1000)
            })
        }
    }

    private val db: SQLiteDatabase by lazy {
        // An in-memory database, made on first use by put or a query; duration and orientation
        // keep their defaults of 0 because put sets neither.
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, " +
                "media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER DEFAULT 0, _size INTEGER, " +
                "orientation INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER)")
        }
    }

    override fun onCreate() = true

    /**
     * The uri is not read: every query runs on the files table, with no grouping.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        SQLiteQueryBuilder().apply { tables = "files" }.query(db, projection, selection, selectionArgs, null, null, sortOrder)

    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        // The limit travels in the sort text: limit "20" with sort "date_added DESC" becomes
        // "date_added DESC LIMIT 20".
        val limit = queryArgs?.getString("android:query-arg-sql-limit")?.let { " LIMIT $it" }.orEmpty()
        return query(uri, projection, queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            queryArgs?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
            queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER).orEmpty() + limit)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The row id is the uri's last segment, so a uri ending in 7 opens the _data path of row
        // 7, read-only.
        val path = db.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(uri.lastPathSegment)).use {
            it.moveToFirst()
            it.getString(0)
        }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri) = "image/png"
    /**
     * Writes through the resolver insert nothing and report no rows changed; pictures enter only
     * by put.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
