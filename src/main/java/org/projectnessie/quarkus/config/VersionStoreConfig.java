package org.projectnessie.quarkus.config;

import io.smallrye.config.WithName;

/** Version store settings, mapped under {@code nessie.version.store}. */
public interface VersionStoreConfig {
    /** The kinds of version store. */
    enum VersionStoreType {
        IN_MEMORY
    }

    /** The version store's type. */
    @WithName("type")
    VersionStoreType getVersionStoreType();

    /** Config mapping under {@code nessie.version.store.rocks}; no property of it is set here. */
    interface RocksVersionStoreConfig {
    }
}
