package it.calrafen.instore.utils

import android.content.Context
import it.calrafen.instore.network.responses.Receipt
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalReceiptManager {
    companion object {
        val instance = LocalReceiptManager()
    }

    private val RECEIPT_SUFFIX = "-receipt"

    /**
     * HH is a 24-hour field, so 09:00 and 21:00 on the same day format
     * differently. The names built from it do not repeat within a day.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())

    fun saveReceipt(context: Context, base64: String) {
        // The timestamp becomes the file name. Two saves with the same formatted time write to one
        // file, and MODE_PRIVATE replaces the earlier content.
        val increment = dateFormat.format(Date())
        saveReceipt(context, increment, base64)
    }

    private fun saveReceipt(context: Context, name: String, base64: String) {
        context.openFileOutput(getFilename(name), Context.MODE_PRIVATE).use {
            it.write(base64.toByteArray())
        }
    }

    /**
     * Fetch all the receipts saved in filesDir folder
     */
    fun getReceipts(context: Context): List<Receipt> =
            // Filter only files with RECEIPT_SUFFIX
            context.fileList().toList().filter {
                // Other files in filesDir are skipped. Only names ending in RECEIPT_SUFFIX count
                // as receipts.
                it.endsWith(RECEIPT_SUFFIX)
            }.map { name ->
                // Convert file to Receipt object
                val file = File(context.filesDir, name)
                // date comes from the file's modification time, not from the timestamp in
                // its name.
                Receipt(
                        name = name,
                        date = dateFormat.format(file.lastModified()),
                        imagePath = context.filesDir.path,
                        imageBase64 = file.readText()
                )
            }

    private fun getFilename(increment: String) = "${increment}$RECEIPT_SUFFIX"
}
