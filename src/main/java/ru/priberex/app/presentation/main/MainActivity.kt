/*
 * Hosts the app's shell screen. It inflates the main layout bound to an ErrorMessageViewModel and
 * routes bottom-tab selections and back presses to that view model's event handler. It also points
 * the shared Application.navigator at this activity's fragment manager, container and start/finish
 * callbacks. On a fresh start it picks the root screen by login state; error text from the view
 * model goes to a MainActivityObserver. The view model is registered in onStart and unregistered
 * in onStop.
 */
package ru.priberex.app.presentation.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.DialogClickListener
import app.ui.dialog.ErrorMessageViewModel
import app.ui.dialog.MainActivityObserver
import app.ui.dialog.OkErrorDialogClickHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.priberex.app.Application
import ru.priberex.app.R
import app.ui.binding.ActivityMainBinding
import app.util.AppPrefs
import ru.priberex.app.util.navigation.Screens

class MainActivity : AppCompatActivity() {
    private val viewModel by viewModels<ErrorMessageViewModel>()

    // Built once; the positive button is handled by the view model.
    val dialog by lazy {
        AlertDialog.Builder(this).apply {
            setPositiveButton(getString(R.string.ok), DialogClickListener(OkErrorDialogClickHandler(viewModel)))
            setCancelable(false)
            create()
        }
    }

    /**
     * super is not called, so the system's default back handling never runs here and the event
     * handler alone decides what back does.
     */
    override fun onBackPressed() {
        this.viewModel.eventHandler.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@MainActivity
            viewModel = this@MainActivity.viewModel
        }
        setContentView(binding.root)

        // The listener returns true for every item, including ids matching none of the three tabs,
        // so any tapped item is shown as selected.
        findViewById<BottomNavigationView>(R.id.tabs_tnv)?.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home_tab -> this.viewModel.eventHandler.showFragment(Screens.HomeIndex)
                R.id.document_tab -> this.viewModel.eventHandler.showFragment(Screens.DocumentsIndex)
                R.id.faq_tab -> this.viewModel.eventHandler.showFragment(Screens.QuestionsIndex)
            }
            true
        }
        // The navigator is shared, so each new activity instance overwrites the fragment manager,
        // container and callbacks left by any earlier one.
        Application.navigator.apply {
            fragmentManager = supportFragmentManager
            containerId = R.id.container
            startActivityCallback = this@MainActivity::startActivity
            finishCallback = this@MainActivity::finish
        }

        if (savedInstanceState != null) {
            // A recreated activity keeps the screens that its fragment manager restores.
        } else if (AppPrefs.isLoggedIn()) {
            this.viewModel.eventHandler.showRootFragment(Screens.HomeIndex)
        } else {
            this.viewModel.eventHandler.showRootFragment(Screens.AuthenticationIndex)
        }
        this.viewModel.errorText.observe(this, MainActivityObserver(this))
    }

    override fun onStart() {
        // Registration happens before super.onStart, and unregistration before super.onStop, so
        // the two calls stay paired across each visible period.
        this.viewModel.register()
        super.onStart()
    }

    override fun onStop() {
        this.viewModel.unregister()
        super.onStop()
    }
}
