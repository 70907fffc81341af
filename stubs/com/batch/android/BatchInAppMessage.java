// Stand-in for the Batch SDK's com.batch.android.BatchInAppMessage (not served): an in-app message.
package com.batch.android;

public abstract class BatchInAppMessage extends BatchMessage {
}
