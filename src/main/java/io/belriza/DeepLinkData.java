package io.belriza;

import android.net.Uri;

/**
 * A deep link as listeners receive it.
 */
public interface DeepLinkData {
    /**
     * The link as a parsed Uri.
     */
    Uri getUri();
}
