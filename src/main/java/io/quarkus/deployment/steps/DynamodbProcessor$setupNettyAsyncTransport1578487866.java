/*
 * Stores the DynamoDB asynchronous transport settings from the shared Config holder under
 * proxykey335, so a later step can read them from the StartupContext. No transport object is built
 * here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupNettyAsyncTransport1578487866
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupNettyAsyncTransport");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        DynamodbConfig config = Config.DynamodbConfig;
        // The DynamodbRecorder is created for this step alone; nothing but the returned async
        // settings leaves the method.
        DynamodbRecorder dynamodbRecorder = new DynamodbRecorder(config);
        context.putValue("proxykey335", dynamodbRecorder.getAsyncConfig());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
