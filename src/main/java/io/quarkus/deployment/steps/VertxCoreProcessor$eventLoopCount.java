/*
 * Runtime step that computes the event loop thread count from the Vert.x configuration and stores
 * it in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class VertxCoreProcessor$eventLoopCount implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// The number of event loops, read by VertxHttpProcessor.openSocket as proxykey41.
context.putValue("proxykey41", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().calculateEventLoopThreads(Config.VertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
