package tasks;

/** Receives a protection task's result on the thread it asked for. */
public interface ThreadCallback {
}
