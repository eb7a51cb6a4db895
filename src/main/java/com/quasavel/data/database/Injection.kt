/*
 * Gives callers the blacklist repository; the instance comes from DatabaseProvider.getRepository.
 */
package com.quasavel.data.database

import android.content.Context
import com.quasavel.repository.QuasaVelRepository

object Injection {

    fun provideQuasaVelRepository(context: Context): QuasaVelRepository =
        DatabaseProvider.getRepository(context)
}
