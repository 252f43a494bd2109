package io.belriza;

/**
 * The time units a duration event takes, each mapping to its value Unit.
 */
public enum TimeUnitGroup {
    /**
     * No COUNT member, so a duration always carries a time unit.
     */
    SECONDS(Unit.SECONDS),
    MILLISECONDS(Unit.MILLISECONDS);

    private final Unit unit;

    TimeUnitGroup(Unit unit) {
        this.unit = unit;
    }

    public Unit toUnit() {
        return unit;
    }
}
