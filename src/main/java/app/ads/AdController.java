/*
 * A process-wide singleton that passes ad messages to the handlers registered for their type, and
 * gives ad code the shared parts it reaches through the controller: the module table, the id
 * counter, the dialog holder, the session registry, file storage and the log. Handlers are added
 * with addHandler, and AdMessage.send reaches dispatch, which calls each handler registered for
 * the message's type in the order it was added. The handler lists are guarded by the controller's
 * monitor, while the module table is a concurrent map.
 */
package app.ads;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The ad SDK's controller: routes messages to the handlers of their type, holds the loaded
 * modules, the sessions, the open dialog, file storage and the log.
 */
public class AdController {
    private static final AdController INSTANCE = new AdController();

    public Object options;
    /** Loaded modules by module id. */
    public final Map<Integer, AdModuleBase> modules = new ConcurrentHashMap<>();
    /** The session the last touch ended in. */
    public Object touchedSession;
    /** The module component. */
    public final Component component = new Component();

    private final Map<String, List<MessageHandler>> handlers = new HashMap<>();
    private final ModuleRegistry moduleRegistry = new ModuleRegistry();
    private final AdDialogHolder dialogHolder = new AdDialogHolder();
    private final AdSessionRegistry sessionRegistry = new AdSessionRegistry();
    private final Storage storage = new Storage();
    private final AdLog log = new AdLog();

    public static AdController getInstance() {
        return INSTANCE;
    }

    /**
     * The list for a type is created when its first handler is added; a handler added twice is
     * called twice for each message.
     */
    public synchronized void addHandler(String type, MessageHandler handler) {
        List<MessageHandler> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    /**
     * The handler list is copied under the lock and the handlers run outside it, so a handler may
     * call addHandler without a deadlock or a ConcurrentModificationException; a handler added
     * during a dispatch sees only later messages. A type with no handlers gets an empty list, so
     * nothing happens.
     */
    public void dispatch(AdMessage message) {
        List<MessageHandler> list;
        synchronized (this) {
            list = handlers.containsKey(message.type) ? new ArrayList<>(handlers.get(message.type)) : new ArrayList<>();
        }
        for (MessageHandler handler : list) {
            handler.handle(message);
        }
    }

    public ModuleRegistry getModuleRegistry() {
        return moduleRegistry;
    }

    public AdDialogHolder getDialogHolder() {
        return dialogHolder;
    }

    public AdSessionRegistry l() {
        return sessionRegistry;
    }

    public Storage getStorage() {
        return storage;
    }

    public AdLog getLog() {
        return log;
    }

    public static class Component {
        /**
         * Volatile, so a stop() on one thread is seen by other threads that read running.
         */
        public volatile boolean running = true;

        public void stop() {
            running = false;
        }
    }

    public static class ModuleRegistry {
        /**
         * Ids start at 1: the first nextId returns 1 and the next returns 2; because the counter
         * is atomic, concurrent callers never get the same id.
         */
        private final AtomicInteger lastId = new AtomicInteger();

        public int nextId() {
            return lastId.incrementAndGet();
        }
    }

    /** Reads and writes whole text files; the flag asks for encryption, which is not used here. */
    public static class Storage {
        /**
         * The whole file is collected as bytes in 1 KB chunks and decoded once at the end, so a
         * UTF-8 character split across two chunks still decodes correctly. The loop ends when read
         * returns 0 or -1, and a missing file throws an IOException.
         */
        public StringBuilder read(String path, boolean encrypted) throws IOException {
            StringBuilder text = new StringBuilder();
            try (InputStream in = new FileInputStream(new File(path))) {
                byte[] buffer = new byte[1024];
                int n;
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                text.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            }
            return text;
        }

        /**
         * Opening the stream truncates the file, so the text replaces the old contents rather than
         * being appended.
         */
        public void write(String path, String text, boolean encrypted) throws IOException {
            try (FileOutputStream out = new FileOutputStream(new File(path))) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    public static class AdLog {
        /**
         * Only level 0 is logged as an error and any other level as debug; type and always are not
         * read, and the tag is fixed.
         */
        public void log(int level, int type, String message, boolean always) {
            Log.println(level == 0 ? Log.ERROR : Log.DEBUG, "AdColony", message);
        }
    }
}
