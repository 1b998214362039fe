/*
 * Downloads a URL into a randomly named file in the app's external "video" folder. It returns that
 * file's path, or null if any step throws.
 */
package com.talrolia.club.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

object DownloadTask {

    /**
     * Blocks the calling thread for the whole connection and copy, so call it off the main thread.
     */
    fun downloadVoice(url: String, context: Context): String? {
        try {
            val serverUrl = URL(url)
            val openConnection = serverUrl.openConnection() as HttpURLConnection
            openConnection.doInput = true
            openConnection.connect()
            //得到网络返回的输入流
            val dis: InputStream = openConnection.inputStream
            val dataDirectory = context.getExternalFilesDir("video")?.path
            // A random UUID is 36 characters; dropping its 4 dashes leaves a 32-character name
            // before ".dat".
            val name = UUID.randomUUID().toString().replace("-", "") + ".dat"
            val file = File(dataDirectory, name)
            val fos = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var index = 0
            // read returns -1 at the end of the stream, which stops the loop; each pass writes
            // only the index bytes just filled.
            while (dis.read(buffer).also { index = it } > 0) {
                fos.write(buffer, 0, index)
            }
            fos.flush()
            fos.close()
            dis.close()
            return "${dataDirectory}/${name}"
        } catch (e: Exception) {
            return null
        }
    }
}
