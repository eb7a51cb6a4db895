/*
 * Hosts the ringtone screens in a navigation graph and runs the permission chain that ends in
 * RingtoneSetter.downloadRingtone. A caller passes a type and model to checkSettingsPermission,
 * which stores them in fields. Then the write-settings check and, below Android Q, the storage
 * check each go through result launchers registered in onCreate before the download starts.
 * Picking a contact goes through requestContactPermissions and then contactLauncher. An optional
 * RingtoneConfiguration read from the intent loads banners and interstitials; without it, showAds
 * runs the action directly.
 */
package com.evnelia

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.downloader.PRDownloader
import com.evnelia.api.ApiClient
import com.evnelia.data.model.RingtoneModel
import com.evnelia.databinding.RingtoneActivityMainBinding
import com.evnelia.helper.CustomActivitySettingsLauncher
import com.evnelia.helper.RingtoneSetter
import com.evnelia.ui.permission.RingtonePermissionDialog
import com.evnelia.utils.logMessage

class RingtoneActivity : AppCompatActivity() {

    companion object {

        private const val DEFAULT_INTERS_FREQUENCY = "5"
        /**
         * Intent extra key that start(context, configure) writes and onCreate reads back.
         */
        private const val CONFIGURE_KEY = "ringtone_configuration_key"

        /**
         * Launch activity
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RingtoneActivity::class.java))
        }

        /**
         * Launch activity with configure
         */
        @JvmStatic
        fun start(context: Context, configure: RingtoneConfiguration) {
            val intent = Intent(context, RingtoneActivity::class.java)
            intent.putExtra(CONFIGURE_KEY, configure)
            context.startActivity(intent)
        }
    }

    /**
     * Null when launched through start(activity): then no banners load and ad calls just run their
     * action.
     */
    var configure: RingtoneConfiguration? = null

    private lateinit var navController: androidx.navigation.NavController
    private lateinit var appBarConfiguration: androidx.navigation.ui.AppBarConfiguration

    lateinit var binding: RingtoneActivityMainBinding
    lateinit var requestContactPermissions: ActivityResultLauncher<Array<String>>
    lateinit var contactLauncher: ActivityResultLauncher<Intent>
    lateinit var requestWriteStoragePermission: ActivityResultLauncher<String>
    lateinit var settingsLauncher: ActivityResultLauncher<Int?>
    /**
     * Must be set by checkSettingsPermission before any launcher callback reads it, or the
     * lateinit access throws.
     */
    lateinit var curRingtoneModel: RingtoneModel
    /**
     * Kept across the permission round trips so the storage step can pass it on to the download.
     */
    private var ringtoneType: Int = 1

    /**
     * Both arguments are stored first because the result callbacks resume the chain later without
     * them. On Android M and above without write-settings access, a dialog's allow button opens
     * settingsLauncher. Its callback re-enters at checkStoragePermission only when access is
     * granted.
     */
    fun checkSettingsPermission(ringtoneType: Int, curRingtoneModel: RingtoneModel) {
        this.ringtoneType = ringtoneType
        this.curRingtoneModel = curRingtoneModel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                checkStoragePermission()
            } else {
                val dialog = RingtonePermissionDialog.newInstance(object : RingtonePermissionDialog.AllowClickListener {
                    override fun onAllowClick() {
                        settingsLauncher.launch(null)
                    }
                })
                dialog.show(supportFragmentManager, dialog.tag)
            }
        } else {
            checkStoragePermission()
        }
    }

    private fun checkStoragePermission() {
        // Below Android Q, WRITE_EXTERNAL_STORAGE is requested and the download starts from its
        // callback. On Q and above, the download starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestWriteStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            RingtoneSetter.downloadRingtone(this, curRingtoneModel, ringtoneType, null)
        }
    }

    /**
     * At the home destination the activity closes instead of using default back handling.
     */
    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.homeFragment) finish()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before configureAds, which depends on it.
        configure = intent.getSerializableExtra(CONFIGURE_KEY) as RingtoneConfiguration?

        binding = RingtoneActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        PRDownloader.initialize(this)
        ApiClient.init(this)

        // Runs after setContentView so the banner containers can be found.
        configureAds()

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(this, R.style.RingtoneToolBarTextStyle)

        val navHostFragment = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        navController = navHostFragment.findNavController()

        // An empty top-level set makes no destination top-level, so Up shows everywhere. The
        // fallback listener answers false when the graph cannot go up.
        appBarConfiguration = AppBarConfiguration.Builder(setOf())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { FalseSupplier() }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Done in onCreate because result launchers must be registered before the activity reaches
        // STARTED.
        configureActivityResultLaunchers()
    }

    private fun configureActivityResultLaunchers() {
        requestContactPermissions = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
        ) { permission ->
            val readContactPermissionGranted = permission[Manifest.permission.READ_CONTACTS] ?: false
            val writeContactPermissionGranted = permission[Manifest.permission.WRITE_CONTACTS] ?: false

            if (readContactPermissionGranted && writeContactPermissionGranted) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                contactLauncher.launch(intent)
            } else {
                Toast.makeText(this, getString(R.string.ringtone_contact_permission), Toast.LENGTH_SHORT).show()
            }
        }

        contactLauncher = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val contentUri = result.data?.data
                if (contentUri != null) {
                    // Passes -1 instead of the stored ringtoneType, together with the picked
                    // contact URI.
                    RingtoneSetter.downloadRingtone(this, curRingtoneModel, -1, contentUri)
                }
            }
        }

        requestWriteStoragePermission = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
        ) { granted ->
            logMessage("requestWriteStoragePermission granted:$granted")
            if (granted) {
                RingtoneSetter.downloadRingtone(this, curRingtoneModel, ringtoneType, null)
            }
        }

        // Registered only on M and above, matching the only branch in checkSettingsPermission that
        // launches it.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            settingsLauncher = registerForActivityResult(
                CustomActivitySettingsLauncher(this)
            ) { granted ->
                if (granted) {
                    checkStoragePermission()
                }
            }
        }
    }

    /**
     * Navigate-up fallback that always answers false.
     */
    private object FalseSupplier : () -> Boolean {
        override fun invoke(): Boolean {
            return false
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishes at the home destination, as onBackPressed does.
        if (navController.currentDestination?.id == R.id.homeFragment) {
            finish()
            return true
        }
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    private fun configureAds() {
        val layoutTopBanner = findViewById<LinearLayout>(R.id.layout_top_banner)
        val layoutBotBanner = findViewById<LinearLayout>(R.id.layout_bottom_banner)
        // Without a configuration, both banner layouts are left untouched.
        configure?.apply {
            loadTop(this@RingtoneActivity, layoutTopBanner)
            loadBottom(this@RingtoneActivity, layoutBotBanner)
        }
    }

    fun showAds(runnable: Runnable) {
        // Without a configuration, the runnable runs immediately with no interstitial.
        configure?.loadInters(runnable)
            ?: runnable.run()
    }

    fun showAdsWithFreq(runnable: Runnable) {
        // Like showAds, but also hands loadInters the configuration's own listEnableKey.
        configure?.loadInters(configure?.listEnableKey, runnable)
            ?: runnable.run()
    }
}
