/*
 * Screen-show event that stores the screen name and id as dimensions on one builder. The three
 * setDimension methods write custom slots on that builder and return this, so calls can be chained
 * before build. Both build and validate delegate to the builder.
 */
package io.belriza;

/**
 * Событие показа экрана
 */
public class UserScreenShowEvent implements HasCustomDimensions {
    /**
     * This wrapper owns the builder; setters change it in place, so each later build reflects all
     * earlier calls.
     */
    private final UserEventBuilderImpl event;

    @Override
    public UserScreenShowEvent setDimension1(String dimension) {
        event.setDimension1(dimension);
        return this;
    }

    @Override
    public UserScreenShowEvent setDimension2(String dimension) {
        event.setDimension2(dimension);
        return this;
    }

    @Override
    public UserScreenShowEvent setDimension3(String dimension) {
        event.setDimension3(dimension);
        return this;
    }

    /**
     * Конструктор события показа экрана.
     * @param name Наименование экрана.
     * @param id Идентификатор экрана.
     */
    public UserScreenShowEvent(String name, String id) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_SCREEN_SHOW, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.ELEMENT_NAME, name);
        builder.putDimension(ParameterKey.ELEMENT_ID, id);
        event = builder;
    }

    @Override
    public PublishableUserEvent build() {
        return event.build();
    }

    /**
     * Throws InvalidFieldException when the builder's own field checks reject its current state.
     */
    @Override
    public void validate() throws InvalidFieldException {
        this.event.validate();
    }
}
