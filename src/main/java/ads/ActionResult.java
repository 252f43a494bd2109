package ads;

/** What a placement action reports back with. */
public interface ActionResult {
}
