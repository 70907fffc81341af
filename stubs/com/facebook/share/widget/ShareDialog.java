// Stand-in for the Facebook SDK's com.facebook.share.widget.ShareDialog (needs the Facebook app or Facebook's servers): sharing is never available.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareContent;

public final class ShareDialog {

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** Neither the Facebook app nor its web dialog can be reached here. */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return false;
    }

    public void show(ShareContent content) {
        Log.w("ShareDialog", "cannot share " + content.getContentUrl() + " from " + activity.getLocalClassName());
    }
}
