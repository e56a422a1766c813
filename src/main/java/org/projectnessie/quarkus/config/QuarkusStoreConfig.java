package org.projectnessie.quarkus.config;

import io.smallrye.config.WithName;

/** Persist settings, mapped under {@code nessie.version.store.persist}. */
public interface QuarkusStoreConfig {
    /** The capacity of the persist cache in MB. */
    @WithName("cache-capacity-mb")
    int cacheCapacityMb();
}
