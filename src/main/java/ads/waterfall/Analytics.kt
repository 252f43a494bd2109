/*
 * Plays the app's short sound effects and vibrations through one shared instance. playSound reads
 * the sound setting, maps an effect name to a raw resource and hands it to loadOrPlay. A
 * resource's first request only starts a load on primaryPool, and onLoadComplete then plays it.
 * Later requests replay the stored sample directly. All four pools report loads to this one
 * listener, but only primaryPool loads and plays in this code. Sample ids equal to one of the mute
 * ids are loaded but never played.
 */
package ads.waterfall

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import com.talletec.dailywinr.R

class Analytics : SoundPool.OnLoadCompleteListener {

    /**
     * Reloaded from preferences on each playSound call that has a context; a call with a null
     * context keeps the last value.
     */
    @JvmField var soundEnabled: Boolean = true
    lateinit var prefs: SharedPreferences
    /**
     * Sample ids compared against in both loadOrPlay and onLoadComplete; a matching sample stays
     * loaded but is not played.
     */
    var muteIdOne = 0
    var muteIdTwo = 0
    var muteIdThree = 0
    var muted = false
    var lastStreamId = 0

    companion object {
        @Volatile
        private var INSTANCE: Analytics? = null

        @JvmStatic
        fun getInstance() : Analytics {
            // The second check inside the lock stops two threads that both saw null from each
            // building an instance; @Volatile makes the stored instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Analytics().also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun vibrate(analytics: Analytics, context: Context, time: Int = 150) {
            try {
                // Cast to a nullable type, so a missing service is skipped rather than throwing.
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (vibrator != null) {
                    // The duration is in milliseconds: the default 150 gives one 150 ms pulse at
                    // the device's default strength.
                    val vibrationEffect1 = VibrationEffect.createOneShot(time.toLong(), VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator.vibrate(vibrationEffect1);
                }
            } catch (npe: java.lang.NullPointerException) {
                Log.e("Sounds", "Failed vibrate 1");
            } catch (err: java.lang.Exception) {
                Log.e("Sounds", "Failed vibrate 2");
            }
        }
    }

    var primaryPool: SoundPool
    var secondaryPool: SoundPool
    var tertiaryPool: SoundPool
    var quaternaryPool: SoundPool

    init {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        primaryPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .build()
        secondaryPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .build()
        tertiaryPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .build()
        quaternaryPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .build()
        // Registers the same listener on every pool, so onLoadComplete compares the pool's
        // identity before marking a sample as loaded.
        listOf(primaryPool, secondaryPool, tertiaryPool, quaternaryPool).forEach { it.setOnLoadCompleteListener(this) }
    }

    /**
     * The first call for a resource loads it and playback waits for the load to complete; later
     * calls replay the loaded sample. A null ctx does nothing, and unknown names fall back to
     * nav_tap with a vibration.
     */
    fun playSound(ctx: Context?, sound: String) {
        // Reads back the setting that ToggleSoundsListener saves.
        if (ctx != null) {
            prefs = ctx.getSharedPreferences("DAILYWINR_PREF", Context.MODE_PRIVATE)
            soundEnabled = prefs.getBoolean("SOUNDS_ON", true)
        }
        // When sound is off, nothing is loaded and no branch vibrates, including select_ticket and
        // the fallback.
        if (!soundEnabled) return
        when (sound) {
            "bonus" -> {
                ctx?.let {
                    loadOrPlay(it, R.raw.daily_bonus)
                }
                return
            }
            "card" -> {
                ctx?.let {
                    loadOrPlay(it, R.raw.new_card)
                }
                return
            }
            "scratch" -> {
                ctx?.let {
                    loadOrPlay(it, R.raw.scratch)
                }
                return
            }
            "select_ticket" -> {
                ctx?.let {
                    loadOrPlay(it, R.raw.select_tickets)
                    // Only select_ticket and the fallback branch vibrate as well as play.
                    vibrate(this, it)
                }
                return
            }
            "spin" -> {
                ctx?.let {
                    loadOrPlay(it, R.raw.wheel_spin)
                }
                return
            }
            "win" -> {
                ctx?.let {
                    loadOrPlay(it, R.raw.win)
                }
                return
            }
            "win_token" -> {
                ctx?.let {
                    loadOrPlay(it, R.raw.win_token)
                }
                return
            }
            "win_ticket" -> {
                ctx?.let {
                    loadOrPlay(it, R.raw.win_ticket)
                }
                return
            }
            else -> {
                ctx?.let {
                    loadOrPlay(it, R.raw.nav_tap)
                    vibrate(this, it)
                }
            }
        }
    }

    /**
     * Maps a raw resource id to its SoundPool sample id; the entry is written when the load is
     * requested, before the load finishes.
     */
    private val sampleIds = HashMap<Int, Int>()
    /**
     * Sample ids whose load on primaryPool has succeeded; loadOrPlay replays only these.
     */
    private val loadedSamples = HashSet<Int>()

    private fun loadOrPlay(ctx: Context, resId: Int) {
        val id = sampleIds[resId]
        if (id == null) {
            sampleIds[resId] = primaryPool.load(ctx, resId, 1)
        } else if (id in loadedSamples && id != muteIdOne && id != muteIdTwo && id != muteIdThree) {
            primaryPool.play(id, 1.0F, 1.0F, 0, 0, 1.0F)
        }
    }

    override fun onLoadComplete(pool: SoundPool?, sampleId: Int, status: Int) {
        if (pool == null) return
        // SoundPool reports success as status 0; loads that fail or come from other pools are
        // never marked as loaded.
        if (pool === primaryPool && status == 0) loadedSamples.add(sampleId)
        // the muted sample ids are loaded without being played
        if (sampleId == muteIdOne) {
            return
        } else if (sampleId == muteIdTwo) {
            return
        } else if (sampleId == muteIdThree) {
        } else {
            // Plays the sample as soon as it loads, so the request that triggered the load is
            // heard once, at full volume, with no loop and normal rate.
            pool.play(sampleId, 1.0F, 1.0F, 0, 0, 1.0F)
        }
    }

}
