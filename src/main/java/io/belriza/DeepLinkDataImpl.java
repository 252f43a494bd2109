/*
 * Immutable holder exposing a single Uri through DeepLinkData.
 */
package io.belriza;

import android.net.Uri;

public class DeepLinkDataImpl implements DeepLinkData {
    public final Uri uri;

    public DeepLinkDataImpl(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
