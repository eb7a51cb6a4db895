package com.quasavel.repository

import com.quasavel.data.database.quasavel.blacklist.BlackListDao
import com.quasavel.data.database.quasavel.blacklist.BlackListEntity
import com.quasavel.data.database.quasavel.calllog.CallLogDao
import com.quasavel.data.database.quasavel.calllog.CallLogItemEntity
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The blacklist and the log of blocked calls. Reads emit again on every change; writes run when
 * the returned Completable is subscribed.
 */
class QuasaVelRepository(private val blackListDao: BlackListDao, private val callLogDao: CallLogDao) {

    fun getBlackList(): Flowable<List<BlackListEntity>> = blackListDao.all

    fun insertBlackListItem(blackListEntity: BlackListEntity): Completable =
        Completable.fromAction { blackListDao.insert(blackListEntity) }

    fun deleteBlackListItem(blackListId: Int): Completable =
        Completable.fromAction { blackListDao.deleteById(blackListId) }

    fun getCallLogs(): Flowable<List<CallLogItemEntity>> = callLogDao.getAll()

    fun insertCallLog(item: CallLogItemEntity): Completable =
        Completable.fromAction { callLogDao.insert(item) }
}
