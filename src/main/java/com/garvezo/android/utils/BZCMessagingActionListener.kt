/*
 * A Batch in-app message lifecycle listener that only logs events. It logs the message identifier
 * or the triggered action, and uses a fixed tag when the identifier is null.
 */
package com.garvezo.android.utils

import com.batch.android.Batch
import com.batch.android.BatchInAppMessage
import com.batch.android.BatchMessageAction

class BZCMessagingActionListener : Batch.Messaging.LifecycleListener2 {
    override fun onBatchMessageActionTriggered(messageIdentifier: String?, index: Int, action: BatchMessageAction) {
        Logger.d(messageIdentifier ?: "onBatchMessageActionTriggered")
        Logger.d(action)
    }

    override fun onBatchMessageShown(message: String?) {
        Logger.d(message ?: "BzcMessagingOnBMSEmpty")
    }

    override fun onBatchMessageClosed(message: String?) {
        Logger.d(message ?: "BzcMessagingOnBMCEmpty")
    }

    /**
     * Returns true for every message and does nothing else with it, so the message is neither
     * shown nor stored here.
     */
    override fun onBatchInAppMessageReady(message: BatchInAppMessage): Boolean = true
}
