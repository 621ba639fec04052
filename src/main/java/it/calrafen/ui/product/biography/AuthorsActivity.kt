/*
 * Shows a list of author names taken from the launching intent and opens BiographyActivity for the
 * tapped one. newIntent stores the name array under "authors" and a category under "category";
 * onCreate inflates the binding, then initInterface builds the list from those extras and
 * setListener wires the back button. On a tap, the category is passed as BiographyActivity's path
 * argument, together with the chosen name.
 */
package it.calrafen.ui.product.biography

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityAuthorsBinding
import it.calrafen.ui.base.BaseActivity

class AuthorsActivity : BaseActivity() {

    private lateinit var binding: ActivityAuthorsBinding

    /**
     * Every construction overwrites the shared instance, so it refers to the latest
     * AuthorsActivity; onDestroy clears it while it still refers to this one.
     */
    init{
        instance = this
    }

    companion object{
        var instance: AuthorsActivity? = null
        fun newIntent(context: Context, category: String, authorArray: Array<String>): Intent {
            return Intent(context, AuthorsActivity::class.java).apply {
                putExtra("authors", authorArray)
                putExtra("category", category)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When AppRepository.instore is false the status bar keeps the theme colour.
        if(AppRepository.instore) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        }
        // The binding must be assigned before initInterface and setListener run, because both read
        // the lateinit field.
        binding = ActivityAuthorsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initInterface()
        setListener()
    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // After super finishes the activity, this screen slides out to the right while the screen
        // underneath uses R.anim.nothing.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    private fun initInterface() {
        // The array is read back through the serializable path, matching the Array<String> that
        // newIntent stores.
        val authors = intent?.getSerializableExtra("authors") as Array<String>
        binding.authorsList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, authors)
        // position indexes the same array the adapter shows, in the same order, so it selects the
        // tapped name.
        binding.authorsList.setOnItemClickListener { _, _, position, _ ->
            startActivity(BiographyActivity.newIntent(this, intent?.getStringExtra("category").toString(), authors[position]))
        }
    }

    private fun setListener() {
        // Routing through onBackPressed gives the button the same slide-out animation as the
        // system back action.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

}
