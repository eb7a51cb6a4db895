/*
 * Hosts the fake call navigation graph, puts top and bottom ads around it, and hides the toolbar
 * and ad containers while a voice or video call screen is shown. The activity is started with an
 * ad configuration in its intent, which later drives the interstitial and rewarded helpers;
 * without one, those helpers run their callbacks directly. On creation it stops a running
 * TimerService on Android Q and newer. When the intent names a call type, it reopens that call
 * screen from the model stored in FakeCallPrefs. Destination changes and the view model's banner
 * flag together decide what is visible.
 */
package com.calmezo.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.calmezo.FakeCallConfigure
import com.calmezo.R
import com.calmezo.api.ApiProvider
import com.calmezo.databinding.ActivityFakeMainBinding
import com.calmezo.fragment.FakeMainFragmentDirections
import com.calmezo.helper.FakeCallPrefs
import com.calmezo.model.FakeCallerModel
import com.calmezo.service.TimerService
import com.calmezo.utils.AppMessages
import com.calmezo.viewmodel.FakeMainViewModel
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FakeMainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityFakeMainBinding
    private lateinit var fakeMainViewModel: FakeMainViewModel
    /**
     * Null when the activity was started without the extra; every ad call below checks for that.
     */
    var fakeConfigure: FakeCallConfigure? = null
    /**
     * Pending visibility update from the last destination change, kept so that a newer change can
     * cancel it.
     */
    private var destinationJob: Job? = null

    companion object {
        private const val FAKE_CONFIGURE = "fake_configure"
        /**
         * Puts the configure object into the intent as an extra, which onCreate reads back with
         * getSerializableExtra.
         */
        fun start(context: Context, configure: FakeCallConfigure){
            val intent = Intent(context, FakeMainActivity::class.java)
            intent.putExtra(FAKE_CONFIGURE, configure)
            context.startActivity(intent)
        }
    }

    private fun setBackIcon() {
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            // Replaces the default up arrow with the app's own back drawable.
            it.setHomeAsUpIndicator(R.drawable.fake_back)
        }
    }

    fun navigateVideoPage(model: FakeCallerModel, isShortVideo:Boolean){
        navController.currentDestination?.apply {
            // Navigates only from the main fragment, because the generated directions are actions
            // of that fragment and cannot be followed from another destination; a repeated request
            // after leaving it is ignored.
            if (this.id == R.id.fakeMainFragment) {
                navController.navigate(
                    FakeMainFragmentDirections.toVideoCallScreenFragment(model, isShortVideo)
                )
            }
        }
    }

    fun navigateVoicePage(model: FakeCallerModel){
        Log.d("XXXX","navigateVoicePage triggered")
        navController.currentDestination?.apply {
            if (this.id == R.id.fakeMainFragment) {
                navController.navigate(
                    FakeMainFragmentDirections.toVoiceCallScreenFragment(model)
                )
            }
        }
    }

    /**
     * On the main fragment the activity closes outright; on any other destination the default
     * handling pops the back stack.
     */
    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.fakeMainFragment) {
            finish()
        }else{
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fakeConfigure = intent.getSerializableExtra(FAKE_CONFIGURE) as FakeCallConfigure?

        binding = ActivityFakeMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApiProvider.setActivity(this)
        binding.toolbar.setTitleTextAppearance(this, R.style.fake_call_toolbar_style)
        setSupportActionBar(binding.toolbar)

        fakeConfigure?.loadTop(this, binding.fakeLayoutBanner)
        fakeConfigure?.loadBottom(this, binding.fakeLayoutSmallNative)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_fake_host_fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        navController.addOnDestinationChangedListener(this)


        // These three destinations count as top level, so no up arrow is shown there; no drawer is
        // attached, and the fallback listener reports false when up navigation has nowhere to go.
        appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.fakeManFragment, R.id.fakeWomanFragment, R.id.fakeAddCallerFragment))
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        setBackIcon()

        // A running TimerService is stopped when the activity opens, but only on Android Q and
        // newer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if(AppMessages.isServiceRunning(this, TimerService::class.java))
                this.stopService(Intent(this, TimerService::class.java))
        }

        FakeCallPrefs.apply {
            loadPrefs(this@FakeMainActivity)
            // The extra names which call screen to reopen; when it is absent, the activity stays
            // on its normal start destination.
            val value = intent.getStringExtra("fake_start_timer_activity")
            AppMessages.log("value:$value")
            if(value != null){
                val isShortVideoJson = getPrefs().getString("fake_is_short_video", null)
                // Gson returns null for a missing stored value, so the flag defaults to false.
                val isShortVideo = GsonBuilder().create().fromJson(isShortVideoJson, Boolean::class.java) ?: false
                val fakeModelString = getPrefs().getString("fake_start_timer_model", null)
                val fakeModel =  GsonBuilder().create().fromJson(fakeModelString, FakeCallerModel::class.java)

                // Without a stored model nothing is opened, and any extra value other than the two
                // checked below is ignored.
                fakeModel?.let { model->
                    if(value == "fake_open_voice_call"){
                        navigateVoicePage(model)
                    }else if(value == "fake_open_video_call"){
                        navigateVideoPage(model, isShortVideo)
                    }

                }
            }
        }

        fakeMainViewModel = ViewModelProvider(this)[FakeMainViewModel::class.java]
        // One flag from the view model shows or hides both ad containers together.
        fakeMainViewModel.isBannerLayoutVisible().observe(this) { isBanner ->
            binding.fakeLayoutBannerContainer.visibility = if(isBanner) VISIBLE else GONE
            binding.fakeLayoutSmallNativeContainer.visibility = if(isBanner) VISIBLE else GONE
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val isCallsScreen = destination.id == R.id.voiceCallScreenFragment ||
                destination.id == R.id.videoCallScreenFragment
        Log.e("XXXXXY", "onDestinationChanged destination:${resources.getResourceName(destination.id)}")
        // Launched in lifecycleScope, so the pending delay is cancelled if the activity is
        // destroyed; a newer destination cancels it too.
        destinationJob?.cancel()
        // Dispatchers.Main posts the block instead of running it inline, so a change reported
        // while onCreate registers the listener runs only after fakeMainViewModel has been
        // assigned.
        destinationJob = lifecycleScope.launch(Dispatchers.Main) {
            if(isCallsScreen){
                binding.toolbar.visibility = GONE

                binding.fakeLayoutBannerContainer.visibility = GONE
                binding.fakeLayoutSmallNativeContainer.visibility = GONE
            }else{
                // The 900 ms wait applies only when the toolbar was hidden, for example on leaving
                // a call screen; moving between normal screens shows it at once.
                if(binding.toolbar.visibility != VISIBLE)
                    delay(900)
                binding.toolbar.visibility = VISIBLE
                // Asks the view model to refresh its banner flag, which the observer set up in
                // onCreate turns back into container visibility.
                fakeMainViewModel.reloadBannerStatus()
            }
        }
    }

    override fun onSupportNavigateUp():Boolean{
        navController.currentDestination?.apply {
            if (this.id == R.id.fakeMainFragment) {
                finish()
            }
        }
        // On the main fragment finish is requested, yet navigateUp still runs; when the controller
        // cannot go up, the result falls back to the default handler.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Passes the configure's enable keys and the action to loadInters; with no configure the
     * action runs immediately, so callers get their continuation either way.
     */
    fun showAds(action: Runnable?){
        val adsKeys = fakeConfigure?.listEnableKey
        fakeConfigure?.apply {
            loadInters(adsKeys, action)
        } ?: run {
            action?.run()
        }
    }

    /**
     * With no configure the consumer receives false, so callers treat the request as not rewarded.
     */
    fun showRewardedAds(action: Consumer<Boolean>?) {
        fakeConfigure?.apply {
            showPopup(this@FakeMainActivity, action)
        } ?: run {
            action?.accept(false)
        }
    }
}
