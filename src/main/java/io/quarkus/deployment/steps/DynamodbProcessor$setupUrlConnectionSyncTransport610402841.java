/*
 * Stores the DynamoDB synchronous transport settings under proxykey340 for a later step, building
 * no transport itself. It calls the same getSyncConfig that the Apache transport step stores under
 * proxykey337, but keeps the result under its own key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupUrlConnectionSyncTransport610402841
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupUrlConnectionSyncTransport");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        DynamodbConfig config = Config.DynamodbConfig;
        DynamodbRecorder dynamodbRecorder = new DynamodbRecorder(config);
        context.putValue("proxykey340", dynamodbRecorder.getSyncConfig());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
