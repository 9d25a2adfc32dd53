/*
 * Shows the support screen by placing SupportFragment in the container of activity_main. The
 * config hooks are added first, then views are dispatched when the container exists.
 */
package com.melrilia.gewt.gui.activities

import android.os.Bundle
import android.view.View
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseActivity
import app.screens.SupportFragment
import ui.AppConfig

class FaqActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHooks.addAll(AppConfig.faqItems())
        setContentView(R.layout.activity_main)

        val rootView = findViewById<View?>(R.id.container)
        if (rootView != null) {
            dispatchViewCreated(this, rootView, savedInstanceState)
        }

        // On recreation the fragment manager restores the existing "SUPPORT" fragment, so adding
        // it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.add(R.id.container, SupportFragment.newInstance(), "SUPPORT")
            transaction.commit()
        }
    }
}
