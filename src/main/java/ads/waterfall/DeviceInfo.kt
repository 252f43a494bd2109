package ads.waterfall

class DeviceInfo {

    companion object {
        @Volatile
        private var INSTANCE: DeviceInfo? = null

        fun getInstance() : DeviceInfo {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DeviceInfo().also { INSTANCE = it }
            }
        }
    }

    var label: String = ""

    /** The device's id, which login sends as audid; AccountManager.login sets it once. */
    var audid: String = ""
}
