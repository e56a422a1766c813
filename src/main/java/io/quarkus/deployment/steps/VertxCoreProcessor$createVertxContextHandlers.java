/*
 * Runtime step that asks the Vert.x core recorder for an execution context handler and stores it
 * in the startup context under a key for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxContextHandlers implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// The context handler of the main executor and of Mutiny (proxykey26).
context.putValue("proxykey26", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().executionContextHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
