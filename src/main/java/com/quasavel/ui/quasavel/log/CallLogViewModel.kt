/*
 * Holds the call-log screen's state. It starts from CallLogViewState.create() and is replaced by a
 * new CallLogViewState for each list of log entries the repository emits.
 */
package com.quasavel.ui.quasavel.log

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quasavel.data.database.Injection
import com.quasavel.ui.RxAwareViewModel
import com.quasavel.utils.addDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CallLogViewModel(application: Application) : RxAwareViewModel(application) {

    val viewStateLiveData = MutableLiveData(CallLogViewState.create())

    init {
        // Queries run on the IO scheduler and values are set on the main thread. The subscription
        // is kept in disposables, and an error is printed and stops further updates.
        disposables.addDisposable(
            Injection.provideQuasaVelRepository(application)
                .getCallLogs()
                .map { list -> CallLogViewState(list.map { CallLogItemViewState(it) }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewStateLiveData.value = it }, { it.printStackTrace() })
        )
    }
}
