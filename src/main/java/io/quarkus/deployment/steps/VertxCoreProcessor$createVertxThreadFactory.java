/*
 * Runtime step that builds a thread factory through the Vert.x core recorder and keeps it in the
 * startup context for the executor step that follows in doStart.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxThreadFactory implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// The thread factory of the main executor (ThreadPoolSetup reads proxykey20).
context.putValue("proxykey20", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().createThreadFactory(io.quarkus.runtime.LaunchMode.valueOf("NORMAL")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
