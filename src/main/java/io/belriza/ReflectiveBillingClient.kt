/*
 * Drives the Android billing client library entirely through reflection, looking its classes and
 * methods up by name at runtime. Asynchronous library calls get their listener interfaces
 * implemented by dynamic proxies. Purchase history is bridged into a suspending call by resuming a
 * continuation from the proxy, while SKU details are pushed to a ProductConsumer from the
 * callback. Both listeners accept a returned list only when it holds no null entries, and read
 * each element's fields by invoking getter methods by name. toPurchaseRecords maps library
 * purchase objects into ProductPurchase records the same way.
 */
package io.belriza

import android.content.Context
import io.belriza.core.ProductDetail
import io.belriza.core.ProductPurchase
import io.belriza.core.ProductType
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ReflectiveBillingClient(
        belriZaSdk: Sdk,
        context: Context,
        logger: Logger,
        val billingVersion: BillingVersion,
) : ActivityHolder(belriZaSdk, context, logger) {

    /**
     * Suspends until the proxy listener resumes cont. productType is passed as the String type
     * argument of queryPurchaseHistoryAsync, and any reflection error thrown in this block
     * propagates to the caller instead of resuming.
     */
    override suspend fun queryPurchaseHistory(productType: String): List<Pair<String, String>>? =
            suspendCoroutine { cont ->
                val klass = billingClient().javaClass
                // The proxy is created in the listener interface's own class loader, so the
                // library can cast it to that interface.
                val primitiveClass =
                        Class.forName("com.android.billingclient.api.PurchaseHistoryResponseListener")
                val listener =
                        Proxy.newProxyInstance(
                                primitiveClass.classLoader,
                                arrayOf(primitiveClass),
                                PurchaseHistoryListener(cont, this))
                // getMethod needs the exact parameter types String and the listener interface, and
                // throws NoSuchMethodException if the loaded library lacks that signature.
                klass.getMethod(
                                "queryPurchaseHistoryAsync",
                                String::class.java /*SkuType*/,
                                primitiveClass)
                        .invoke(billingClient(), productType, listener)
            }

    /**
     * Proxy handler for the history listener. Every invocation resumes cont: with the mapped
     * records for onPurchaseHistoryResponse, and with null for any other method name or on
     * failure.
     */
    class PurchaseHistoryListener(
            private val cont: Continuation<List<Pair<String, String>>?>,
            private val reflectiveClient: ReflectiveBillingClient
    ) : InvocationHandler {

        @Suppress("UNCHECKED_CAST")
        override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
            // With no method or no arguments there is nothing to read, so the caller gets null
            // rather than staying suspended.
            if (method == null || args == null) {
                cont.resume(null)
                return null
            }
            when (method.name) {
                "onPurchaseHistoryResponse" -> {
                    var responseList: List<Any?>? = null
                    // Only the second callback argument, the record list, is read.
                    val arg1 = args[1]
                    try {
                        responseList =
                                if (arg1 is List<*>) {
                                    val filtered = arg1.filterNotNull()
                                    // A list with any null entry is rejected as a whole. For
                                    // example, three entries with one null give a filtered size of
                                    // 2, not 3, so responseList becomes null and the caller
                                    // receives null.
                                    if (filtered.size == arg1.size) {
                                        filtered
                                    } else {
                                        null
                                    }
                                } else null
                    } catch (e: Exception) {
                        reflectiveClient.logger.error("Unable to obtain purchase history,V4", e)
                        cont.resume(null)
                        return null
                    }
                    try {
                        // Each record becomes a pair of purchase token and original JSON, read
                        // through getters by name. A null responseList resumes with null, and any
                        // reflection or cast error is caught below.
                        cont.resume(
                                responseList?.map {
                                    Pair(
                                            it!!.javaClass
                                                    .getMethod("getPurchaseToken")
                                                    .invoke(it) as String,
                                            it.javaClass.getMethod("getOriginalJson").invoke(it)
                                                    as String)
                                })
                    } catch (e: Exception) {
                        reflectiveClient.logger.error("Unable to obtain purchase history,V4", e)
                        cont.resume(null)
                        return null
                    }
                }
                else -> {
                    cont.resume(null)
                }
            }
            // Result handed back to the proxied interface method.
            return null
        }
    }

    /**
     * Collects every product id of every purchase, keeping order and duplicates, into one list. It
     * then builds SkuDetailsParams through its builder chain: newBuilder, setSkusList, setType and
     * build, with each call's return value used as the next builder.
     */
    private fun buildSkuDetailsParams(skuType: String, list: List<ProductPurchase>): Any {
        val skuDetailsParams = mutableListOf<String>()
        list.forEach {
            val skuDetails = it.productIds.map { p -> p }
            skuDetailsParams.addAll(skuDetails)
        }
        val paramsClazz = Class.forName("com.android.billingclient.api.SkuDetailsParams")
        var builder = paramsClazz.getMethod("newBuilder").invoke(paramsClazz)!!
        builder = builder.javaClass.getMethod("setSkusList", MutableList::class.java).invoke(builder, skuDetailsParams)!!
        builder = builder.javaClass.getMethod("setType", String::class.java).invoke(builder, skuType)!!
        return builder.javaClass.getMethod("build").invoke(builder) as Any
    }


    /**
     * The micros amount goes through toPrice and is paired with the currency code string from the
     * same details object.
     */
    private fun readPrice(skuDetails: Any): Money =
            Money(
                (skuDetails.javaClass.getMethod("getPriceAmountMicros").invoke(skuDetails) as Long).toPrice(),
                skuDetails.javaClass.getMethod("getPriceCurrencyCode").invoke(skuDetails) as String)

    /**
     * Results reach consumer from the library callback rather than as a return value, and this
     * method returns as soon as querySkuDetailsAsync has been invoked.
     */
    override fun querySkuDetails(
            productType: ProductType,
            purchases: List<ProductPurchase>,
            consumer: ProductConsumer
    ) {

        val primitiveClass =
                Class.forName("com.android.billingclient.api.SkuDetailsResponseListener")
        val listener =
                Proxy.newProxyInstance(
                        primitiveClass.classLoader,
                        arrayOf(primitiveClass),
                        InvocationHandler { _: Any?, method: Method?, os: Array<out Any>? ->
                            if (method != null && os != null) {
                                // Method names other than onSkuDetailsResponse fall through with
                                // no effect.
                                when (method.name) {
                                    "onSkuDetailsResponse" -> {
                                        val arg1 = os[1]
                                        // As in the history listener, a list holding any null, or
                                        // a second argument that is not a list, yields null, and
                                        // consumer.accept is then called with null.
                                        val result =
                                                if (arg1 is List<*>) {
                                                    val filtered =
                                                            arg1.asSequence().filterNotNull()
                                                                    .toList()
                                                    if (filtered.size == arg1.size) {
                                                        filtered
                                                    } else {
                                                        null
                                                    }
                                                } else null
                                        // Errors from reflection, casts or the consumer are logged
                                        // with the billing version name and not rethrown. A
                                        // failure while mapping leaves consumer uncalled.
                                        try {
                                            consumer.accept(result?.map {
                                                ProductDetail(
                                                        it!!.javaClass
                                                                .getMethod("getSku")
                                                                .invoke(it) as String, readPrice(it))
                                            })
                                        } catch (e: Exception) {
                                            logger.error(
                                                    "Unable to obtain product detail: ${billingVersion.name}",
                                                    e)
                                        }
                                    }
                                }
                            }
                            ""
                        })
        val klass = billingClient().javaClass
        val skuDetailsParams = buildSkuDetailsParams(productType.value, purchases)
        // The parameter type comes from the built params object's runtime class, so the lookup
        // needs that class to match the declared signature exactly.
        klass.getMethod(
                        "querySkuDetailsAsync", skuDetailsParams.javaClass, primitiveClass)
                .invoke(billingClient(), skuDetailsParams, listener)
    }

    /**
     * Getters are resolved for each element from its runtime class. A skus list with any
     * non-String entry is discarded: ["a", null] filters to size 1, not 2, so skus is null and an
     * empty list is used.
     */
    override fun toPurchaseRecords(purchases: List<Any>): List<ProductPurchase> = purchases.map {
        val getSkusMethod = it.javaClass.getMethod("getSkus")
        val getPurchaseTokenMethod = it.javaClass.getMethod("getPurchaseToken")
        val getQuantityMethod = it.javaClass.getMethod("getQuantity")
        val skus: List<String>? = getSkusMethod.invoke(it).let { it2 ->
            if (it2 is List<*>) {
                val filtered = it2.asSequence().filterIsInstance<String>().toList()
                if (filtered.size == it2.size) {
                    filtered
                } else {
                    null
                }
            } else null

        }
        // The last argument is the string form of the whole input list, so every record built in
        // one call receives the same value.
        ProductPurchase(skus ?: listOf(),
                        getPurchaseTokenMethod.invoke(it) as String,
                        getQuantityMethod.invoke(it) as Int,
                        purchases.toString())
    }

}
