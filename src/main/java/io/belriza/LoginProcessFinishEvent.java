/*
 * Collects fields for a LOGIN_PROCESS_FINISH event in one UserEventBuilderImpl, which every
 * setter, build and validate share. A caller either starts empty or passes a duration with its
 * TimeUnitGroup. It may add a time later through setMilliseconds or setSeconds, plus up to three
 * custom dimensions, and finishes with build. validate runs the builder's own checks.
 */
package io.belriza;

/**
 * Measures time of a successful login process.
 */
public class LoginProcessFinishEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    public LoginProcessFinishEvent() {
        event = new UserEventBuilderImpl(UserEvent.LOGIN_PROCESS_FINISH);
    }

    /**
     * Unlike the no-argument constructor, this uses the eight-argument builder form with nulls and
     * 0.0.
     */
    public LoginProcessFinishEvent(double value, TimeUnitGroup unit) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.LOGIN_PROCESS_FINISH, null, null, null, 0.0, null, null, null);
        // unit.toUnit() converts the group to the builder's Unit, so a null unit throws
        // NullPointerException before the field is assigned.
        builder.setValue(value, unit.toUnit());
        this.event = builder;
    }

    @Override
    public LoginProcessFinishEvent setDimension1(String dimension1) {
        event.setDimension1(dimension1);
        return this;
    }

    @Override
    public LoginProcessFinishEvent setDimension2(String dimension2) {
        event.setDimension2(dimension2);
        return this;
    }

    @Override
    public LoginProcessFinishEvent setDimension3(String dimension3) {
        event.setDimension3(dimension3);
        return this;
    }

    @Override
    public PublishableUserEvent build () {
        return event.build();
    }

    /**
     * Each time setter returns this, so a time can be chained onto either constructor.
     */
    public LoginProcessFinishEvent setMilliseconds(double millisecods) {
        event.setMilliseconds(millisecods);
        return this;
    }

    public LoginProcessFinishEvent setSeconds(double seconds) {
        event.setSeconds(seconds);
        return this;
    }

    @Override
    public void validate () throws InvalidFieldException {
        event.validate();
    }

}
