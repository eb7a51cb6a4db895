/*
 * Same MMS-sent handling as MmsSentReceiver, under a second receiver class.
 */
package com.zenrovel.receivers

class MmsSentReceiver2 : MmsSentReceiver()
