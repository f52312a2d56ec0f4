/*
 * Builds a JsonIgnoreUnknownKeys annotation instance by hand. Every method gives the same result
 * whatever variant holds.
 */
package unnamed;

import kotlinx.serialization.json.JsonIgnoreUnknownKeys;

public final class JsonIgnoreUnknownKeysAnnotation implements JsonIgnoreUnknownKeys {
    public final byte variant;

    public JsonIgnoreUnknownKeysAnnotation(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Class annotationType() {
        switch (variant) {
            case 0:
                return JsonIgnoreUnknownKeys.class;
            case 1:
                return JsonIgnoreUnknownKeys.class;
            case 2:
                return JsonIgnoreUnknownKeys.class;

        }
        return JsonIgnoreUnknownKeys.class;
    }

    /**
     * Equal to any JsonIgnoreUnknownKeys instance, so instances with different variants compare
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        switch (variant) {
            case 0:
                return other instanceof JsonIgnoreUnknownKeys;
            case 1:
                return other instanceof JsonIgnoreUnknownKeys;
            case 2:
                return other instanceof JsonIgnoreUnknownKeys;
        }
        return other instanceof JsonIgnoreUnknownKeys;
    }

    /**
     * Zero matches the annotation hash rule for a type with no members, so it agrees with equals.
     */
    @Override
    public final int hashCode() {
        byte variant = this.variant;
        return 0;
    }

    @Override
    public final String toString() {
        // Every variant prints the same text as the annotation written with no arguments.
        switch (variant) {
            case 0:
                return "@kotlinx.serialization.json.JsonIgnoreUnknownKeys()";
            case 1:
                return "@kotlinx.serialization.json.JsonIgnoreUnknownKeys()";
            case 2:
                return "@kotlinx.serialization.json.JsonIgnoreUnknownKeys()";
        }
        return "@kotlinx.serialization.json.JsonIgnoreUnknownKeys()";
    }
}
