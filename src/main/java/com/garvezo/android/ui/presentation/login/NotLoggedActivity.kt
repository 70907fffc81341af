/*
 * Shows a screen with sign-up, sign-in and close actions; every action finishes this activity, the
 * first two after navigating to their screen.
 */
package com.garvezo.android.ui.presentation.login

import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import com.garvezo.android.R
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.presentation.common.Navigator

class NotLoggedActivity : BaseActivity() {

    override fun getLayoutRes(): Int = R.layout.activity_not_logged

    override fun getTopLayoutId(): Int = R.id.rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
    }

    fun initListeners() {
        findViewById<Button>(R.id.ctaSignup).setOnClickListener {
            Navigator.navigateToSignup(this, false)
            // Finishing right after navigating takes this screen off the back stack, so Back from
            // signup or login does not return here.
            finish()
        }
        findViewById<Button>(R.id.ctaSignin).setOnClickListener {
            Navigator.navigateToLogin(this)
            finish()
        }
        findViewById<FrameLayout>(R.id.ctaClose).setOnClickListener {
            finish()
        }
    }
}
