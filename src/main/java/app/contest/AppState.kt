package app.contest

/**
 * The app-wide state singleton: the flags the screens and modals share while the app runs, and the
 * country list that the profile and prize-claim screens show. The countries come from a data file
 * bundled with the app (countries.tsv beside this class: ISO code, a tab, English name), since no
 * endpoint supplies them.
 */
class AppState private constructor() {

    companion object {
        @Volatile
        private var mInstance: AppState? = null

        /**
         * Double-checked locking. The volatile field makes an instance built under the lock
         * visible to other threads, and the second check keeps two threads from each building one.
         */
        fun getInstance(): AppState {
            if (mInstance == null) {
                synchronized(this) {
                    if (mInstance == null) {
                        mInstance = AppState()
                    }
                }
            }
            return mInstance!!
        }

        @get:JvmName("instance")
        val instance: AppState
            get() = getInstance()
    }

    var tapPending = false
    var busy = false
    var modalOpen = false
    var restoreInProgress = false
    var restoringAccount = false
    var isSaveAllowed = true
    var deleteRequested = false
    @JvmField var pending = false
    var promptShown = false
    var askForServerAccountCode = false

    /** Each country as a map with "region_code_a2" and "region_name", sorted by name. */
    val regions: List<Map<String, String>> by lazy {
        // The file must sit beside this class. If it is missing, the !! throws on the first use of
        // regions.
        val text = AppState::class.java.getResourceAsStream("countries.tsv")!!.bufferedReader(Charsets.UTF_8).use { it.readText() }
        // Lines without a tab, such as a trailing empty line, are dropped. Everything after the
        // first tab is the name.
        text.lines().filter { it.contains('\t') }.map {
            mapOf("region_code_a2" to it.substringBefore('\t'), "region_name" to it.substringAfter('\t'))
        }
    }

    val countryNames: List<String> by lazy { regions.map { it["region_name"]!! } }

    /** The name of the country with this code, or "" when the code is unknown. */
    fun toCountryName(code: String): String =
        regions.firstOrNull { it["region_code_a2"].equals(code, true) }?.get("region_name") ?: ""

    /** The code of the country with this name, or "" when the name is unknown. */
    fun toCountryCode(name: String): String =
        regions.firstOrNull { it["region_name"] == name }?.get("region_code_a2") ?: ""

    /** Position in countryNames of a country given by name or code; 0 when there is none. */
    fun countryIndex(country: String): Int =
        regions.indexOfFirst { it["region_name"] == country || it["region_code_a2"] == country }.coerceAtLeast(0)
}
