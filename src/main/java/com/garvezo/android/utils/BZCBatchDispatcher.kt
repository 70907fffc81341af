/*
 * Receives Batch push events and logs the displayed, opened and dismissed notification events,
 * using a fixed tag when messagingPayload is null. A displayed notification also turns on Batch's
 * do-not-disturb mode, so in-app messages are held until BZCBatchConfig.startShowingBatchMessage
 * is called.
 */
package com.garvezo.android.utils

import com.batch.android.Batch
import com.batch.android.BatchEventDispatcher

class BZCBatchDispatcher : BatchEventDispatcher {
    override fun dispatchEvent(type: Batch.EventDispatcher.Type, payload: Batch.EventDispatcher.Payload) {
        when(type) {
            Batch.EventDispatcher.Type.NOTIFICATION_DISPLAY -> {
                Logger.d(payload.messagingPayload ?: "BzcBatchDispatcherNDis")

                BZCBatchConfig().stopShowingBatchMessage()
            }
            Batch.EventDispatcher.Type.NOTIFICATION_OPEN -> {
                Logger.d(payload.messagingPayload ?: "BzcBatchDispatcherNOp")
            }
            Batch.EventDispatcher.Type.NOTIFICATION_DISMISS -> {
                Logger.d(payload.messagingPayload ?: "BzcBatchDispatcherNDis")
            }
            else -> Logger.d("BzcBatchDispatcherElseBranch")
        }
    }
}
