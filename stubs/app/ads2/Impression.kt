// Stands in for the Chartboost SDK's impression parts (not served here), as ImpressionComponentImpl's
// factories (ViewModelFactory, SessionEnderFactory, RenderModelImplFactory) build them: the view
// model, session ender and render model of an impression. Constructors only: they show no ad.
package app.ads2

import android.view.ViewGroup

class ViewModel(
    adUnit: AdUnit?, renderer: Renderer?, identity: Identity?, clock: Clock?, logger: AdStateStore?,
    settings: Settings?, measurement: MeasurementHolder?, scheduler: Scheduler?,
    impressionCallback: ImpressionCallback?
)

class SessionEnder(
    adUnit: AdUnit?, sessionRequest: SessionRequest?, adType: AdType?,
    impressionCallback: ImpressionCallback?, viewTracker: Any?, deviceInfo: Any?,
    networkClient: NetworkClient?, scheduler: Scheduler?
)

class RenderModelImpl(
    deviceInfo: Any?, sessionFactory: Any?, networkClient: NetworkClient?, container: ViewGroup?,
    impressionCallback: ImpressionCallback?, viewTracker: Any?, measurement: MeasurementHolder?
)
