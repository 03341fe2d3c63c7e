/*
 * Keeps two static maps keyed by integration type: one fallback instance per type, and named
 * providers registered in advance. registerProvider fills the provider map. createIntegration then
 * returns the provider for a type and name, and getDummyIntegration returns the fallback; each
 * gives an empty Optional when nothing is stored. Only Permissions has a fallback, and it denies
 * every node.
 */
package ml.luxinfine.helper.integrations;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class IntegrationsRegistry {
    private static final Map<Class<? extends Integration>, Integration> dummies = new HashMap<>();
    private static final Map<Class<? extends Integration>, Map<String, Integration>> providers = new HashMap<>();

    static {
        dummies.put(Permissions.class, (Permissions) (player, node) -> false);
    }

    private IntegrationsRegistry() {
    }

    public static void registerProvider(Class<? extends Integration> type, String name, Integration integration) {
        // A second registration under the same type and name replaces the first.
        providers.computeIfAbsent(type, t -> new HashMap<>()).put(name, integration);
    }

    public static <T extends Integration> Optional<T> getDummyIntegration(Class<T> type) {
        return Optional.ofNullable(type.cast(dummies.get(type)));
    }

    // Providers are registered ready-made, so the settings are not needed to build them
    public static <T extends Integration> Optional<T> createIntegration(Class<T> type, String name, JsonObject settings) {
        return Optional.ofNullable(type.cast(providers.getOrDefault(type, Collections.emptyMap()).get(name)));
    }
}
