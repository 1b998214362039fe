/*
 * Maps a file or content Uri to a file-system path. A file Uri returns its own path, and an
 * external-storage document Uri is rebuilt under the external storage root. Media and provider
 * Uris yield an id, which is looked up in MediaStore's external files table for its data column.
 * Anything it cannot resolve gives null.
 */
package com.talrolia.club.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

class UriUtils {

    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        var data = ""
        // 以 file:// 开头的
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        // 以 content:// 开头的，比如 content://media/extenral/images/media/17766
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val authority: String = uri.authority!!
            // 有些手机前缀是 content://com.android.externalstorage
            if (authority.startsWith("com.android.externalstorage")) {
                // For a path like /document/primary:DCIM/a.jpg, the second colon-separated part,
                // DCIM/a.jpg, is appended to the storage root.
                val path: String = uri.path!!.split(":").toTypedArray().get(1)
                data = Environment.getExternalStorageDirectory().toString() + "/" + path
                return data
            } else {
                var id: String? = ""
                if ("media" == authority) {
                    id = uri.toString().substring(uri.toString().lastIndexOf('/') + 1)
                } else if (authority.startsWith("com.android.providers")) {
                    val wholeID = DocumentsContract.getDocumentId(uri)
                    // Split at colon, use second item in the array; a plain number (a download's own
                    // id) is no media id, so its path is not known here
                    id = wholeID.split(":").toTypedArray().getOrNull(1) ?: return null
                }

                val column = arrayOf(MediaStore.Images.Media.DATA)
                val selection = MediaStore.Images.Media._ID + "=?"
                val selectionArgs = arrayOf(id)
                val cursor: Cursor? = context.contentResolver.query(
                    MediaStore.Files.getContentUri("external"),
                    column, selection, selectionArgs, null
                )
                if (cursor != null) {
                    // With no matching row the reads below throw, and the catch returns null;
                    // finally closes the cursor on every path once it exists.
                    cursor.moveToFirst()
                    try {
                        val col = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        return cursor.getString(col)
                    } catch (e: Exception) {
                        return null
                    } finally {
                        cursor.close()
                    }
                }
            }
        }
        return null
    }
}
