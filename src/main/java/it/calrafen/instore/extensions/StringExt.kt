/*
 * String helpers for text cleanup, date parsing, CODE_39 barcode bitmaps and single-range styled
 * spans. Parse and encode failures are logged and returned as null instead of thrown.
 */
package it.calrafen.instore.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.text.SimpleDateFormat
import java.util.Locale

fun String.replaceTN(): String {
    return replace("\n", "").replace("\t", "")
}

/**
 * Parses with the Italian locale and returns epoch millis, or null when the text does not parse.
 */
fun String.dateToMillis(format: String): Long? {
    val sdf = SimpleDateFormat(format, Locale.ITALY)
    return try {
        sdf.parse(this).time
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Copies each matrix cell to one pixel, black where the bit is set. Characters CODE_39 cannot
 * encode, or an invalid size, yield null.
 */
fun String.toBarcodeImage(width: Int = 640, height: Int = 480): Bitmap? {
    try {
        val matrix = MultiFormatWriter().encode(this, BarcodeFormat.CODE_39, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        return bitmap
    } catch (e: WriterException) {
        e.printStackTrace()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }

    return null
}

fun String.colorSpan(context: Context, color: Int, startPos: Int, endPos: Int): SpannableString {
    val spannable = SpannableString(this)
    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, color)),
        startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at startPos takes the style, unlike the exclusive
 * span in colorSpan.
 */
fun String.styleSpan(typeFace: Int, startPos: Int, endPos: Int): SpannableString {
    val spannable = SpannableString(this)
    spannable.setSpan(
        StyleSpan(typeFace),
        startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * An empty string makes substring(0, 1) throw. For example, "hELLO" becomes "Hello".
 */
fun String.firstLetterCaps() =
    substring(0, 1).uppercase(Locale.getDefault()) + substring(1).lowercase(Locale.getDefault())
