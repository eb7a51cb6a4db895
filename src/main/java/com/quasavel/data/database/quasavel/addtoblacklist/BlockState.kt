/*
 * The two outcomes a block request can report: BLOCKED or ERROR.
 */
package com.quasavel.data.database.quasavel.addtoblacklist

enum class BlockState {
    BLOCKED,

    ERROR
}
