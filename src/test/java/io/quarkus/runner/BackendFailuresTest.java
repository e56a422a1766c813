/*
 * Checks that the application keeps serving its health API when its backends fail, running it in
 * this JVM and starting it once for all tests. The PostgreSQL and MongoDB settings point at a port
 * that TestSupport.freePort bound and then released, so nothing listens there. Cassandra is given
 * a keyspace named no_such_keyspace. Each test makes one backend fail, then checks that
 * /q/health/live still answers 200, so the shared application survives each failure.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.datastax.oss.driver.api.core.InvalidKeyspaceException;
import com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession;
import com.mongodb.MongoTimeoutException;
import io.quarkus.arc.Arc;
import io.quarkus.mongodb.runtime.MongoClients;
import io.quarkus.runtime.generated.Config;

import java.net.http.HttpResponse;
import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.enterprise.util.TypeLiteral;

import org.bson.Document;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The program started in this JVM with backends that cannot be reached or used: it keeps serving its health API. */
class BackendFailuresTest {
    static int port;

    @BeforeAll
    static void start() throws Exception {
        port = TestSupport.freePort();
        // freePort closes its socket before returning, so connections to deadPort are refused
        // unless something else takes the port.
        int deadPort = TestSupport.freePort();
        // TestSupport.start copies each entry into a system property, adds the project id and
        // starts ApplicationImpl. The 1s server-selection timeout keeps the Mongo test's failure
        // to about a second.
        TestSupport.start(Map.of("quarkus.http.port", String.valueOf(port),
                "quarkus.datasource.jdbc.url", "jdbc:postgresql://127.0.0.1:" + deadPort + "/postgres",
                "quarkus.datasource.username", "postgres", "quarkus.datasource.password", "postgres",
                "quarkus.cassandra.contact-points", "127.0.0.1:9042", "quarkus.cassandra.local-datacenter", "datacenter1",
                "quarkus.cassandra.keyspace", "no_such_keyspace", "quarkus.vertx.event-loops-pool-size", "4",
                "quarkus.mongodb.connection-string", "mongodb://127.0.0.1:" + deadPort,
                "quarkus.mongodb.server-selection-timeout", "1s"));
    }

    @Test
    void unreachableDatabaseMakesReadinessDown() throws Exception {
        // The datasource check counts toward both readiness and the combined health endpoint, so
        // each must report DOWN with status 503.
        for (String path : new String[] { "/q/health/ready", "/q/health" }) {
            HttpResponse<String> response = TestSupport.get(port, path);
            assertEquals(503, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"DOWN\""), response.body());
            // Both parts must be present: the datasource validation failure and the refused
            // connection to the dead port.
            assertTrue(response.body().contains("Unable to execute the validation check for the default DataSource: ")
                    && response.body().contains("Connection to 127.0.0.1:"), response.body());
        }
        // Liveness does not include the failing datasource check, so it stays UP.
        assertEquals(200, TestSupport.get(port, "/q/health/live").statusCode());
    }

    @Test
    void missingKeyspaceFailsTheSessionStage() throws Exception {
        // The session is a bean of the generic type CompletionStage<QuarkusCqlSession>; the
        // anonymous TypeLiteral subclass keeps that type argument for the lookup.
        CompletionStage<QuarkusCqlSession> stage = Arc.container()
                .instance(new TypeLiteral<CompletionStage<QuarkusCqlSession>>() {
                }).get();
        // A stage that fails surfaces as an ExecutionException wrapping the cause. If nothing
        // happens within 60 seconds, get throws TimeoutException instead and assertThrows fails.
        ExecutionException failure = assertThrows(ExecutionException.class,
                () -> stage.toCompletableFuture().get(60, TimeUnit.SECONDS));
        assertInstanceOf(InvalidKeyspaceException.class, failure.getCause());
        assertEquals(200, TestSupport.get(port, "/q/health/live").statusCode());
    }

    @Test
    void unreachableMongoTimesOutTheFirstOperation() throws Exception {
        // Optional.get on the configured database throws if the default Mongo client has no
        // database set.
        var collection = Arc.container().instance(MongoClients.class).get().createMongoClient("<default>")
                .getDatabase(Config.MongodbConfig.defaultMongoClientConfig.database.get()).getCollection("items");
        // insertOne blocks while it selects a server, then throws after the 1s selection timeout
        // because nothing answers on deadPort.
        assertThrows(MongoTimeoutException.class, () -> collection.insertOne(new Document("_id", 1)));
        assertEquals(200, TestSupport.get(port, "/q/health/live").statusCode());
    }
}
