package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Startup task that mounts the framework router under "/q/" on the HTTP router and finishes router
 * setup with one priority-300 filter. It reads values that earlier tasks stored under proxykey
 * keys, so it must run after them.
 */
public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        var buildTimeConfig = Config.HttpBuildTimeConfig;
        var httpConfiguration = Config.HttpConfiguration_2;
        var runtimeConfig = new RuntimeValue<>(httpConfiguration);
        var recorder = new VertxHttpRecorder(buildTimeConfig, runtimeConfig);
        // Stored under proxykey368 and read back a few lines below as a GracefulShutdownFilter, so
        // the two key names must stay the same.
        context.putValue("proxykey368", recorder.createGracefulShutdownHandler());
        var httpRouter = (RuntimeValue) context.getValue("proxykey61");
        var frameworkRouter = (RuntimeValue) context.getValue("proxykey70");
        // proxykey61 is the HTTP router from the preinitialize step and proxykey70 the framework
        // router from the initialize step; both must already be in the context or the casts get
        // null.
        recorder.mountFrameworkRouter(httpRouter, frameworkRouter, "/q/");
        // Sized for exactly one filter: a non-failure handler taken from proxykey35 at priority
        // 300.
        ArrayList filterList = new ArrayList<>(1);
        var filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        filter.setHandler(
                (Handler) context.getValue("proxykey35"));
        filter.setPriority(300);
        filterList.add(filter);
        var liveReloadConfig = Config.LiveReloadConfig_2;
        // Empty means finalizeRouter is given no main router apart from the HTTP router.
        Optional mainRouter = Optional.empty();
        var shutdownConfig = Config.ShutdownConfig;
        var executor = (Executor) context.getValue("proxykey38");
        var mutinyRouter = (RuntimeValue) context.getValue("proxykey62");
        var gracefulShutdownFilter = (GracefulShutdownFilter) context.getValue("proxykey368");
        var launchMode = LaunchMode.valueOf("NORMAL");
        // Both root paths are passed as literals ("/" and "/q/"); the "/q/" here has to agree with
        // the mount path used above.
        recorder.finalizeRouter(
                (BeanContainer) context.getValue("proxykey357"),
                (Consumer) context.getValue("proxykey364"),
                filterList,
                (Supplier) context.getValue("proxykey47"),
                liveReloadConfig,
                mainRouter,
                httpRouter,
                mutinyRouter,
                frameworkRouter,
                "/",
                "/q/",
                launchMode,
                false,
                null,
                gracefulShutdownFilter,
                shutdownConfig,
                executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
