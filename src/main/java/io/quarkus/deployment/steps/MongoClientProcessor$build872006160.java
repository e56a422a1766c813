package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup step that builds the Mongo client support supplier.
 */
public class MongoClientProcessor$build872006160
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        MongoClientRecorder recorder = new MongoClientRecorder();
        List bsonDiscriminators = new ArrayList<>();
        List connectionPoolListenerSuppliers = new ArrayList<>();
        // Both lists are empty here, and the flag is passed as false.
        // Read back as proxykey66 by the static synthetic bean step.
        context.putValue("proxykey66", recorder.mongoClientSupportSupplier(bsonDiscriminators, connectionPoolListenerSuppliers, false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
