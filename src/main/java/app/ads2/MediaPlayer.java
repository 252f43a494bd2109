/*
 * Declares the controls a player exposes: playback, sizing, volume, listener attachment and
 * release.
 */
package app.ads2;

public interface MediaPlayer {
   float getVolume();

   boolean isPlaying();

   void pause();

   void play();

   void prepare();

   void release();

   void resize(int width, int height);

   void setListener(PlayerListener listener);

   void stop();
}
