/*
 * Base for dialog fragments. It applies the app dialog style without a title and gives the dialog
 * window a transparent background. It also gets a fragment-scoped ViewModel of whatever class the
 * subclass returns.
 */
package com.quasavel.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quasavel.R

abstract class BaseDialog<VM : ViewModel> : AppCompatDialogFragment() {
  lateinit var viewModel: VM

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This has to run in onCreate, before the dialog is built, so the style applies to it.
    setStyle(STYLE_NO_TITLE, R.style.CBDialogStyle)
    viewModel = ViewModelProvider(this).get(getViewModelClass())
  }

  override fun onStart() {
    super.onStart()

    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  abstract fun getViewModelClass(): Class<VM>
}
