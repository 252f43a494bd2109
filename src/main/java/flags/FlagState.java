package flags;

/** A snapshot of the flag states. */
public class FlagState {
}
