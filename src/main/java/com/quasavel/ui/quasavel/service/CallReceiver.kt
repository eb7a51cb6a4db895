/*
 * Blocks calls from blacklisted numbers on versions below M by reacting to the phone state
 * broadcast. A ringing call with a known number starts one blacklist read, done on the io
 * scheduler and handled on the main thread. If any entry matches, the call is ended through
 * reflection and one call log row is written for the matched entry. The repository field is
 * assigned on every onReceive, before the lookup and logging use it.
 */
package com.quasavel.ui.quasavel.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.android.internal.telephony.ITelephony
import com.quasavel.data.database.DatabaseProvider
import com.quasavel.data.database.quasavel.blacklist.BlackListEntity
import com.quasavel.data.database.quasavel.calllog.CallLogItemEntity
import com.quasavel.repository.QuasaVelRepository
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class CallReceiver : BroadcastReceiver() {

    private var blacklistDisposable: Disposable? = null

    lateinit var quasaVelRepository: QuasaVelRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return

        // Assigned before the version check, so the lateinit field is always set before any later
        // use on this instance.
        quasaVelRepository = DatabaseProvider.getRepository(context)

        // The phone state broadcast is only handled below Android M
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return
        }

        // Every phone state is read here, but only RINGING goes further; OFFHOOK and IDLE are
        // ignored.
        val state = intent.extras!!.getString(TelephonyManager.EXTRA_STATE)
        // Read for every state but only used when ringing; a withheld number arrives as none and
        // has nothing to check against the blacklist.
        val incomingNumber =  intent.extras!!.getString(TelephonyManager.EXTRA_INCOMING_NUMBER)
        if(state == TelephonyManager.EXTRA_STATE_RINGING && incomingNumber != null){
            onIncomingCall(context, incomingNumber)
        }
    }

    private fun onIncomingCall(context: Context?, incomingCallNumber: String) {

        // Drops this instance's previous lookup if it is still running, so only one blacklist read
        // per instance is ever pending.
        if (blacklistDisposable != null) {
            if (blacklistDisposable?.isDisposed == false) {
                blacklistDisposable?.dispose()
            }
        }

        // firstOrError takes only the first list emitted. If the stream completes without one, the
        // error goes to logError.
        blacklistDisposable = quasaVelRepository
            .getBlackList()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleBlacklist(context, incomingCallNumber, it) },
                { logError(it) })
    }

    /**
     * Checks every entry, so with entries A and B both matching, the call is ended once and B is
     * logged. An empty list blocks nothing.
     */
    private fun handleBlacklist(context: Context?, incomingCallNumber: String, blackList: List<BlackListEntity>) {
        var isBlocked = false
        var targetBlockedContact: BlackListEntity? = null

        // The last matching entry is the one logged
        for (blacklistContact in blackList) {
            val matchType = PhoneNumberUtil.getInstance().isNumberMatch(blacklistContact.phoneNumber, incomingCallNumber)
            if (isBlockingMatch(matchType)) {
                isBlocked  = true
                targetBlockedContact = blacklistContact
            }
        }

        if (isBlocked) {
            endCall(context)
            targetBlockedContact?.let { logBlockedCall(it) }
        }
    }

    /**
     * Returns false for NO_MATCH and NOT_A_NUMBER. With NSN_MATCH, an entry saved as 6502530000
     * still matches an incoming +16502530000.
     */
    private fun isBlockingMatch(matchType: PhoneNumberUtil.MatchType):Boolean {
       return matchType == PhoneNumberUtil.MatchType.EXACT_MATCH ||
               matchType == PhoneNumberUtil.MatchType.NSN_MATCH ||
               matchType == PhoneNumberUtil.MatchType.SHORT_NSN_MATCH
    }

    private fun logError(error: Throwable) {
        println(error)
    }

    // Ends the ringing call through the hidden ITelephony interface, obtained by reflection
    private fun endCall(context: Context?) {
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Takes the manager's runtime class and opens its private getITelephony method, then calls
        // endCall on the interface it returns.
        val telephonyClass = Class.forName(telephonyManager.javaClass.name)
        val method = telephonyClass.getDeclaredMethod("getITelephony")
        method.isAccessible = true
        val telephonyInterface = method.invoke(telephonyManager) as ITelephony
        telephonyInterface.endCall()
    }

    private fun logBlockedCall(blockedContact: BlackListEntity) {

        // Takes the name and number from the blacklist entry, not from the incoming number, and
        // stamps the row with the current time.
        val item = CallLogItemEntity(
            0,
            Date(),
            blockedContact.userName,
            blockedContact.phoneNumber
        )

        // The returned Disposable is not kept, and the insert's result and errors are not handled.
        quasaVelRepository
            .insertCallLog(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
