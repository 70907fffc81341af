// Stand-in for the Batch SDK's com.batch.android.BatchMessageAction (not served): a button action of a message.
package com.batch.android;

public abstract class BatchMessageAction {
}
