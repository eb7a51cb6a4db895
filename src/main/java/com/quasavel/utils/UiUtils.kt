/*
 * Small extensions: the primary locale on any API level, data binding inflation for a ViewGroup,
 * and an infix form of CompositeDisposable.add.
 */
package com.quasavel.utils

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * From N on, the first entry of the locale list is used. Older versions have only the single
 * deprecated locale.
 */
fun Context.getLocale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    resources.configuration.locales.get(0) else {
    @Suppress("DEPRECATION")
    resources.configuration.locale
}

/**
 * The parent only supplies layout params; the view is not attached, so the caller must add it. T
 * comes from the call site.
 */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutRes: Int) : T =
    DataBindingUtil.inflate(LayoutInflater.from(context) , layoutRes, this, false)

/**
 * Allows writing disposables addDisposable d at call sites.
 */
infix fun CompositeDisposable.addDisposable(disposable: Disposable)
{
    this.add(disposable)
}
