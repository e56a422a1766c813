/*
 * Starts the HTTP server through the recorder's startServer, passing the Supplier from proxykey47,
 * the shutdown context, the NORMAL launch mode, an empty websocket subprotocol list and a second
 * Supplier from proxykey41. Any Throwable, checked ones included, is rethrown unchanged through
 * sneakyThrow, so deploy needs no throws clause.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        try {
            var buildTimeConfig = Config.HttpBuildTimeConfig;
            var httpConfiguration = Config.HttpConfiguration_2;
            var runtimeConfig = new RuntimeValue<>(httpConfiguration);
            var recorder = new VertxHttpRecorder(buildTimeConfig, runtimeConfig);
            ArrayList websocketSubProtocols = new ArrayList<>();
            // The shutdown context is stored under its class name rather than a proxykey.
            var shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            var vertxSupplier = (Supplier) context.getValue("proxykey47");
            var launchMode = LaunchMode.valueOf("NORMAL");
            recorder.startServer(vertxSupplier,
                    shutdownContext,
                    launchMode,
                    false,
                    true,
                    (Supplier) context.getValue("proxykey41"),
                    websocketSubProtocols,
                    false);
        } catch (Throwable throwable) {
            // sneakyThrow never returns because it always throws; the leading throw only lets the
            // compiler treat this branch as ending here.
            throw sneakyThrow(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased and unchecked, so the original Throwable is thrown as is, not
        // wrapped.
        throw (T) t;
    }
}
