/*
 * Builds a router from the Supplier at proxykey47 and stores it under proxykey61, then builds a
 * Mutiny router from it and stores that under proxykey62.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

/**
 * Startup task that creates the HTTP router (proxykey61) and the Mutiny router built from it
 * (proxykey62); the finalize step reads both.
 */
public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        var buildTimeConfig = Config.HttpBuildTimeConfig;
        var httpConfiguration = Config.HttpConfiguration_2;
        var runtimeConfig = new RuntimeValue<>(httpConfiguration);
        var recorder = new VertxHttpRecorder(buildTimeConfig, runtimeConfig);
        context.putValue("proxykey61", recorder.initializeRouter(
                (Supplier) context.getValue("proxykey47")));
        // This call reads back the value stored just above, so the two puts must stay in this
        // order; swapped, createMutinyRouter would not get the router created here.
        context.putValue("proxykey62", recorder.createMutinyRouter(
                (RuntimeValue) context.getValue("proxykey61")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
