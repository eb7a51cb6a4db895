/*
 * Hosts the SMS screens in a navigation host, wiring the toolbar to its NavController and offering
 * back and home presses to the visible fragment first. onCreate reads an optional SmsConfigure and
 * address from the launching intent, which start builds, sets up layout and navigation, then lets
 * the configure fill the top and bottom areas.
 */
package com.zenrovel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.zenrovel.databinding.SmActivitySmsBinding
import com.zenrovel.helpers.BackPressHandler

class SmsActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private lateinit var binding: SmActivitySmsBinding
    /**
     * No top-level destinations means every destination shows an up arrow; the fallback returning
     * false lets onSupportNavigateUp fall through to the default when navigateUp fails at the
     * root.
     */
    private val appBarConfiguration = AppBarConfiguration(emptySet(), fallbackOnNavigateUpListener = { false })

    private var configure: SmsConfigure? = null
    var address: String? = null


    // The current fragment may consume the back press itself
    override fun onBackPressed() {
        // Only the first child of the host's fragment manager is checked; if it handles the press
        // and returns true, the press stops there, otherwise default back behavior runs.
        if (navHostFragment.childFragmentManager.fragments[0] is BackPressHandler) {
            val back = navHostFragment.childFragmentManager.fragments[0] as BackPressHandler
            if (!back.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag lives in the companion, so it outlives this instance and is reset on each
        // creation.
        showInters = false
        // With no extra, configure stays null and every configure call below is skipped.
        configure = intent.getSerializableExtra("configure") as SmsConfigure?
        address = intent.getStringExtra("address")

        binding = DataBindingUtil.setContentView(this, R.layout.sm_activity_sms)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.sm_nav_host) as NavHostFragment
        navController = navHostFragment.navController

        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        navController.addOnDestinationChangedListener(this)

        configure?.loadBottom(this, binding.bottom)
        configure?.loadTop(this, binding.top)

    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Reapplied on each destination change, since the navigation setup sets its own up
        // indicator when the destination changes.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.sm_ic_back)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through onBackPressed so a BackPressHandler fragment sees it, and is
            // consumed there, so it does not navigate up a second time.
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes to the NavController first; only if it cannot navigate does the default handling
        // run.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }


    fun showInters() {
        configure?.loadInters()
    }

    companion object {
        var showInters = false

        /** Set false by a screen whose own back handling is done. */
        private var backHandled = false

        fun setBackHandled(handled: Boolean) {
            backHandled = handled
        }

        @JvmStatic
        fun start(context: Context?, configure: SmsConfigure? = null, address: String? = null) {
            // A null context returns quietly with nothing started.
            if (context == null) return
            context.startActivity(Intent(context, SmsActivity::class.java).apply {
                // Stored as a Serializable extra, matching the getSerializableExtra read in
                // onCreate.
                putExtra("configure", configure)
                putExtra("address", address)
            })
        }
    }
}
