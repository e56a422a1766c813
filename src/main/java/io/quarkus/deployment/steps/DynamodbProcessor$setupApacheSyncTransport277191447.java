/*
 * Creates the Apache HTTP sync transport for DynamoDB. The sync transport settings from
 * DynamodbRecorder are stored under proxykey337, then read back and passed with the client name to
 * configureSync. Its result, stored under proxykey338, feeds the client builder step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientApacheTransportRecorder;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupApacheSyncTransport277191447
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupApacheSyncTransport");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        AmazonClientApacheTransportRecorder recorder = new AmazonClientApacheTransportRecorder();
        DynamodbConfig config = Config.DynamodbConfig;
        context.putValue("proxykey337", new DynamodbRecorder(config).getSyncConfig());
        // The name "dynamodb" matches the client name the builder step passes to configure. Cast
        // to RuntimeValue, so a value of another type under proxykey337 fails with
        // ClassCastException.
        context.putValue("proxykey338", recorder.configureSync("dynamodb", (RuntimeValue) context.getValue("proxykey337")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
