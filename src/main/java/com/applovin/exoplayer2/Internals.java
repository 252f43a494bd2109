package com.applovin.exoplayer2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches members that the served libraries (ExoPlayer, datatransport) keep private or
 * package-private. The shrinker inlined library lambdas into the merged lambda classes, where
 * they still read those members directly; outside the library they are reached by their real
 * names through reflection.
 */
public final class Internals {
    private Internals() {
    }

    /** The value of the field name declared by the target's class or one of its superclasses. */
    public static Object field(Object target, String name) {
        // Walks up from the runtime class, so inherited fields are found. The lowest class
        // declaring the name wins over any field it hides.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
                // Declared higher up.
            } catch (IllegalAccessException exception) {
                // Not expected after setAccessible(true); it is wrapped so callers deal only with
                // unchecked failures.
                throw new IllegalStateException(exception);
            }
        }
        // Throws rather than returning null, so a missing field is never mistaken for a null
        // value.
        throw new IllegalStateException("No field " + name + " in " + target.getClass());
    }

    /** Calls the one-argument method name declared by the target's class. */
    public static void call(Object target, String name, Object argument) {
        // Unlike field, only methods declared by the runtime class itself are searched. The first
        // one-argument method with that name is called, whatever its parameter type.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1) {
                try {
                    method.setAccessible(true);
                    method.invoke(target, argument);
                    return;
                } catch (ReflectiveOperationException exception) {
                    throw new IllegalStateException(exception);
                }
            }
        }
        throw new IllegalStateException("No method " + name + " in " + target.getClass());
    }
}
