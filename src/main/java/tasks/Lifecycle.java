package tasks;

/** What a callback reports failures to. */
public interface Lifecycle {
}
