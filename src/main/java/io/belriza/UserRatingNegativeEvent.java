package io.belriza;

/**
 * Пользователь поставил негативный рейтинг
 */
public class UserRatingNegativeEvent implements HasCustomDimensions {
    /**
     * The wrapped builder holds all event state; every setter below forwards to it, so this class
     * keeps no fields of its own.
     */
    private final UserEventBuilderImpl event;

    /**
     * Конструктор без значения
     * @param name Название элемента, на который поставлен рейтинг.
     * @param id ID элемента, на который поставлен рейтинг.
     */
    public UserRatingNegativeEvent(String name, String id) {
        // The two-argument builder constructor is used here, so no value or unit is attached
        // unless setCount is called later.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_RATING_NEGATIVE);
        // Name and id are always stored as dimensions, even when null; validate() decides whether
        // they are acceptable.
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
    public UserRatingNegativeEvent(String name, String id, double value) {
        // The full constructor leaves every optional field empty and the value at 0.0, so that
        // setValue below supplies the rating value.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_RATING_NEGATIVE, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.ELEMENT_NAME, name);
        builder.putDimension(ParameterKey.ELEMENT_ID, id);
        // The rating value is recorded with the COUNT unit, the same unit that setCount uses.
        builder.setValue(value, Unit.COUNT);
        event = builder;
    }

    /**
     * Each dimension setter returns this, so calls can be chained before build().
     */
    @Override
    public UserRatingNegativeEvent setDimension1(String dimension) {
        event.setDimension1(dimension);
        return this;
    }

    @Override
    public UserRatingNegativeEvent setDimension2(String dimension) {
        event.setDimension2(dimension);
        return this;
    }

    @Override
    public UserRatingNegativeEvent setDimension3(String dimension) {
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
    public UserRatingNegativeEvent setCount(double value) {
        event.setCount(value);
        return this;
    }

    @Override
    public void validate() throws InvalidFieldException {
        this.event.validate();
    }
}
