package app.ads2;

import java.io.File;

/**
 * An ad as the ad server sent it: its ids, campaign, reward, template and where its media is
 * stored; baseUrl is set when it is shown.
 */
public class AdUnit {
    public String adId;
    public String cgn;
    /**
     * A plain int with no bounds check, so zero or negative values pass through unchanged.
     */
    public int reward;
    public String rewardCurrency;
    public String placement;
    public String template;
    public String baseUrl;
    /**
     * Reaching the folder goes through storage.mediaStore.externalDir, and each link may be null.
     */
    public Storage storage;

    /** Where the ad's files are kept. */
    public static final class Storage {
        public final MediaStore mediaStore;

        public Storage(MediaStore mediaStore) {
            this.mediaStore = mediaStore;
        }
    }

    /** The media folder; externalDir is null while external storage is unavailable. */
    public static final class MediaStore {
        public final File externalDir;

        public MediaStore(File externalDir) {
            this.externalDir = externalDir;
        }
    }
}
