package ads.waterfall

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import com.talletec.dailywinr.R

/**
 * Shared sound and vibration helper; onLoadComplete plays each sample once it has loaded unless
 * its id matches a muted id.
 */
class Analytics : SoundPool.OnLoadCompleteListener {

    @JvmField var soundEnabled: Boolean = true
    lateinit var prefs: SharedPreferences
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
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Analytics().also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun vibrate(analytics: Analytics, context: Context, time: Int = 150) {
            try {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (vibrator != null) {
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

    /**
     * All four pools share game/sonification attributes and the builder's default of one stream,
     * so a new sound on a pool can cut off the one playing.
     */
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
        listOf(primaryPool, secondaryPool, tertiaryPool, quaternaryPool).forEach { it.setOnLoadCompleteListener(this) }
    }

    /**
     * Each call loads the raw resource again, and playback waits for the load to complete. A null
     * ctx does nothing, and unknown names fall back to nav_tap with a vibration.
     */
    fun playSound(ctx: Context?, sound: String) {
        // Reads back the setting that ToggleSoundsListener saves.
        if (ctx != null) {
            prefs = ctx.getSharedPreferences("DAILYWINR_PREF", Context.MODE_PRIVATE)
            soundEnabled = prefs.getBoolean("SOUNDS_ON", true)
        }
        // With sound off, the vibration for select_ticket and the default case is skipped too.
        if (!soundEnabled) return
        when (sound) {
            "bonus" -> {
                ctx?.let {
                    primaryPool.load(it, R.raw.daily_bonus, 1)
                }
                return
            }
            "card" -> {
                ctx?.let {
                    primaryPool.load(it, R.raw.new_card, 1)
                }
                return
            }
            "scratch" -> {
                ctx?.let {
                    primaryPool.load(it, R.raw.scratch, 1)
                }
                return
            }
            "select_ticket" -> {
                ctx?.let {
                    primaryPool.load(it, R.raw.select_tickets, 1)
                    vibrate(this, it)
                }
                return
            }
            "spin" -> {
                ctx?.let {
                    primaryPool.load(it, R.raw.wheel_spin, 1)
                }
                return
            }
            "win" -> {
                ctx?.let {
                    primaryPool.load(it, R.raw.win, 1)
                }
                return
            }
            "win_token" -> {
                ctx?.let {
                    primaryPool.load(it, R.raw.win_token, 1)
                }
                return
            }
            "win_ticket" -> {
                ctx?.let {
                    primaryPool.load(it, R.raw.win_ticket, 1)
                }
                return
            }
            else -> {
                ctx?.let {
                    primaryPool.load(it, R.raw.nav_tap, 1)
                    vibrate(this, it)
                }
            }
        }
    }

    override fun onLoadComplete(pool: SoundPool?, sampleId: Int, status: Int) {
        if (pool == null) return
        // the muted sample ids are loaded without being played
        if (sampleId == muteIdOne) {
            return
        } else if (sampleId == muteIdTwo) {
            return
        } else if (sampleId == muteIdThree) {
        } else {
            // Full volume on both channels, priority 0, no loop, normal rate.
            pool.play(sampleId, 1.0F, 1.0F, 0, 0, 1.0F)
        }
    }

}
