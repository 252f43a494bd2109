/*
 * Forwards one promise's outcome to a downstream promise after passing it through a value mapper
 * or an error mapper. If either mapper throws, the downstream promise is rejected with the
 * mapper's exception in place of the original outcome.
 */
package io.belriza;

public class MappingPromise implements Promise {
    public interface ValueMapper {
        Object mapValue(Object value);
    }

    public interface ErrorMapper {
        Throwable mapError(Throwable error);
    }

    public final ValueMapper valueMapper;
    public final ErrorMapper errorMapper;
    public final Promise downstream;

    public MappingPromise(Promise downstream, ValueMapper valueMapper, ErrorMapper errorMapper) {
        this.downstream = downstream;
        this.valueMapper = valueMapper;
        this.errorMapper = errorMapper;
    }

    @Override public void reject(Throwable error) {
        Throwable mapped;
        try {
            mapped = this.errorMapper.mapError(error);
        } catch (Throwable mapperError) {
            downstream.reject(mapperError);
            return;
        }
        // When mapError returns null, downstream receives nothing and stays as it was.
        if (mapped != null) {
            downstream.reject(mapped);
        }
    }

    @Override
    public void resolve(Object value) {
        try {
            // The mapped value may be null and is passed on as is.
            value = valueMapper.mapValue(value);
        } catch (Throwable error) {
            downstream.reject(error);
            return;
        }
        downstream.resolve(value);
    }
}
