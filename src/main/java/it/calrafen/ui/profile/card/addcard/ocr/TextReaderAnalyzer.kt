package it.calrafen.ui.profile.card.addcard.ocr

import android.media.Image
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

class TextReaderAnalyzer(
    private val textFoundListener: (number: String, expireDate: String) -> Unit
) :
    ImageAnalysis.Analyzer {

    private var expiredDate: String? = null
    /**
     * Kept across frames, so readings from many camera frames are pooled into one vote.
     */
    private var numbers: ArrayList<Long> = ArrayList()

    // "kit" for live text, made at the first frame and shared by all frames
    private val recognizer by lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            process(mediaImage, imageProxy)
        }
    }

    private fun process(mediaImage: Image, imageProxy: ImageProxy) {
        readTextFromImage(InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees), imageProxy)
    }

    private fun readTextFromImage(inputImage: InputImage, imageProxy: ImageProxy) {
        // Run the "kit" for live text
        recognizer
            .process(inputImage)
            .addOnSuccessListener { visionText ->
                processTextFromImage(visionText, imageProxy)
                // CameraX sends no further frames until the proxy is closed, so both outcomes
                // close it.
                imageProxy.close()
            }
            .addOnFailureListener { e ->
                Log.d("OCR_TEST", "Failed to process the image")
                e.printStackTrace()
                imageProxy.close()
            }
    }


    // Function for statement information from visionText
    private fun processTextFromImage(
        visionText: Text,
        imageProxy: ImageProxy
    ) {

        // we need to filter code card and date
        // we have to read a text and get numbers and search date
        for (block in visionText.textBlocks) {
            for (line in block.lines) {
                // add numbers while at most 20 have been collected
                if (numbers.size <= 20) {
                    val lineNumber = line.text.filter {
                        it.isDigit()
                    }
                    if(lineNumber.length >= 10) {
                        lineNumber.toLongOrNull()?.let { numbers.add(it) }
                    }
                }

                // Fits short expiry forms such as "08/27" or "08-2027".
                if (line.text.length in 5..7 && (line.text.contains("/") || line.text.contains("-"))) {
                    Log.d("OCR_TEST", "DATA: " + line.text)

                    // parse date to a good format
                    val arrDate = line.text.replace("-", "/").split("/")
                    if (arrDate.size > 1) {
                        var month = arrDate[0].filter { it.isDigit() }
                        val y = arrDate[1].filter { it.isDigit() }

                        val monthNumber = month.toIntOrNull()
                        if (monthNumber != null && monthNumber in 1..12) {
                            // Pads a single-digit month, e.g. " 8/27" becomes "08/27".
                            if (month.length < 2) month = "0$month"
                            expiredDate = "$month/$y"
                        }
                    }
                }
            }
        }

        // Only reached once readings stop growing: adding is allowed while the size is 0 to 20, so
        // the list ends with exactly 21 entries and the size test here means "full".
        if (numbers.size > 20 && expiredDate != null) {
            // the most frequently read number is taken as the card code
            val counts = numbers.groupingBy { it }.eachCount()
            // On a tie, the number counted first wins, since the sort is stable.
            val mostFrequent = counts.toList().sortedByDescending { it.second }.take(1)
            val number = mostFrequent.map { it.first }[0].toString()

            // expiredDate is a var, so it can't be smart-cast.
            textFoundListener(number, expiredDate ?: "")
        }
    }
}
