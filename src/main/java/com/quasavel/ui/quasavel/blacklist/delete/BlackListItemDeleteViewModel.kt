package com.quasavel.ui.quasavel.blacklist.delete

import android.app.Application
import com.quasavel.data.database.Injection
import com.quasavel.repository.QuasaVelRepository
import com.quasavel.ui.RxAwareViewModel
import com.quasavel.utils.addDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlackListItemDeleteViewModel(application: Application) : RxAwareViewModel(application) {

    @Suppress("MemberVisibilityCanBePrivate")
    val quasaVelRepository: QuasaVelRepository = Injection.provideQuasaVelRepository(application)

    fun deleteFromBlackList(id: Int) {
        // The subscription is kept in disposables with the view model's other subscriptions.
        disposables.addDisposable(
                quasaVelRepository
                        .deleteBlackListItem(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
        )
    }
}
