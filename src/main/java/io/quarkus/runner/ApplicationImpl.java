/*
 * Starts and stops the application in two phases that share one StartupContext. Class loading sets
 * the log manager property and launch mode, builds the static-init config and runs the static-init
 * steps in a fixed order. doStart stores the arguments, builds the runtime config and runs the
 * runtime steps. Steps pass values to one another only through that shared context, so a step that
 * reads a key must come after the one that puts it there.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The application: its static initialiser runs the static-init steps on the static-init config, {@link #doStart}
 * runs the runtime steps on the runtime config, {@link #doStop} runs the shutdown tasks.
 */
public class ApplicationImpl extends Application {
    /**
     * Filled by the static initialiser and reused by doStart and doStop, so values from
     * static-init steps stay visible at runtime.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Set first, before anything else in startup may initialise java.util.logging, which reads
        // this property once.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        Config.createStaticInitConfig();
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        // currentContextFactory must precede ArcProcessor.generateResources, which takes its
        // factory, and the container step comes last among the static steps.
        run(context,
                new VertxProcessor$currentContextFactory(),
                new HibernateValidatorProcessor$build(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                new AgroalProcessor$generateDataSourceSupportBean1262883253(),
                new MongoClientProcessor$build872006160(),
                new SmallRyeContextPropagationProcessor$buildStatic(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources844392269());
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // Stored before the runtime steps run.
        context.setCommandLineArguments(args);
        // Built before any runtime step reads a runtime Config root.
        Config.createRunTimeConfig();
        // recordBanner precedes logging, which reads its banner value. The thread factory and
        // context handlers precede ThreadPoolSetup. eventLoopCount and cors precede the router and
        // socket steps, and openSocket runs last.
        run(context,
                new BannerProcessor$recordBanner921118789(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit(),
                new CommonBuildSteps$configure370655783(),
                new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938(),
                new VertxCoreProcessor$createVertxThreadFactory(),
                new VertxCoreProcessor$createVertxContextHandlers(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new MutinyProcessor$runtimeInit866247078(),
                new VertxCoreProcessor$build1776260624(),
                new VertxCoreProcessor$eventLoopCount(),
                new VertxProcessor$build609260703(),
                new MongoClientProcessor$generateClientBeans405385475(),
                new CassandraClientProcessor$cassandraClient1782390988(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new HttpSecurityProcessor$initBasicAuth1881575400(),
                new DynamodbProcessor$setupApacheSyncTransport277191447(),
                new DynamodbProcessor$setupUrlConnectionSyncTransport610402841(),
                new DynamodbProcessor$setupNettyAsyncTransport1578487866(),
                new DynamodbProcessor$createClientBuilders1360704104(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$cors(),
                new StaticResourcesProcessor$runtimeInit1742689569(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1209845420(),
                new VertxHttpProcessor$openSocket1866188241());
    }

    private static void run(StartupContext context, StartupTask... steps) {
        for (StartupTask step : steps) {
            // Steps run in array order on the same context, and an exception from one stops the
            // rest.
            step.deploy(context);
        }
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Read from the active MicroProfile Config on every call. getValue throws if the property
        // is absent.
        return ConfigProvider.getConfig().getValue("quarkus.application.name", String.class);
    }
}
