package it.calrafen.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.calrafen.R
import it.calrafen.databinding.ActivityLoginBinding
import it.calrafen.ui.base.BaseActivity

/**
 * Full-screen host of [LoginFragment], opened by the login gates (wishlist, cart, profile) and
 * after an account deletion. The fragment closes it once the login succeeds.
 */
class LoginActivity : BaseActivity() {

    companion object {
        var instance: LoginActivity? = null

        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    private lateinit var binding: ActivityLoginBinding

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.loginContainerView, LoginFragment.newInstance())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that a LoginFragment embedded in the profile tab does not think it is modal.
        if (instance == this) instance = null
    }
}
