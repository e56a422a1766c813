/*
 * Supplies run-time default values for logging, storage and server settings through the
 * DefaultsConfigSource base class at a very low ordinal. A static initializer fills one shared map
 * of full property names to string values when the class is initialized, before any constructor
 * hands it to the base class.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Run time default values.
 */
public final class RunTimeDefaultsConfigSource extends DefaultsConfigSource {

    /**
     * Unlike the build-time table, entries here are not in alphabetical order; a HashMap keeps no
     * order anyway, so lookup is unaffected.
     */
    static final Map properties = new HashMap();
    static {
        properties.put("quarkus.log.console.darken", "0");
        properties.put("quarkus.banner.enabled", "false");
        properties.put("quarkus.log.console.level", "WARN");
        // Double quotes around a logger name keep its internal dots inside one key segment, so
        // io.netty.resolver.HostsFileParser is read as a single name rather than four segments.
        properties.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        properties.put("quarkus.cassandra.keyspace", "nessie");
        properties.put("quarkus.log.category.\"io.netty\".level", "WARN");
        // The %test. prefix makes this a profile-specific entry that applies only when the test
        // profile is active.
        properties.put("%test.quarkus.devservices.enabled", "false");
        properties.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        properties.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        properties.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        properties.put("io.smallrye.health.delayChecksInitializations", "true");
        // The comma separates two prefixes in one string value.
        properties.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        properties.put("quarkus.dynamodb.aws.region", "us-west-2");
        properties.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        properties.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        properties.put("quarkus.dynamodb.aws.credentials.type", "DEFAULT");
        // Log pattern held as plain text; its %-codes are not interpreted by this map.
        properties.put("quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%X{traceId},%X{spanId},%X{sampled}] [%c{3.}] (%t) %s%e%n");
        properties.put("nessie.server.send-stacktrace-to-client", "false");
        properties.put("quarkus.log.filter.\"org.hibernate.validator.internal.util.Version\".if-starts-with", "HV000001:");
        properties.put("quarkus.profile", "prod");
        properties.put("nessie.server.default-branch", "main");
        properties.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        properties.put("nessie.version.store.type", "IN_MEMORY");
        properties.put("quarkus.log.level", "INFO");
        // Holds 64 as a string; the unit is given only by the mb suffix in the key name.
        properties.put("nessie.version.store.persist.cache-capacity-mb", "64");
        properties.put("quarkus.mongodb.database", "nessie");
        properties.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        properties.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        properties.put("quarkus.log.file.level", "INFO");
    }

    public RunTimeDefaultsConfigSource() {
        // The ordinal Integer.MIN_VALUE + 100 places these defaults below
        // nearly every other source so that any other source setting a key overrides them.
        super(properties, "RunTime Defaults", Integer.MIN_VALUE + 100);
    }
}
