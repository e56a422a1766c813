/*
 * Builds the DynamoDB synchronous client builder at startup and stores it in the StartupContext
 * for later steps. It reads the sync HTTP transport that the Apache transport step stores under
 * proxykey338, so that step has to run first. The AWS and SDK settings from DynamodbRecorder go
 * under proxykey343 and proxykey344. They are then passed, with the builder in proxykey345, to
 * AmazonClientRecorder.configure. The runtime synthetic bean step wraps the result, stored under
 * proxykey346, as the DynamoDbClientBuilder bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientRecorder;
import io.quarkus.amazon.common.runtime.SdkBuildTimeConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Optional;

public class DynamodbProcessor$createClientBuilders1360704104
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.createClientBuilders");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        AmazonClientRecorder recorder = new AmazonClientRecorder();
        DynamodbConfig config = Config.DynamodbConfig;
        DynamodbRecorder dynamodbRecorder = new DynamodbRecorder(config);
        context.putValue("proxykey343", dynamodbRecorder.getAwsConfig());
        context.putValue("proxykey344", dynamodbRecorder.getSdkConfig());
        context.putValue("proxykey345", dynamodbRecorder.createSyncBuilder((RuntimeValue) context.getValue("proxykey338")));
        SdkBuildTimeConfig buildTimeConfig = new SdkBuildTimeConfig();
        // The build-time settings are assembled here with no interceptors, so configure sees the
        // interceptors setting as absent.
        buildTimeConfig.interceptors = Optional.empty();
        context.putValue("proxykey346", recorder.configure((RuntimeValue) context.getValue("proxykey345"), (RuntimeValue) context.getValue("proxykey343"), (RuntimeValue) context.getValue("proxykey344"),
                buildTimeConfig,
                "dynamodb"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
