package io.belriza;

/**
 * Пользователь поставил позитивный рейтинг
 */
public class UserRatingPositiveEvent implements HasCustomDimensions {
    /**
     * The wrapped builder holds all event state; this class only forwards calls to it.
     */
    private final UserEventBuilderImpl event;

    /**
     * Конструктор без значения
     * @param name Название элемента, на который поставлен рейтинг.
     * @param id ID элемента, на который поставлен рейтинг.
     */
    public UserRatingPositiveEvent(String name, String id) {
        // With this builder constructor no value is attached unless setCount is called.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_RATING_POSITIVE);
        // Name and id become dimensions unchanged, null included; validate() checks them.
        builder.putDimension(ParameterKey.ELEMENT_NAME, name);
        builder.putDimension(ParameterKey.ELEMENT_ID, id);
        event = builder;
    }

    /**
     * Конструктор со значением
     * @param name Название элемента, на который поставлен рейтинг.
     * @param id ID элемента, на который поставлен рейтинг.
     * @param value Значение рейтинга.
     */
    public UserRatingPositiveEvent(String name, String id, double value) {
        // Optional fields start empty and the value starts at 0.0, so setValue below determines
        // the final rating value.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_RATING_POSITIVE, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.ELEMENT_NAME, name);
        builder.putDimension(ParameterKey.ELEMENT_ID, id);
        // The rating uses the COUNT unit, the same unit as setCount.
        builder.setValue(value, Unit.COUNT);
        event = builder;
    }

    /**
     * Returning this allows the dimension setters to be chained.
     */
    @Override
    public UserRatingPositiveEvent setDimension1(String dimension) {
        event.setDimension1(dimension);
        return this;
    }

    @Override
    public UserRatingPositiveEvent setDimension2(String dimension) {
        event.setDimension2(dimension);
        return this;
    }

    @Override
    public UserRatingPositiveEvent setDimension3(String dimension) {
        event.setDimension3(dimension);
        return this;
    }

    @Override
    public PublishableUserEvent build() {
        return event.build();
    }

    /**
     * Устанавливает количество.
     * @param value Количество.
     * @return Возвращает this.
     */
    public UserRatingPositiveEvent setCount(double value) {
        event.setCount(value);
        return this;
    }

    @Override
    public void validate() throws InvalidFieldException {
        this.event.validate();
    }
}
