// Stand-in for the Facebook SDK's com.facebook.share.model.ShareLinkContent (needs Facebook's servers): a link to share.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent extends ShareContent {

    private ShareLinkContent(Uri contentUrl) {
        super(contentUrl);
    }

    public static final class Builder {
        private Uri contentUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(contentUrl);
        }
    }
}
