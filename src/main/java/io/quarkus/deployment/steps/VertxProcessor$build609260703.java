/*
 * Configures Vert.x through VertxRecorder, using the Supplier at proxykey47, the NORMAL launch
 * mode, the shutdown context and two empty maps, then stores forceStart's result under proxykey328
 * for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        var recorder = new VertxRecorder();
        // Both maps stay empty, so configureVertx gets no message consumer settings and no codecs.
        HashMap messageConsumerConfigurations = new HashMap<>();
        HashMap codecByClass = new HashMap<>();
        var vertxSupplier = (Supplier) context.getValue("proxykey47");
        var launchMode = LaunchMode.valueOf("NORMAL");
        var shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx(vertxSupplier,
                messageConsumerConfigurations,
                launchMode,
                shutdownContext,
                codecByClass);
        // forceStart runs only after configureVertx; it reads proxykey47 again, the same key that
        // vertxSupplier came from.
        context.putValue("proxykey328", recorder.forceStart(
                (Supplier) context.getValue("proxykey47")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
