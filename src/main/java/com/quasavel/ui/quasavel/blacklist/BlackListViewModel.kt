/*
 * Keeps the blacklist screen's state in viewStateLiveData. It starts from an empty state and is
 * replaced by a new state for every list the repository emits.
 */
package com.quasavel.ui.quasavel.blacklist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quasavel.data.database.Injection
import com.quasavel.ui.RxAwareViewModel
import com.quasavel.utils.addDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlackListViewModel(application: Application) : RxAwareViewModel(application) {

    val viewStateLiveData = MutableLiveData(BlackListViewState.empty())

    init {
        // Reads run on the IO scheduler and the LiveData is set on the main thread. An error is
        // only printed, and it ends the stream.
        disposables.addDisposable(
            Injection.provideQuasaVelRepository(application)
                .getBlackList()
                .map { list -> BlackListViewState(list.map { BlackListItemViewState(it) }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewStateLiveData.value = it }, { it.printStackTrace() })
        )
    }
}
