package io.belriza;

/**
 * Details for an event you want to track.
 */
public class EventDetails {
    /**
     * All four fields must be non-null: equals, hashCode and validate call methods on them without
     * checks.
     */
    private final String action;
    private final String category;
    private final String element;
    private final String name;

    /**
     * Creates event details with the given name and an empty category, element and action.
     *
     * @param name Label describing the event.
     */
    public EventDetails(String name) {
        // Empty strings, not nulls, keep the other fields usable by equals, hashCode and validate.
        this(name, "", "", "");
    }

    /**
     * Creates details describing an event.
     *
     * @param name Label describing the event.
     * @param category Category of this event.
     * @param element Element that triggered this event.
     * @param action Actual action performed in this event.
     */
    public EventDetails(String name, String category, String element, String action) {
        this.name = name;
        this.category = category;
        this.element = element;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventDetails)) return false;
        EventDetails other = (EventDetails) o;
        // Compares all four fields, matching the fields hashed below so equal details share a
        // hash.
        return name.equals(other.name) && category.equals(other.category) && element.equals(other.element) && action.equals(other.action);
    }

    /**
     * Describes the action involved in this event.
     *
     * @return Action as descriptive string.
     */
    public String getAction() {
        return action;
    }

    /**
     * Describes the category of this event.
     *
     * @return Category as descriptive string.
     */
    public String getCategory() { return category; }

    /**
     * Describes the element involved in this event.
     *
     * @return Element as descriptive string.
     */
    public String getElement() {
        return element;
    }

    /**
     * The label describing the event.
     *
     * @return The label of this event.
     */
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; field order matters, so swapping category and
        // element gives a different hash.
        int result = name.hashCode();
        result = 31 * result + category.hashCode();
        result = 31 * result + element.hashCode();
        result = 31 * result + action.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return name + " (category: '" + category + "', element: '" + element + "', action: '" + action + "')";
    }

    /**
     * Only the name may not be empty; every field must pass the ISO 8859-1 check. The 1 and 256
     * passed on are bounds quoted in the exception.
     */
    public void validate() throws InvalidFieldException {
        if (name.isEmpty() ||  !Latin1Validator.isValid(name)) {
            throw new InvalidFieldException("name", name, 1, 256, "ISO 8859-1");
        }
        if (!Latin1Validator.isValid(category)) {
            throw new InvalidFieldException("category", category, 256, "ISO 8859-1");
        }
        if (!Latin1Validator.isValid(element)) {
            throw new InvalidFieldException("element", element, 256, "ISO 8859-1");
        }
        if (!Latin1Validator.isValid(action)) {
            throw new InvalidFieldException("action", action, 256, "ISO 8859-1");
        }
    }
}
