/*
 * Top-level wrappers that store nullable Size and SizeF values in a Bundle under a key.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun putSize(bundle: Bundle, key: String, v: Size?) = bundle.putSize(key, v)

fun putSizeF(bundle: Bundle, key: String, v: SizeF?) = bundle.putSizeF(key, v)
