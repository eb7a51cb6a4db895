/*
 * Decides, for each call added to the in-call service, whether the base class handles it. Calls
 * that are not ringing, or that have no handle, go straight to the base class. A ringing call
 * waits for one blacklist read: on a match it is rejected and logged, and on no match or a read
 * error the base class takes it. Every subscription goes into one CompositeDisposable that is
 * cleared with the service.
 */
package com.quasavel.ui.quasavel.service

import android.annotation.TargetApi
import android.os.Build
import android.telecom.Call
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.quasavel.data.database.DatabaseProvider
import com.quasavel.data.database.quasavel.blacklist.BlackListEntity
import com.quasavel.data.database.quasavel.calllog.CallLogItemEntity
import com.zalvitra.service.BindInCallService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Used from Android M on, where CallReceiver ignores the phone state broadcast. A ringing call
 * from a blacklisted number (matched as CallReceiver matches) is rejected and logged; every other
 * call goes to the call screen (BindInCallService).
 */
@TargetApi(Build.VERSION_CODES.M)
class CallService : BindInCallService() {

    private val disposables = CompositeDisposable()

    override fun onCallAdded(call: Call) {
        if (call.state != Call.STATE_RINGING) return super.onCallAdded(call)
        // For a tel: handle, schemeSpecificPart drops the scheme, so tel:+16502530000 gives
        // +16502530000.
        val incomingCallNumber = call.details?.handle?.schemeSpecificPart ?: return super.onCallAdded(call)
        val quasaVelRepository = DatabaseProvider.getRepository(applicationContext)
        // If the blacklist read fails, the error is printed and the call still reaches the base
        // class, so it is never left undecided.
        disposables.add(quasaVelRepository
            .getBlackList()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ blackList ->
                // The last matching entry is the one logged
                val blockedContact = blackList.lastOrNull { isBlockingMatch(it, incomingCallNumber) }
                    ?: return@subscribe super.onCallAdded(call)
                // false means no text reply is sent to the caller.
                call.reject(false, null)
                // The insert runs on io with no switch to the main thread. Its errors are only
                // printed.
                disposables.add(quasaVelRepository
                    .insertCallLog(CallLogItemEntity(0, Date(), blockedContact.userName, blockedContact.phoneNumber))
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { println(it) }))
            }, { println(it); super.onCallAdded(call) }))
    }

    /**
     * Accepts the same three match types that CallReceiver accepts, so both code paths block the
     * same numbers.
     */
    private fun isBlockingMatch(blacklistContact: BlackListEntity, incomingCallNumber: String): Boolean {
        val matchType = PhoneNumberUtil.getInstance().isNumberMatch(blacklistContact.phoneNumber, incomingCallNumber)
        return matchType == PhoneNumberUtil.MatchType.EXACT_MATCH ||
                matchType == PhoneNumberUtil.MatchType.NSN_MATCH ||
                matchType == PhoneNumberUtil.MatchType.SHORT_NSN_MATCH
    }

    override fun onDestroy() {
        // Disposed before super, so lookups still pending stop delivering once the service is
        // destroyed.
        disposables.dispose()
        super.onDestroy()
    }
}
