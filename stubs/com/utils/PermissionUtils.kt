// Stand-in for the maker's utility library (not served): runtime permission requests, handed on
// to TedPermission; the action runs once every permission is granted.
package com.utils

import android.content.Context
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

object PermissionUtils {
    fun requestPermission(context: Context?, onGranted: () -> Unit, vararg permissions: String) {
        requestPermissions(context, arrayOf(*permissions), onGranted)
    }

    fun requestPermissions(context: Context?, permissions: Array<String>, onGranted: () -> Unit) {
        if (context == null) return
        TedPermission.create()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() = onGranted()
                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {}
            })
            .setPermissions(*permissions)
            .check(context)
    }
}
