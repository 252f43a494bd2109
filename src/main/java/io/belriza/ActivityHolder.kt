package io.belriza

import android.content.Context
import io.belriza.core.ProductPurchase
import io.belriza.core.ProductType
import java.lang.reflect.Proxy

/**
 * Base of the billing clients: holds the SDK, context and log, and the billing library's client,
 * built by reflection on first use because the library is not on the app's classpath (the lookup
 * throws ClassNotFoundException when it is absent).
 */
internal abstract class ActivityHolder(
        val belriZaSdk: Sdk,
        val context: Context,
        val logger: Logger,
) {
    /**
     * Built on the first billingClient() call and then reused; lazy's default lock builds it once
     * across threads.
     */
    private val client: Any by lazy {
        val listenerClass = Class.forName("com.android.billingclient.api.PurchasesUpdatedListener")
        // Purchase updates are not read by the SDK; the library only requires a listener.
        val listener = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf(listenerClass)) { _, _, _ -> null }
        var builder = Class.forName("com.android.billingclient.api.BillingClient")
                .getMethod("newBuilder", Context::class.java).invoke(null, context)!!
        // Each builder call returns a builder, so the result is reassigned before the next lookup.
        builder = builder.javaClass.getMethod("enablePendingPurchases").invoke(builder)!!
        builder = builder.javaClass.getMethod("setListener", listenerClass).invoke(builder, listener)!!
        // Any method missing from the library throws NoSuchMethodException here.
        builder.javaClass.getMethod("build").invoke(builder)!!
    }

    fun billingClient(): Any = client

    abstract suspend fun queryPurchaseHistory(productType: String): List<Pair<String, String>>?

    abstract fun querySkuDetails(productType: ProductType, purchases: List<ProductPurchase>, consumer: ProductConsumer)

    abstract fun toPurchaseRecords(purchases: List<Any>): List<ProductPurchase>
}
