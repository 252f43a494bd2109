package ads;

/** Controls an ad unit whose state a StateTracker follows. */
public class Controller {
}
