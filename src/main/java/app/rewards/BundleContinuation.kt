/*
 * Bundles three callback roles in one class: a success continuation that drops result bundles
 * carrying the "google.messenger" key, a platform-data source that starts the default ServiceHub
 * provider, and a factory that returns a fresh ArrayDeque on each call, with reusable shared
 * instances in the companion.
 */
package app.rewards

import android.os.Bundle
import app.factories.ConstantValueHandler
import app.factories.ConstructorFactory
import app.measurement.DeleteConfirmAction
import app.measurement.ServiceLocator
import app.measurement.ServiceRegistry
import app.platform.ServiceHub
import app.protocol.ProtocolInfo
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.ArrayDeque

public open class BundleContinuation() : SuccessContinuation<Any?, Any?>, DeleteConfirmAction, ConstantValueHandler {
  constructor(factory: ConstructorFactory) : this()

  /**
   * The result is cast to a nullable Bundle, so a non-Bundle result throws ClassCastException. A
   * bundle holding "google.messenger" completes as null, and any other bundle, or null, passes
   * through unchanged as an already-completed task.
   */
  public override fun then(result: Any?): Task<Any?> {
    val bundle: Bundle? = result as Bundle?
    val version: Int = ProtocolInfo.version
    return if (bundle != null && bundle.containsKey("google.messenger"))
      Tasks.forResult<Any?>(null)
    else
      Tasks.forResult<Any?>(bundle)
  }

  public override fun getPlatformData(): Any? {
    val locator: ServiceLocator = ServiceRegistry.locator
    return ServiceHub.DEFAULT.provider().start()
  }

  public override fun construct(): Any {
    return ArrayDeque<Any?>()
  }

  public companion object {
    @JvmField
    public var userAgentError: String = "Invalid user-agent value"

    @JvmField
    public val INSTANCE_ONE: BundleContinuation = BundleContinuation()

    @JvmField
    public val INSTANCE_TWO: BundleContinuation = BundleContinuation()

    @JvmField
    public val INSTANCE_THREE: BundleContinuation = BundleContinuation()
  }
}
