/*
 * Adds a name and number to the blacklist through the repository and reports the result as a view
 * state. The insert is subscribed on the IO scheduler, and the result is observed on the main
 * thread, which setting LiveData.value requires. The subscription is added to the ViewModel's
 * disposables.
 */
package com.quasavel.data.database.quasavel.addtoblacklist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quasavel.data.database.Injection
import com.quasavel.data.database.quasavel.blacklist.BlackListEntity
import com.quasavel.repository.QuasaVelRepository
import com.quasavel.ui.RxAwareViewModel
import com.quasavel.utils.addDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddToBlackListViewModel(application: Application) : RxAwareViewModel(application) {

    /**
     * The repository comes from Injection, so this ViewModel and other callers use the same
     * DatabaseProvider source.
     */
    private val quasaVelRepository: QuasaVelRepository = Injection.provideQuasaVelRepository(application)

    val viewStateLiveData = MutableLiveData<AddToBlackListViewState>()

    fun blockNumber(userName: String, phoneNumber: String) {
        disposables.addDisposable(
            quasaVelRepository
                .insertBlackListItem(BlackListEntity(userName = userName, phoneNumber = phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewStateLiveData.value = AddToBlackListViewState(BlockState.BLOCKED) },
                    { viewStateLiveData.value = AddToBlackListViewState(BlockState.ERROR) })
        )
    }
}
