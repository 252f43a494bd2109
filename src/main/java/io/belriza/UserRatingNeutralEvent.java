package io.belriza;

/**
 * Пользователь поставил нейтральный рейтинг
 */
public class UserRatingNeutralEvent implements HasCustomDimensions {
    /**
     * All state lives in the wrapped builder; the setters below only forward to it.
     */
    private final UserEventBuilderImpl event;

    /**
     * Конструктор без значения
     * @param name Название элемента, на который поставлен рейтинг.
     * @param id ID элемента, на который поставлен рейтинг.
     */
    public UserRatingNeutralEvent(String name, String id) {
        // The short builder constructor is used, so no value is set unless setCount is called
        // afterwards.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_RATING_NEUTRAL);
        // Name and id are stored as dimensions as given, null included; checking is left to
        // validate().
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
    public UserRatingNeutralEvent(String name, String id, double value) {
        // All optional builder fields start empty and the value starts at 0.0; setValue below
        // replaces that value with the rating.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_RATING_NEUTRAL, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.ELEMENT_NAME, name);
        builder.putDimension(ParameterKey.ELEMENT_ID, id);
        // The rating is stored with the COUNT unit, matching setCount.
        builder.setValue(value, Unit.COUNT);
        event = builder;
    }

    /**
     * Setters return this so that dimension calls can be chained before build().
     */
    @Override
    public UserRatingNeutralEvent setDimension1(String dimension) {
        event.setDimension1(dimension);
        return this;
    }

    @Override
    public UserRatingNeutralEvent setDimension2(String dimension) {
        event.setDimension2(dimension);
        return this;
    }

    @Override
    public UserRatingNeutralEvent setDimension3(String dimension) {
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
    public UserRatingNeutralEvent setCount(double value) {
        event.setCount(value);
        return this;
    }

    @Override
    public void validate() throws InvalidFieldException {
        this.event.validate();
    }
}
