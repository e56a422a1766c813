/*
 * Registers configuration mapping interfaces, named by fully qualified class name, on the SmallRye
 * builder, each bound to its own key prefix, and returns the same builder so calls can be chained.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.MappingsConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * Run time mappings.
 */
public final class RunTimeMappingsConfigBuilder extends MappingsConfigBuilder implements ConfigBuilder {

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // Prefixes nest: the store prefix, its persist child and the rocks prefix under that are
        // each bound separately, so a deep key path lies under more than one registered prefix.
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusServerConfig", "nessie.server");
        // The $ marks a nested class in binary-name form, as Class.forName expects.
        addMapping(builder, "org.projectnessie.quarkus.config.VersionStoreConfig$RocksVersionStoreConfig", "nessie.version.store.rocks");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusRocksConfig", "nessie.version.store.persist.rocks");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusBigTableConfig", "nessie.version.store.persist.bigtable");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusJdbcConfig", "nessie.version.store.persist.jdbc");
        addMapping(builder, "org.projectnessie.quarkus.config.VersionStoreConfig", "nessie.version.store");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusVersionStoreAdvancedConfig", "nessie.version.store.advanced");
        addMapping(builder, "org.projectnessie.quarkus.config.QuarkusStoreConfig", "nessie.version.store.persist");
        return builder;
    }
}
