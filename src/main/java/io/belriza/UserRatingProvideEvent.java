package io.belriza;

/**
 * Событие предоставления рейтинга
 */
public class UserRatingProvideEvent implements HasCustomDimensions {
    /**
     * All event state is kept in the wrapped builder; the methods here forward to it.
     */
    private final UserEventBuilderImpl event;

    /**
     * Конструктор без значения
     * @param name Название элемента, на который поставлен рейтинг.
     * @param id ID элемента, на который поставлен рейтинг.
     */
    public UserRatingProvideEvent(String name, String id) {
        // No value is attached with this constructor unless setCount is called later.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_RATING_PROVIDE);
        // Name and id are stored as dimensions as given; validate() decides whether null is
        // acceptable.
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
    public UserRatingProvideEvent(String name, String id, double value) {
        // The value starts at 0.0 with every optional field empty; setValue below sets the rating.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_RATING_PROVIDE, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.ELEMENT_NAME, name);
        builder.putDimension(ParameterKey.ELEMENT_ID, id);
        // The rating is recorded in the COUNT unit, as setCount also does.
        builder.setValue(value, Unit.COUNT);
        event = builder;
    }

    /**
     * Setters return this so calls can be chained.
     */
    @Override
    public UserRatingProvideEvent setDimension1(String dimension) {
        event.setDimension1(dimension);
        return this;
    }

    @Override
    public UserRatingProvideEvent setDimension2(String dimension) {
        event.setDimension2(dimension);
        return this;
    }

    @Override
    public UserRatingProvideEvent setDimension3(String dimension) {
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
    public UserRatingProvideEvent setCount(double value) {
        event.setCount(value);
        return this;
    }

    @Override
    public void validate() throws InvalidFieldException {
        this.event.validate();
    }
}
