/*
 * Shows one author's biography. It reads "path" and "author" from the intent, asks
 * BiographyViewModel to fetch the biography, and renders the biography LiveData into the name,
 * text and image views. The request starts in onCreate before the observer is attached in
 * setListener. The result can still arrive after that, because LiveData hands its latest value to
 * a newly attached observer once the activity is active. A companion reference tracks the latest
 * instance and is cleared in onDestroy.
 */
package it.calrafen.ui.product.biography

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityBiographyBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.utils.UIHelper

class BiographyActivity : BaseActivity() {

    private lateinit var binding: ActivityBiographyBinding
    /**
     * The view model survives a configuration change, but onCreate runs again afterwards and so
     * requests the biography again.
     */
    private val modelView: BiographyViewModel by viewModels()

    init{
        instance = this
    }

    companion object{
        var instance: BiographyActivity? = null
        fun newIntent(context: Context, path: String, author: String): Intent {
            return Intent(context, BiographyActivity::class.java).apply {
                putExtra("path", path)
                putExtra("author", author)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(AppRepository.instore){
            window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        }
        binding = ActivityBiographyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(modelView)

        // Missing extras become empty strings, so getBiography always receives non-null arguments.
        val path = intent?.getStringExtra("path") ?: ""
        val author = intent?.getStringExtra("author") ?: ""
        modelView.getBiography(path, author)

        initInterface()
        setListener()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // The reference is cleared only while it still points to this instance, so a newer
        // activity's reference is kept.
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun initInterface() {
        // This runs after the instore tint in onCreate, so the status bar setting made here is
        // applied last.
        UIHelper.changeStatusBar("red",window,this)
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        modelView.biography.observe(this) {
            // A null result or an empty article, for example article "", shows the biography_empty
            // text and leaves the name and image as the layout defines them.
            if(it == null || it?.article?.isEmpty() == true) {
                binding.descriptionText.text = getString(R.string.biography_empty)
            }
            else {
                binding.authorName.text = it?.author
                binding.descriptionText.text = it?.article
                // Glide is bound to this activity's lifecycle, so the image load stops when the
                // activity is destroyed.
                Glide.with(this)
                    .load(it?.image)
                    .circleCrop()
                    .into(binding.authorImage)
            }
        }
    }

}
