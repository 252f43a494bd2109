/*
 * Builds a fixed tree of cache folders under a hidden .chartboost directory inside the given base
 * folder, creating each one only when it is absent. Only templates, videos, precache and
 * precache_queue are kept as fields, while css, html, images and js are created but never
 * referenced.
 */
package app.ads2;

import java.io.File;

public class CacheDirectories {
    public final File root;
    public final File templatesDir;
    public final File videosDir;
    public final File precacheDir;
    public final File precacheQueueDir;

    public CacheDirectories(File file) {
        this.root = new File(file, ".chartboost");
        if (!this.root.exists()) {
            this.root.mkdirs();
        }
        createDir(this.root, "css");
        createDir(this.root, "html");
        createDir(this.root, "images");
        createDir(this.root, "js");
        this.templatesDir = createDir(this.root, "templates");
        this.videosDir = createDir(this.root, "videos");
        this.precacheDir = createDir(this.root, "precache");
        this.precacheQueueDir = createDir(this.root, "precache_queue");
    }

    /**
     * Uses mkdir, not mkdirs, so the parent must already exist; the mkdir result is ignored and
     * the File is returned either way.
     */
    public static File createDir(File file, String str) {
        file = new File(file, str);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }
}
