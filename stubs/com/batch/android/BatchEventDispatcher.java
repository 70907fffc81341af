// Stand-in for the Batch SDK's com.batch.android.BatchEventDispatcher (not served): gets Batch's push and message events.
package com.batch.android;

public interface BatchEventDispatcher {
    void dispatchEvent(Batch.EventDispatcher.Type type, Batch.EventDispatcher.Payload payload);
}
