package com.quasavel.ui.quasavel.blacklist.delete

import android.app.Application
import com.quasavel.data.database.Injection
import com.quasavel.repository.QuasaVelRepository
import com.quasavel.ui.RxAwareViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlackListItemDeleteViewModel(application: Application) : RxAwareViewModel(application) {

    @Suppress("MemberVisibilityCanBePrivate")
    val quasaVelRepository: QuasaVelRepository = Injection.provideQuasaVelRepository(application)

    fun deleteFromBlackList(id: Int) {
        // Not kept in disposables: the dialog closes at once, and clearing this view model must
        // not cancel a deletion that has not started yet.
                quasaVelRepository
                        .deleteBlackListItem(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
    }
}
