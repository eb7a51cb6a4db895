/*
 * Screen with a ViewPager linked to custom-view tabs, top and bottom banner views, and a
 * block-number button leading to AddToBlackListDialog. onCreate reads the QuasaVelModule extra put
 * by start, wires the pager and tabs, then passes the banner views to that module. Every page
 * change calls showInters, which hands off to the same module. On API 23 and up, the button first
 * shows PrivacyDialog, requests the default dialer role if the app lacks it, and opens the
 * blacklist dialog only after an OK result. Older versions open the dialog directly.
 */
package com.quasavel.ui.quasavel

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.quasavel.QuasaVelModule
import com.quasavel.R
import com.quasavel.data.database.quasavel.addtoblacklist.AddToBlackListDialog
import com.quasavel.databinding.ActivityQuasaVelBinding
import com.quasavel.databinding.CbCustomTabBinding
import com.quasavel.ui.BaseActivity
import com.quasavel.ui.privacy.PrivacyDialog
import com.google.android.material.tabs.TabLayout

class QuasaVelActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    private var configure: QuasaVelModule? = null
    private lateinit var binding: ActivityQuasaVelBinding

    /**
     * Declining the privacy dialog ends the flow, and an app that is already the default dialer
     * skips the request. Below Q the legacy change-default-dialer intent is used, and from Q the
     * RoleManager request intent is used. Both carry this package name as an extra, and an
     * unavailable role only shows a toast.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setDefaultDialer() {
        PrivacyDialog.start(this, object : PrivacyDialog.DismissListener {
            override fun onDismissed(accepted: Boolean) {
                if (!accepted) return
                val manager = getSystemService(TelecomManager::class.java)
                if (manager!!.defaultDialerPackage != packageName) {
                    val intent: Intent
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    } else {
                        val roleManager = getSystemService(ROLE_SERVICE) as RoleManager
                        if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                        } else {
                            Toast.makeText(this@QuasaVelActivity, "ERROR", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    defaultDialerRequestLauncher.launch(intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName))
                } else {
                    showAddToBlacklistDialog()
                }
            }
        })
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * result launchers require. Only RESULT_OK opens the blacklist dialog; a refusal or cancel
     * does nothing.
     */
    var defaultDialerRequestLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> if (result.resultCode == Activity.RESULT_OK) showAddToBlacklistDialog() }

    private fun setupTabLayout() {
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateSelected(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateSelected(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateSelected(tab, true)
            }
        })
        // Runs after setupWithViewPager has created one tab per adapter page. Each tab gets an
        // inflated custom view showing its title, and only tab 0 starts activated, matching the
        // pager's first page.
        for (i in 0 until binding.tablayout.getTabCount()) {
            val tab = binding.tablayout.getTabAt(i)
            val tabBinding = CbCustomTabBinding.inflate(layoutInflater)
            tabBinding.text.setText(tab?.text)
            tab?.setCustomView(tabBinding.root)
            updateSelected(tab, i == 0)
        }
    }

    private fun showAddToBlacklistDialog() {
        AddToBlackListDialog.create().show(supportFragmentManager, "")
    }

    /**
     * Toggles the activated state of the custom view's bg and text views. The safe calls make this
     * a no-op for a null tab or a tab without a custom view.
     */
    private fun updateSelected(tab: TabLayout.Tab?, isSelected: Boolean) {
        val tabBackground: ViewGroup? = tab?.customView?.findViewById<ConstraintLayout>(R.id.bg)
        val textView = tab?.customView?.findViewById<TextView>(R.id.text)
        textView?.setActivated(isSelected)
        tabBackground?.setActivated(isSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast turns a missing extra into null, which silently skips every configure
        // call below.
        configure = getIntent()?.getSerializableExtra("configure") as QuasaVelModule?
        binding = ActivityQuasaVelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.setAdapter(QuasaVelPagerAdapter(this, supportFragmentManager))
        binding.viewPager.addOnPageChangeListener(this)
        binding.tablayout.setupWithViewPager(binding.viewPager)
        setupTabLayout()
        binding.imageViewBack.setOnClickListener({ onBackPressed() })
        binding.buttonBlockNumber.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setDefaultDialer()
            } else {
                showAddToBlacklistDialog()
            }
        }

        configure?.loadTop(this, binding.topBanner)
        configure?.loadBottom(this, binding.bottomBanner)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Fires on each page change and passes no callback.
     */
    override fun onPageSelected(position: Int) {
        showInters()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * run is inline, so the return exits showInters itself. With a module present, the callback is
     * handed to loadInters and not run here; with none, it runs immediately.
     */
    fun showInters(callback: Runnable? = null) {

        this.configure?.run {
            loadInters(listEnableKey, callback)
            return
        }

        callback?.run()

    }

    companion object {
        @JvmStatic
        fun start(context: Context?, configure: QuasaVelModule) {
            val starter = Intent(context, QuasaVelActivity::class.java)
            starter.putExtra("configure", configure)
            context?.startActivity(starter)
        }
    }
}
