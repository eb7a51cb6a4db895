// Stand-in for the maker's utility library (com.utils, not served): one entry of the persistent
// notification: its text, icon and the intent it opens.
package com.utils.staticnotif

import android.content.Intent

class StaticNotifItem(val title: String, val icon: Int, val intent: Intent)
