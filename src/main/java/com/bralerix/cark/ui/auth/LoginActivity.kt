/*
 * Signs the user in: isValid checks the phone and password fields, and AuthViewModel.login sends
 * them. Its callback then either saves the returned user and opens the main screen, or re-enables
 * the button and shows an error.
 */
package com.bralerix.cark.ui.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bralerix.cark.MainActivity
import com.bralerix.cark.databinding.ActivityLoginBinding
import com.bralerix.cark.models.User
import com.bralerix.cark.tools.alertError
import com.bralerix.cark.tools.alertWarn
import com.bralerix.cark.tools.getUser
import com.bralerix.cark.tools.saveAuth
import com.bralerix.cark.ui.base.LoadingActivity

class LoginActivity : LoadingActivity() {
    private val authViewModel = AuthViewModel()

    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        authViewModel.setup(this)

        binding.send.setOnClickListener {
            if (isValid()) {
                // Disabling clicks blocks duplicate requests while one is pending; only the
                // failure branch turns clicks back on, since success leaves the screen.
                binding.send.isClickable = false
                showLoading()
                val number = binding.phone.unMaskedText!!
                val password = binding.password.text.toString()
                authViewModel.login(number, password) {
                    hideLoading()
                    // A non-null User means success; null keeps the user on this screen with an
                    // error alert.
                    if (it != null) {
                        saveUser(it)
                        navigateMain()
                    } else {
                        binding.send.isClickable = true
                        alertError(this, "Telefon veya şifre hatalı. Lütfen kontrol edin.")
                    }
                }
            }
        }

        binding.login.setOnClickListener {
            navigateRegister()
        }
    }

    private fun isValid(): Boolean {
        // Checks run in order, and the first one that fails shows a warning and returns false. For
        // example, unmasked "532123" is not empty but has length 6 < 10, so the second branch
        // warns.
        return when {
            TextUtils.isEmpty(binding.phone.unMaskedText!!) -> {
                alertWarn(this, "Lütfen geçerli bir telefon girin.")
                return false
            }
            binding.phone.unMaskedText!!.length < 10 -> {
                alertWarn(this, "Lütfen geçerli bir telefon girin.")
                return false
            }
            TextUtils.isEmpty(binding.password.text) -> {
                alertWarn(this, "Lütfen şifre girin.")
                return false
            }
            else -> {
                return true
            }
        }
    }

    fun saveUser(user: User) {
        saveAuth(this, user)
        // User.current is reloaded through getUser right after saveAuth, so it holds what was just
        // stored.
        User.current = getUser(this)!!
    }

    fun navigateMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    private fun navigateRegister() {
        // The login screen is not finished here, so pressing back from registration returns to it.
        startActivity(Intent(this, RegisterActivity::class.java))
    }
}
