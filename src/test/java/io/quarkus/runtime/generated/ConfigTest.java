/*
 * Checks that the generated Config class fills its static root fields and SmallRye config
 * mappings, first from defaults and then from system-property overrides. createRunTimeConfig reads
 * the properties and writes the results into static fields such as
 * Config.HttpConfiguration_2.port. Those fields keep the last built values, so assertions made
 * after the properties are cleared still see the overrides. The properties are cleared in a
 * finally block right after the rebuild, so later tests start from defaults.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agroal.api.configuration.AgroalConnectionFactoryConfiguration.TransactionIsolation;
import io.smallrye.config.SmallRyeConfig;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.projectnessie.quarkus.config.QuarkusServerConfig;
import org.projectnessie.quarkus.config.QuarkusStoreConfig;
import org.projectnessie.quarkus.config.VersionStoreConfig;

class ConfigTest {
    @Test
    void fillsTheRootsAndMappingsFromTheBuiltConfig() throws Exception {
        // The static initialiser builds the static-init config and sets up the validator that mappings use.
        Class.forName("io.quarkus.runner.ApplicationImpl");
        // First build with no overrides, so every assertion up to the overrides checks a default.
        SmallRyeConfig config = Config.createRunTimeConfig();
        assertEquals(8080, Config.HttpConfiguration_2.port);
        assertEquals("0.0.0.0", Config.HttpConfiguration_2.host);
        assertFalse(Config.BannerRuntimeConfig.enabled);
        assertEquals(Optional.empty(), Config.DataSourcesRuntimeConfig.defaultDataSource.username);
        assertEquals(Set.of(), Config.DataSourcesRuntimeConfig.namedDataSources.keySet());
        // The expected keyspace is taken from the generated defaults source rather than written
        // out, so both sides come from the same value.
        assertEquals(Optional.of(RunTimeDefaultsConfigSource.properties.get("quarkus.cassandra.keyspace")), Config.CassandraClientConfig.cassandraClientConnectionConfig.keyspace);
        // Only these three log categories are configured by default.
        assertEquals(Set.of("io.netty", "io.vertx.core.impl.ContextImpl", "io.vertx.core.http.impl.Http1xServerRequest"),
                Config.LogConfig.categories.keySet());
        // Mappings are looked up by interface and prefix; the same interface under another prefix
        // would be a different mapping.
        assertEquals("main", config.getConfigMapping(QuarkusServerConfig.class, "nessie.server").defaultBranch());
        assertFalse(config.getConfigMapping(QuarkusServerConfig.class, "nessie.server").sendStacktraceToClient());
        assertEquals(VersionStoreConfig.VersionStoreType.IN_MEMORY,
                config.getConfigMapping(VersionStoreConfig.class, "nessie.version.store").getVersionStoreType());
        assertEquals(64, config.getConfigMapping(QuarkusStoreConfig.class, "nessie.version.store.persist").cacheCapacityMb());

        String[] overrides = { "quarkus.http.port", "9191", "quarkus.datasource.username", "alice",
                "quarkus.datasource.jdbc.url", "jdbc:postgresql://127.0.0.1/db", "quarkus.datasource.\"users\".username", "bob",
                "quarkus.banner.enabled", "true", "quarkus.http.cors.origins", "http://a,http://b",
                "nessie.server.default-branch", "dev", "nessie.server.send-stacktrace-to-client", "true",
                "nessie.version.store.persist.cache-capacity-mb", "128",
                "quarkus.datasource.jdbc.additional-jdbc-properties.sslmode", "disable",
                "quarkus.datasource.jdbc.transaction-isolation-level", "read-committed",
                "quarkus.datasource.jdbc.acquisition-timeout", "7s" };
        // The array must have an even length, or overrides[i + 1] goes out of bounds.
        for (int i = 0; i < overrides.length; i += 2) {
            System.setProperty(overrides[i], overrides[i + 1]);
        }
        try {
            // Rebuilt while the overrides are set; this call must come before the properties are
            // cleared or it reads the defaults again.
            config = Config.createRunTimeConfig();
        } finally {
            for (int i = 0; i < overrides.length; i += 2) {
                System.clearProperty(overrides[i]);
            }
        }
        assertEquals(9191, Config.HttpConfiguration_2.port);
        assertEquals(Optional.of("alice"), Config.DataSourcesRuntimeConfig.defaultDataSource.username);
        // Only the quoted name appears as a named datasource; the unnamed settings fill
        // defaultDataSource instead.
        assertEquals(Set.of("users"), Config.DataSourcesRuntimeConfig.namedDataSources.keySet());
        assertEquals(Optional.of("bob"), Config.DataSourcesRuntimeConfig.namedDataSources.get("users").username);
        assertEquals(Optional.of("jdbc:postgresql://127.0.0.1/db"), Config.DataSourcesJdbcRuntimeConfig.jdbc.url);
        // The last key segment after additional-jdbc-properties becomes the map key, giving the
        // entry sslmode=disable.
        assertEquals(Map.of("sslmode", "disable"), Config.DataSourcesJdbcRuntimeConfig.jdbc.additionalJdbcProperties);
        assertEquals(Optional.of(TransactionIsolation.READ_COMMITTED),
                Config.DataSourcesJdbcRuntimeConfig.jdbc.transactionIsolationLevel);
        assertEquals(Optional.of(Duration.ofSeconds(7)), Config.DataSourcesJdbcRuntimeConfig.jdbc.acquisitionTimeout);
        assertTrue(Config.BannerRuntimeConfig.enabled);
        assertEquals(Optional.of(List.of("http://a", "http://b")), Config.HttpConfiguration_2.cors.origins);
        assertEquals("dev", config.getConfigMapping(QuarkusServerConfig.class, "nessie.server").defaultBranch());
        assertTrue(config.getConfigMapping(QuarkusServerConfig.class, "nessie.server").sendStacktraceToClient());
        assertEquals(128, config.getConfigMapping(QuarkusStoreConfig.class, "nessie.version.store.persist").cacheCapacityMb());
    }
}
