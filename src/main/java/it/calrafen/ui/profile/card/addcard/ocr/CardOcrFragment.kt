/*
 * Scans a payment card with the back camera and fills an add-card form shared at activity scope.
 * Once camera permission is held, startCamera binds a preview, a still-capture use case and a
 * frame analyzer to the view lifecycle. Tapping the photo button captures one frame, shows it
 * rotated upright, and runs ML Kit text recognition on it. processTextFromImage extracts a digit
 * run and an expiry date and passes them to onTextFound, which displays them and arms the confirm
 * button to post both values to AddCardViewModel and leave the screen.
 */
package it.calrafen.ui.profile.card.addcard.ocr

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import it.calrafen.R
import it.calrafen.databinding.FragmentCardOcrBinding
import it.calrafen.ui.profile.card.addcard.AddCardViewModel
import java.util.concurrent.Executors

class CardOcrFragment : Fragment() {

    private var _binding: FragmentCardOcrBinding? = null
    /**
     * Non-null only between onCreateView and the view's teardown; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the values posted on confirm reach whichever screen shares that
     * activity.
     */
    private val viewModel: AddCardViewModel by activityViewModels()

    /** Camera  */
    private val cameraExecutor by lazy {
        // A single thread, so frames reach the analyzer one at a time and in order.
        Executors.newSingleThreadExecutor()
    }

    /**
     * Given onTextFound as its callback and run on cameraExecutor by imageAnalyzer.
     */
    val textReaderAnalyzer = TextReaderAnalyzer(::onTextFound)
    private val imageAnalyzer: ImageAnalysis by lazy {
        ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .build()
            .also {
                it.setAnalyzer(cameraExecutor, textReaderAnalyzer)
            }
    }
    /**
     * Assigned only inside the camera-provider listener in startCamera, so it is uninitialized
     * until the camera is ready.
     */
    lateinit var imageCapture: ImageCapture

