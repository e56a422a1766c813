/*
 * Runtime step that builds the CORS handler from the HTTP configuration and stores it in the
 * startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class VertxHttpProcessor$cors implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// The CORS handler, the priority-300 filter of VertxHttpProcessor.finalizeRouter; null while CORS is off.
context.putValue("proxykey35", new io.quarkus.vertx.http.runtime.cors.CORSRecorder(Config.HttpConfiguration_2).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
