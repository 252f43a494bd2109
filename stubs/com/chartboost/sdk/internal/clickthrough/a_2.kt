// Stands in for an internal of the Chartboost SDK (not served here), under the name the SDK ships
// it with, as UrlResolverRedirect makes it from the application context. Name only.
package com.chartboost.sdk.internal.clickthrough

import android.content.Context

class a_2(context: Context)
