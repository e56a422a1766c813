/*
 * Runs MongoDB client initialization at startup with the MongoDB configuration and the
 * RuntimeValue stored under proxykey328, so the step that stores that key must run first. Nothing
 * is written back to the context; the effect lies in performInitialization alone.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class MongoClientProcessor$generateClientBeans405385475
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.generateClientBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        MongoClientRecorder recorder = new MongoClientRecorder();
        recorder.performInitialization(Config.MongodbConfig, (RuntimeValue) context.getValue("proxykey328"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
