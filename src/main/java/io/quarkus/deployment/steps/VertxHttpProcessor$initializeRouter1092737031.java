/*
 * Builds a router from the Supplier stored under proxykey47 and stores it under proxykey70, then
 * registers health endpoints on it through the recorder's addRoute. Each registration pairs a new
 * BasicRoute holding one path with a new handler instance and a HandlerType parsed from
 * "BLOCKING". The router is read back from the context before every addRoute, so all seven calls
 * target the one object stored at the start. The task needs an earlier task to have put the
 * Supplier under proxykey47, and the finalize task later mounts proxykey70 under "/q/", so it must
 * run before that task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

/**
 * Startup task that creates the framework router (proxykey70) and adds the seven health routes to it,
 * all as BLOCKING handlers.
 */
public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // The array is always empty and deploy_0 never reads args, so only the context carries
        // data into the step.
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        var buildTimeConfig = Config.HttpBuildTimeConfig;
        var httpConfiguration = Config.HttpConfiguration_2;
        var runtimeConfig = new RuntimeValue<>(httpConfiguration);
        // Each startup task builds its own recorder from the same two generated config objects; no
        // recorder instance is shared between tasks.
        var recorder = new VertxHttpRecorder(buildTimeConfig, runtimeConfig);
        // This put must come before every read of proxykey70 below, because each addRoute fetches
        // the router by that key; moved later, the reads would not see this router.
        context.putValue("proxykey70", recorder.initializeRouter(
                (Supplier) context.getValue("proxykey47")));
        var healthRoute = new BasicRoute();
        // Paths are given relative to this router; the finalize task mounts it at "/q/" on the
        // HTTP router.
        healthRoute.setPath("/health");
        var healthHandler =
                new SmallRyeHealthHandler();
        var healthRouter = (RuntimeValue) context.getValue("proxykey70");
        // Enum valueOf matches the constant name exactly and throws IllegalArgumentException for
        // an unknown name, so a wrong string fails the whole step at startup.
        var healthType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(healthRouter,
                healthRoute,
                healthHandler,
                healthType);
        var livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        var livenessHandler =
                new SmallRyeLivenessHandler();
        var livenessRouter = (RuntimeValue) context.getValue("proxykey70");
        var livenessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(livenessRouter,
                livenessRoute,
                livenessHandler,
                livenessType);
        var readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        var readinessHandler =
                new SmallRyeReadinessHandler();
        var readinessRouter = (RuntimeValue) context.getValue("proxykey70");
        var readinessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(readinessRouter,
                readinessRoute,
                readinessHandler,
                readinessType);
        var groupRoute = new BasicRoute();
        // The bare "/health/group" path gets its own route with the group handler, separate from
        // the wildcard route below.
        groupRoute.setPath("/health/group");
        var groupHandler =
                new SmallRyeHealthGroupHandler();
        var groupRouter = (RuntimeValue) context.getValue("proxykey70");
        var groupType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(groupRouter,
                groupRoute,
                groupHandler,
                groupType);
        var individualGroupRoute = new BasicRoute();
        // A path under the group prefix, such as "/health/group/db", is matched by this wildcard
        // route and handled by the individual group handler.
        individualGroupRoute.setPath("/health/group/*");
        var individualGroupHandler =
                new SmallRyeIndividualHealthGroupHandler();
        var individualGroupRouter = (RuntimeValue) context.getValue("proxykey70");
        var individualGroupType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(individualGroupRouter,
                individualGroupRoute,
                individualGroupHandler,
                individualGroupType);
        var wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        var wellnessHandler =
                new SmallRyeWellnessHandler();
        var wellnessRouter = (RuntimeValue) context.getValue("proxykey70");
        var wellnessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(wellnessRouter,
                wellnessRoute,
                wellnessHandler,
                wellnessType);
        var startupRoute = new BasicRoute();
        startupRoute.setPath("/health/started");
        var startupHandler =
                new SmallRyeStartupHandler();
        var startupRouter = (RuntimeValue) context.getValue("proxykey70");
        var startupType = HandlerType.valueOf("BLOCKING");
        // The last route is added like the others; nothing follows, so the router is left in the
        // context with all seven routes for later tasks.
        recorder.addRoute(startupRouter,
                startupRoute,
                startupHandler,
                startupType);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
