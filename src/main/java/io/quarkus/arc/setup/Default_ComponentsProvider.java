/*
 * Builds the one Components object ArC starts from. It holds the bean list, the names of the
 * qualifier annotations and the non-binding members of @ConfigProperty. Beans come from several
 * sources: the hand-written bean classes, one Class_Bean per listed class, and a singleton per
 * public field of Config read when it is created. Further beans are producers sharing one
 * NarayanaJtaProducers object, and synthetic beans whose values the recorder stores under
 * identifiers. Those identifiers have to match the recorder's keys, because the base class looks
 * them up in ArcRecorder.supplierMap only when an instance is first created.
 */
package io.quarkus.arc.setup;

import com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer;
import io.agroal.api.AgroalDataSource;
import io.netty.channel.EventLoopGroup;
import io.quarkiverse.googlecloudservices.common.GcpConfigHolder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.generator.CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_Bean;
import io.quarkus.arc.generator.Class_Bean;
import io.quarkus.arc.generator.Duration_ccb7392806894a1dca42c22f1a058e26b185105b_Synthetic_Bean;
import io.quarkus.arc.generator.Supplier_Synthetic_Bean;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer;
import io.quarkus.mongodb.runtime.MongoClientSupport;
import io.quarkus.mongodb.runtime.MongoClients;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.context.SmallRyeThreadContext;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.inject.Default;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Singleton;
import javax.sql.DataSource;
import javax.transaction.TransactionManager;
import javax.transaction.TransactionSynchronizationRegistry;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;
import org.jboss.tm.XAResourceRecoveryRegistry;

import software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder;