    /** CARD VALUES */
    private var numbers = ""
    private var expiredDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardOcrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With CAMERA already granted the camera starts at once; otherwise
        // onRequestPermissionsResult starts it after the user answers.
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            requestPermissions()
        }

        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
        binding.getPhotoButton.setOnClickListener {
            // A tap before startCamera's listener has run does nothing instead of throwing.
            if (!::imageCapture.isInitialized) return@setOnClickListener
            context?.let {
                ContextCompat.getMainExecutor(it)?.let { executor ->
                    imageCapture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(imageProxy: ImageProxy) {
                            val buffer = imageProxy.image!!.planes[0].buffer
                            val bytes = ByteArray(buffer.remaining())
                            buffer.get(bytes)
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                            // Turns the captured frame by the sensor's rotation so it displays
                            // upright.
                            val finalBitmap = rotateBitmap(bitmap, imageProxy.imageInfo.rotationDegrees.toFloat())
                            binding.photoFull.setImageBitmap(finalBitmap)
                            binding.photoFull.visibility = View.VISIBLE
                            // Swaps the capture button for the confirm button and overlay so only
                            // one photo is taken per visit.
                            binding.getPhotoButton.visibility = View.GONE
                            binding.confirmButton.visibility = View.VISIBLE
                            binding.doneBg.visibility = View.VISIBLE

                            // Recognition uses the media image with the same rotation, not the
                            // rotated bitmap.
                            InputImage.fromMediaImage(
                                imageProxy.image!!,
                                imageProxy.imageInfo.rotationDegrees
                            ).let { inputImage ->
                                val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                                recognizer
                                    .process(inputImage)
                                    .addOnSuccessListener {
                                        // The proxy is closed in both outcomes only after
                                        // recognition has used its image.
                                        imageProxy.close()
                                        Log.d("OCR_TEST", "booo")
                                        processTextFromImage(it)
                                    }
                                    .addOnFailureListener {
                                        Log.d("OCR_TEST", "Failed to process the image")
                                        it.printStackTrace()
                                        imageProxy.close()
                                    }
                                    .addOnCompleteListener { recognizer.close() }
                            }
                        }

                        override fun onError(exception: ImageCaptureException) {
                            Log.e("OCR_TEST", "Photo capture failed", exception)
                            context?.let { ctx ->
                                Toast.makeText(ctx, "Photo capture failed.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }
            }
        }
    }

    private fun processTextFromImage(visionText: Text) {
        // Flattens every block into its lines so each line is tested on its own.
        val lines = visionText.textBlocks.flatMap {
            it.lines
        }

        lines.forEach { line ->
            val num = line.text.filter { it.isDigit() }
            // Keeps the digits of any line with ten or more of them; the last such line wins. For
            // "4111 1111 1111 1111" this yields "4111111111111111".
            if(num.length >= 10) {
                numbers = num

            }
            // Accepts lines of 5 to 7 characters holding a slash or dash. For example "3-27" has 4
            // characters and is skipped, while "03-27" passes.
            if (5 <= line.text.length && line.text.length < 8 && (line.text.contains("/") || line.text.contains("-"))) {
                Log.d("OCR_TEST", "DATA: " + line.text)
                // Dashes become slashes so one split covers both forms: "03-27" becomes ["03",
                // "27"].
                val expiredDateText = line.text.replace("-", "/").split("/")
                if(expiredDateText.size > 1){
                    var month = expiredDateText[0].filter { it.isDigit() }
                    val year = expiredDateText[1].filter { it.isDigit() }

                    // Rejects month values above 12; a single digit is zero-padded, so " 3/27"
                    // gives "03/27".
                    if(month.isNotEmpty() && month.toInt() < 13) {
                        if (month.length < 2)
                            month = "0${month}"

                        expiredDate = "$month/$year"
                    }
                }
            }
        }

        // An empty string is sent when no date has been found in this or an earlier scan.
        onTextFound(numbers, (expiredDate ?: ""))
    }

    fun rotateBitmap(original: Bitmap, degrees: Float): Bitmap? {
        val matrix = Matrix()
        matrix.preRotate(degrees)
        // Filtering is on, which smooths the result when the angle is not a multiple of 90.
        return Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analyzer thread when the fragment is destroyed.
        cameraExecutor.shutdown()
    }


    fun onTextFound(cNumber: String, cDate: String) {
        // Splits into groups of four: "4111111111111111" shows as "4111-1111-1111-1111", and 15
        // digits as "3782-8224-6310-005".
        val groups = cNumber.chunked(4).joinToString("-")

        binding.number?.let {
            it.text = getString(R.string.card_number) + ": $groups\n" + getString(R.string.card_expired) + ": $cDate"
        }
        binding.confirmButton?.let {
            it.alpha = 1f
            // Each call replaces the listener, so confirming posts the most recent number and
            // date.
            it.setOnClickListener {
                // postValue is used so the update is allowed from any thread.
                viewModel.cardNumber?.postValue(cNumber)
                viewModel.cardDate?.postValue(cDate)
                activity?.onBackPressed()
            }
        }
    }

    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Ignores results for other request codes.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(requireContext(), "Permissions not granted.", Toast.LENGTH_SHORT).show()
                // Without camera access there is nothing to scan, so the screen is closed.
                activity?.onBackPressed()
            }
        }
    }

    private fun startCamera() {
        // The provider is obtained asynchronously; all setup runs in the listener on the main
        // thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(Runnable {
            imageCapture = ImageCapture.Builder().build()
            val preview = Preview.Builder()
                .build()
            preview.setSurfaceProvider(binding.cameraPreviewView.surfaceProvider)
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            // imageCapture is assigned before this call, which is what makes the photo button
            // usable.
            bind(cameraProvider, preview, imageCapture, imageAnalyzer)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bind(
        cameraProvider: ProcessCameraProvider,
        preview: Preview,
        imageCapture: ImageCapture,
        analyzer: ImageAnalysis
    ): Any {
        return try {
            // Clears any earlier binding so binding again, for example after the permission
            // result, starts from an unbound provider.
            cameraProvider.unbindAll()
            // Bound to this fragment's view lifecycle, so the camera stops when the view goes
            // away.
            cameraProvider.bindToLifecycle(
                viewLifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                imageCapture,
                preview,
                analyzer
            )!!
        } catch(exc: IllegalStateException) {
            // binding failed; the camera stays unbound
            Log.e("OCR_TEST", "Camera binding failed", exc)
            context?.let { ctx ->
                Toast.makeText(ctx, "Camera could not be started.", Toast.LENGTH_SHORT).show()
            }
            // The return type is Any so both the bound camera and Unit can be returned.
            Unit
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            CardOcrFragment().apply {
            }

        /**
         * Must match the check in onRequestPermissionsResult.
         */
        const val REQUEST_CODE_PERMISSIONS = 10
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
