/*
 * ViewModel holding a CompositeDisposable that subclasses add subscriptions to; it is disposed
 * when the ViewModel is cleared.
 */
package com.quasavel.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

open class RxAwareViewModel(application: Application) : AndroidViewModel(application) {

    var disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