/**
 * ArC's bean registry: the beans of this application, the qualifiers they and their callers use, and the
 * non-binding qualifier members.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    private static final String DEFAULT_QUALIFIER_HASH = "97d170e1550eee4afc0af065b78cda302a97674c";
    /**
     * Shared immutable list. The base constructor copies it into its own set before adding Any, so
     * it is never modified.
     */
    private static final List<Annotation> DEFAULT = List.of(Default.Literal.INSTANCE);

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        beans.add(new Duration_ccb7392806894a1dca42c22f1a058e26b185105b_Synthetic_Bean());
        beans.add(new CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_Bean());
        // Class_Bean's constructor inspects each class by reflection, so scope, qualifiers and
        // types come from the class itself.
        for (Class<?> beanClass : List.of(GcpConfigHolder.class, DataSources.class, PostgreSQLAgroalConnectionConfigurer.class,
                DataSourceHealthCheck.class, CassandraClientProducer.class, MongoClients.class, SmallRyeHealthReporter.class,
                AsyncHealthCheckFactory.class, ShutdownReadinessCheck.class)) {
            beans.add(new Class_Bean(beanClass));
        }
        // Each public field of Config becomes a singleton identified and typed by the field's
        // type. The field is read through get(null) only when the singleton is first created, not
        // while the list is built.
        for (Field root : Config.class.getFields()) {
            beans.add(new Supplier_Synthetic_Bean(root.getType().getName(), root.getType(), List.of(root.getType()), DEFAULT,
                    Singleton.class, false, () -> get(root)));
        }
        // One producer object serves the three transaction beans below.
        NarayanaJtaProducers narayana = new NarayanaJtaProducers();
        beans.add(produced(TransactionManager.class, Singleton.class, narayana::transactionManager));
        beans.add(produced(TransactionSynchronizationRegistry.class, ApplicationScoped.class,
                narayana::transactionSynchronizationRegistry));
        // Config.TransactionManagerConfiguration is read when the bean is created, not here.
        beans.add(produced(XAResourceRecoveryRegistry.class, Singleton.class,
                () -> narayana.xaResourceRecoveryRegistry(Config.TransactionManagerConfiguration)));
        // Passed true as a default bean, so another bean of these types can take its place.
        beans.add(new Supplier_Synthetic_Bean(SmallRyeThreadContext.class.getName(), SmallRyeThreadContext.class,
                List.of(SmallRyeThreadContext.class, ThreadContext.class), DEFAULT, Singleton.class, true,
                () -> new SmallRyeContextPropagationProvider().getAllThreadContext()));

        // For each of these, the supplier is found in ArcRecorder.supplierMap under the prefix
        // followed by DEFAULT_QUALIFIER_HASH.
        beans.add(synthetic("io_quarkus_mongodb_runtime_MongoClientSupport_", MongoClientSupport.class, Singleton.class));
        // Dependent, so every injection calls the recorded supplier again.
        beans.add(synthetic("io_quarkus_agroal_runtime_DataSourceSupport_", DataSourceSupport.class, Dependent.class));
        beans.add(synthetic("io_quarkus_datasource_runtime_DataSourcesHealthSupport_", DataSourcesHealthSupport.class,
                Singleton.class));
        beans.add(new Supplier_Synthetic_Bean("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                AgroalDataSource.class, List.of(AgroalDataSource.class, DataSource.class), DEFAULT, ApplicationScoped.class, false));
        beans.add(synthetic("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_", DynamoDbClientBuilder.class,
                ApplicationScoped.class));
        // The two EventLoopGroup beans differ only by qualifier. Neither has @Default, so an
        // unqualified EventLoopGroup lookup matches neither.
        beans.add(new Supplier_Synthetic_Bean("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                EventLoopGroup.class, List.of(EventLoopGroup.class), List.of(MainEventLoopGroup.Literal.INSTANCE), Singleton.class,
                false));
        beans.add(new Supplier_Synthetic_Bean("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                EventLoopGroup.class, List.of(EventLoopGroup.class), List.of(BossEventLoopGroup.Literal.INSTANCE), Singleton.class,
                false));
        beans.add(synthetic("io_vertx_core_Vertx_", Vertx.class, Singleton.class));
        beans.add(synthetic("io_vertx_ext_web_Router_", Router.class, ApplicationScoped.class));
        beans.add(synthetic("io_vertx_mutiny_ext_web_Router_", io.vertx.mutiny.ext.web.Router.class, ApplicationScoped.class));
        beans.add(new Supplier_Synthetic_Bean("io_smallrye_context_SmallRyeManagedExecutor_" + DEFAULT_QUALIFIER_HASH,
                SmallRyeManagedExecutor.class, List.of(SmallRyeManagedExecutor.class, ManagedExecutor.class), DEFAULT,
                ApplicationScoped.class, true));
        beans.add(new Supplier_Synthetic_Bean("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_" + DEFAULT_QUALIFIER_HASH,
                BasicAuthenticationMechanism.class, List.of(BasicAuthenticationMechanism.class, HttpAuthenticationMechanism.class),
                DEFAULT, Singleton.class, false));
        // Typed String[] with only @CommandLineArguments (plus Any), so it is injected by that
        // qualifier. Being dependent, it calls its supplier on every lookup.
        beans.add(new Supplier_Synthetic_Bean("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", String[].class,
                List.of(String[].class), List.of(new CommandLineArgumentsLiteral()), Dependent.class, false));

        Collection<String> qualifiers = Set.of("javax.enterprise.inject.Default", "javax.enterprise.inject.Any",
                "javax.inject.Named", "javax.enterprise.context.Initialized", "javax.enterprise.context.BeforeDestroyed",
                "javax.enterprise.context.Destroyed", "org.eclipse.microprofile.config.inject.ConfigProperty",
                "io.quarkus.netty.MainEventLoopGroup", "io.quarkus.netty.BossEventLoopGroup",
                "io.quarkus.runtime.annotations.CommandLineArguments", "org.eclipse.microprofile.health.Liveness",
                "org.eclipse.microprofile.health.Readiness", "org.eclipse.microprofile.health.Startup",
                "io.smallrye.health.api.Wellness", "io.smallrye.health.api.HealthGroup", "io.quarkus.agroal.DataSource",
                "io.quarkus.agroal.runtime.JdbcDriver", "io.quarkus.mongodb.MongoClientName");
        // Members of @ConfigProperty named in this map are ignored when qualifiers are compared,
        // so differing name or defaultValue values do not stop a match.
        return new Components(beans, List.of(), List.of(), Map.of(), List::of,
                Map.of("org.eclipse.microprofile.config.inject.ConfigProperty", Set.of("name", "defaultValue")),
                Set.copyOf(qualifiers));
    }

    /** A bean of the value that the synthetic-bean steps record for the given type's default qualifier. */
    private static Supplier_Synthetic_Bean synthetic(String identifierPrefix, Class<?> type, Class<? extends Annotation> scope) {
        // Example: for Vertx the identifier is io_vertx_core_Vertx_ followed by the hash, and the
        // supplier is looked up lazily under that key.
        return new Supplier_Synthetic_Bean(identifierPrefix + DEFAULT_QUALIFIER_HASH, type, List.<Type> of(type), DEFAULT, scope, false);
    }

    private static Supplier_Synthetic_Bean produced(Class<?> type, Class<? extends Annotation> scope,
            java.util.function.Supplier<?> producer) {
        // The identifier is the full class name, for example javax.transaction.TransactionManager,
        // and the bean has only @Default plus Any.
        return new Supplier_Synthetic_Bean(type.getName(), type, List.of(type), DEFAULT, scope, false, producer);
    }

    private static Object get(Field root) {
        try {
            // Config's roots are static fields, so no receiver is needed.
            return root.get(null);
        } catch (IllegalAccessException e) {
            // The checked exception is rethrown unchecked so the call fits inside a Supplier
            // lambda.
            throw new IllegalStateException(e);
        }
    }

    /** The {@code @CommandLineArguments} qualifier of the raw command-line arguments. */
    public static final class CommandLineArgumentsLiteral extends AnnotationLiteral<CommandLineArguments> implements CommandLineArguments {
    }
}
