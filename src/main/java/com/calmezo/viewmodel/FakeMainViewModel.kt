package com.calmezo.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.lanvotor.utils.AdUtils

/**
 * The ad containers show while ads may show, i.e. until premium is bought.
 */
class FakeMainViewModel(application: Application) : AndroidViewModel(application) {
    private val bannerLayoutVisible = MutableLiveData(AdUtils.canShowAds(application))

    fun isBannerLayoutVisible(): LiveData<Boolean> = bannerLayoutVisible

    fun reloadBannerStatus() {
        bannerLayoutVisible.value = AdUtils.canShowAds(getApplication())
    }
}
