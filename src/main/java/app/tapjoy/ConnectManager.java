package app.tapjoy;

/** The Tapjoy connection's shared state: the last content a placement request brought. */
public final class ConnectManager {
    public static volatile String content;

    public static void handleContent(String content) {
        ConnectManager.content = content;
    }
}
