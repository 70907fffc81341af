// Stand-in for the Batch SDK's com.batch.android.BatchMessage (not served): a message from Batch's servers; none reach this app.
package com.batch.android;

public abstract class BatchMessage {
}
