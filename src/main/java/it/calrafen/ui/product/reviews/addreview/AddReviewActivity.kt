/*
 * Lets the user write a review for a product passed in the launch intent. It shows the product's
 * image, title and authors, and enables the insert button only when username, title, content and a
 * nonzero rating are all filled. A click hands those four values to the view model's addReview.
 * When addSuccess emits true, it shows a confirmation dialog and logs an analytics event. The
 * product must be stored on the view model before initInterface runs, because that method reads
 * it.
 */
package it.calrafen.ui.product.reviews.addreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityAddReviewBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseDialogFragment
import it.calrafen.utils.UIHelper
import it.callafen.common.DialogHelper
import java.io.Serializable
import jp.wasabeef.glide.transformations.BlurTransformation

class AddReviewActivity : BaseActivity() {

    private lateinit var binding: ActivityAddReviewBinding
    private val modelView: AddReviewViewModel by viewModels()

    init {
        // Runs at construction, so instance always points at the most recently constructed screen;
        // onDestroy clears it only if it still refers to this object, so an older screen being
        // destroyed does not wipe a newer one.
        instance = this
    }

    companion object {
        var instance : AddReviewActivity? = null

        fun newIntent( context:Context,product:Product):Intent{
            return Intent(context, AddReviewActivity::class.java).apply {
                // The cast selects the Serializable overload of putExtra; onCreate reads the value
                // back under the same "product" key.
                putExtra("product", product as Serializable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppRepository.instore) {
            window.statusBarColor = ContextCompat.getColor(this@AddReviewActivity, R.color.blue_button_bg)

        }
        binding = ActivityAddReviewBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        init(modelView)
        // A launch without the extra leaves product null, and every product read in initInterface
        // then yields null.
        modelView.product = intent?.getSerializableExtra("product") as Product?


        initInterface()
        setListener()


        binding.tooltip.setOnClickListener {
            // The dialog is created with empty title and message; the message is then replaced
            // with HTML parsed from a string resource in legacy mode.
            var dialog = DialogHelper.showInfoDialog(this@AddReviewActivity, "", "", null, null)
            dialog?.setMessage(Html.fromHtml(getString(R.string.reviews_tooltip), Html.FROM_HTML_MODE_LEGACY))
        }


    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()

            overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)

    }

    private fun initInterface(){
        UIHelper.changeStatusBar("red",window,this)
        if (AppRepository.instore) {
            binding.addReviewTitle.setTextColor(UIHelper.getInstoreColor(this))
            binding.insertButton.setTextColor(UIHelper.getInstoreColor(this))
            binding.insertButton.setBackgroundResource(R.drawable.button_white_border_round_blue)

        }

        // Only products whose productType contains "CD" get a blurred preview in the background
        // view. Other products load only the preview, center-cropped, into the main image.
        if(modelView.product?.productType?.contains("CD") == true){
            Glide.with(this).load(modelView.product?.images?.get(0)).into(binding.productImage)
            // BlurTransformation(1, 15) applies a blur of radius 1 on an image downsampled by 15.
            Glide.with(this).load(modelView.product?.images?.get(0)?.urlPreview).centerCrop().apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15))).into(binding.bgBlur)
        }else {

            Glide.with(this).load(modelView.product?.images?.get(0)?.urlPreview).centerCrop().into(binding.productImage)

        }

        binding.bookTitle.text = modelView.product?.title
        binding.bookAuthor.text = modelView.product?.authorsString

    }



    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Each of the three text fields and the rating bar re-runs checkForm after every change,
        // so the button state always reflects all four inputs together.
        binding.usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
               checkForm()
            }
        })



        binding.titleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
               checkForm()
            }
        })

        binding.contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
              checkForm()
            }
        })

        // Any rating change triggers the check, whether or not the user made it, because fromUser
        // is ignored.
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser -> checkForm() }

        binding.insertButton.setOnClickListener {
            modelView.addReview(
                binding.usernameEditText.text.toString(),
                binding.titleEditText.text.toString(),
                binding.contentEditText.text.toString(),
                binding.ratingBar.rating.toInt(),
            )
        }

        // The observer is tied to this activity's lifecycle. A false value is ignored, so nothing
        // is shown when adding fails.
        modelView.addSuccess.observe(this, Observer {
            if (it) {
                val confirmDialog = BaseDialogFragment(
                    getString(R.string.addreview_dialog_title),
                    getString(R.string.addreview_message),
                    getString(R.string.ok_button),
                    null,
                    null
                )
                confirmDialog.setOnCallback(object : BaseDialogFragment.BaseDialogCallback {
                    override fun positive() {
                        // OK leaves through onBackPressed, so the slide-out animation plays just
                        // as it does with the back button.
                        onBackPressed()
                    }

                    override fun negative() {

                    }

                    override fun third() {

                    }

                })
                confirmDialog.show(this.supportFragmentManager, "confirmaddreview")

                Firebase.analytics.logEvent("Aggiunta_recensione"){
                    param("pagina_evento", "Pagina prodotto")
                    // Falls back to an empty string when the product or its title is null.
                    param("articolo", modelView.product?.title ?: "")
                }
            }




        })
    }

    // A field whose text is null does not block the button; only an empty one does.
    private fun checkForm(){
        // For example, with all three fields filled but the rating at 0, the button stays disabled
        // until a star is chosen.
        binding.insertButton.isEnabled = (binding.usernameEditText.text?.length != 0 &&
                binding.contentEditText.text?.length != 0 &&
                binding.titleEditText.text?.length != 0 &&
                binding.ratingBar.rating != 0f)
    }
}
