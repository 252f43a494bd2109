// Stands in for the Chartboost SDK's click-through targets (not served here), as
// ResolveUrlCoroutine and the UrlResolver* functions take them. Names only.
package app.ads2

class ClickTarget
class ClickThroughRequest
