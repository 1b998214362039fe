// Stand-in for the uCrop library (com.yalantis:ucrop): its served build is on the pre-androidx
// support library. Only what the app calls: UCrop.of / withAspectRatio / withOptions / start /
// getOutput and Options. UCropActivity crops for real: it reads the source image, cuts the largest
// centred part of the asked aspect ratio, writes it to the destination and returns it.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

/**
 * Hands the source, destination, ratio and quality to UCropActivity by Intent; that activity shows
 * nothing and finishes inside onCreate, unlike uCrop's, where the user adjusts the crop first.
 */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var ratioX = 0f
    private var ratioY = 0f
    private var options = Options()

    class Options {
        var quality = 90
        fun setCompressionQuality(quality: Int) { this.quality = quality }
        // Ignored here; in uCrop it hides the crop screen's bottom controls.
        fun setHideBottomControls(hide: Boolean) {}
    }

    fun withAspectRatio(x: Float, y: Float) = apply { ratioX = x; ratioY = y }

    fun withOptions(options: Options) = apply { this.options = options }

    fun start(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination)
            .putExtra(EXTRA_RATIO_X, ratioX).putExtra(EXTRA_RATIO_Y, ratioY)
            .putExtra(EXTRA_QUALITY, options.quality)
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        const val EXTRA_QUALITY = "com.yalantis.ucrop.Quality"

        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!
        val destination = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        val bitmap = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
        if (bitmap == null) {
            // uCrop reports a failed load as UCrop.RESULT_ERROR; this stub cancels instead.
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val x = intent.getFloatExtra(UCrop.EXTRA_RATIO_X, 0f)
        val y = intent.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0f)
        var width = bitmap.width
        var height = bitmap.height
        if (x > 0f && y > 0f) {
            if (width * y > height * x) width = (height * x / y).toInt() else height = (width * y / x).toInt()
        }
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        contentResolver.openOutputStream(destination)!!.use {
            cropped.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(UCrop.EXTRA_QUALITY, 90), it)
        }
        setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        finish()
    }
}
