// Stand-in for the ad SDK wrapper's consent listener (AdMost consent, not served).
package com.github.byelab.admost.consent

interface ConsentListener {
    fun onConsent()
}
