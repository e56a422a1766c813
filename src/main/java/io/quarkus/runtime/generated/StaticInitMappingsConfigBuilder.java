/*
 * Registers the same eight mapping interfaces with the same prefixes, in the same order, as the
 * run-time builder, returning the builder it was given for chaining.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.MappingsConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * Static init mappings.
 */
public final class StaticInitMappingsConfigBuilder extends MappingsConfigBuilder implements ConfigBuilder {

    /**
     * The two builders differ only in class name, so a mapping changed in one and not the other
     * leaves static init and run time with different sets of mapped prefixes.
     */
    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusServerConfig", "nessie.server");
        addMapping(builder, "org.projectnessie.quarkus.config.VersionStoreConfig$RocksVersionStoreConfig", "nessie.version.store.rocks");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusRocksConfig", "nessie.version.store.persist.rocks");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusBigTableConfig", "nessie.version.store.persist.bigtable");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusJdbcConfig", "nessie.version.store.persist.jdbc");
        addMapping(builder, "org.projectnessie.quarkus.config.VersionStoreConfig", "nessie.version.store");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusVersionStoreAdvancedConfig", "nessie.version.store.advanced");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusStoreConfig", "nessie.version.store.persist");
        // Returns the argument itself, not a new builder.
        return builder;
    }
}
