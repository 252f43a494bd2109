/*
 * Top-level wrapper that stores a nullable binder in a Bundle under a key.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

fun putBinder(bundle: Bundle, key: String, value: IBinder?) = bundle.putBinder(key, value)
