package ads;

/** Told when a content card's action is taken. */
public interface ClipboardRestoreTask {
}
