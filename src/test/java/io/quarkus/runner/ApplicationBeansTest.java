package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.cql.Row;
import com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoCollection;
import com.sun.net.httpserver.HttpServer;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import io.agroal.api.AgroalDataSource;
import io.netty.channel.EventLoopGroup;
import io.quarkiverse.googlecloudservices.common.GcpConfigHolder;
import io.quarkus.arc.Arc;
import io.quarkus.arc.generator.CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy;
import io.quarkus.arc.setup.Default_ComponentsProvider;
import io.quarkus.mongodb.runtime.MongoClients;
import io.quarkus.runtime.generated.Config;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxInternal;
import io.vertx.ext.web.Router;

import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.enterprise.util.TypeLiteral;

import org.bson.Document;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder;

/** The program started in this JVM against running backends; each test takes a bean from the container. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationBeansTest {
    /**
     * The keyspace is created before startup because the application's Cassandra config names it,
     * and the session test expects to be in it.
     */
    static final String KEYSPACE = "app_test";
    static int port;
    static ApplicationImpl application;
    static MongoServer mongo;
    static HttpServer dynamo;
    /**
     * Written on the stub server's handler thread and read by the test thread, hence the
     * AtomicReference.
     */
    static final AtomicReference<String> dynamoAuthorization = new AtomicReference<>();

    @BeforeAll
    static void start() throws Exception {
        // A short-lived direct session creates the keyspace with replication factor 1, suitable
        // for a single local node.
        try (CqlSession session = CqlSession.builder().addContactPoint(new InetSocketAddress("127.0.0.1", 9042))
                .withLocalDatacenter("datacenter1").build()) {
            session.execute("CREATE KEYSPACE IF NOT EXISTS " + KEYSPACE
                    + " WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
        }
        mongo = new MongoServer(new MemoryBackend());
        InetSocketAddress mongoAddress = mongo.bind();
        // Port 0 lets the OS pick a free port, which is read back below for the endpoint override.
        dynamo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request, whatever its path or operation, is answered with an empty ListTables
        // response, and its Authorization header is kept for the signing check.
        dynamo.createContext("/", exchange -> {
            dynamoAuthorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"TableNames\":[]}".getBytes();
            exchange.getResponseHeaders().add("Content-Type", "application/x-amz-json-1.0");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        dynamo.start();
        port = TestSupport.freePort();
        // The DynamoDB access key set here shows up in the credential scope checked later; the
        // trailing arguments a and b come back as the command-line argument bean.
        application = TestSupport.start(Map.ofEntries(Map.entry("quarkus.http.port", String.valueOf(port)),
                Map.entry("quarkus.datasource.jdbc.url", TestSupport.PG_URL), Map.entry("quarkus.datasource.username", "postgres"),
                Map.entry("quarkus.datasource.password", "postgres"),
                Map.entry("quarkus.cassandra.contact-points", "127.0.0.1:9042"),
                Map.entry("quarkus.cassandra.local-datacenter", "datacenter1"), Map.entry("quarkus.cassandra.keyspace", KEYSPACE),
                Map.entry("quarkus.vertx.event-loops-pool-size", "4"),
                Map.entry("quarkus.mongodb.connection-string", "mongodb://127.0.0.1:" + mongoAddress.getPort()),
                Map.entry("quarkus.dynamodb.endpoint-override", "http://127.0.0.1:" + dynamo.getAddress().getPort()),
                Map.entry("quarkus.dynamodb.aws.credentials.type", "static"),
                Map.entry("quarkus.dynamodb.aws.credentials.static-provider.access-key-id", "test-key"),
                Map.entry("quarkus.dynamodb.aws.credentials.static-provider.secret-access-key", "test-secret")), "a", "b");
    }

    /**
     * Only the backends are shut down here; the application itself is stopped by the last test.
     */
    @AfterAll
    static void stop() {
        mongo.shutdownNow();
        dynamo.stop(0);
    }

    @Test
    void dataSourceRunsQueriesAndIsReady() throws Exception {
        AgroalDataSource dataSource = Arc.container().instance(AgroalDataSource.class).get();
        try (Connection connection = dataSource.getConnection();
                PreparedStatement statement = connection.prepareStatement("SELECT ? + 1")) {
            // Binding 41 and expecting 42 proves a real round-trip through the pooled connection.
            statement.setInt(1, 41);
            try (ResultSet result = statement.executeQuery()) {
                assertTrue(result.next());
                assertEquals(42, result.getInt(1));
            }
        }
        var ready = TestSupport.get(port, "/q/health/ready");
        assertEquals(200, ready.statusCode());
        assertTrue(ready.body().contains("\"name\": \"Database connections health check\""), ready.body());
        // The default datasource must appear UP in the readiness output.
        assertTrue(ready.body().contains("\"<default>\": \"UP\""), ready.body());
    }

    @Test
    void cassandraSessionWorksThroughTheClientProxy() throws Exception {
        // The generic type needs a TypeLiteral; the bean handed out is the client proxy, and the
        // real session is awaited for up to 60 seconds.
        CompletionStage<QuarkusCqlSession> stage = Arc.container()
                .instance(new TypeLiteral<CompletionStage<QuarkusCqlSession>>() {
                }).get();
        assertInstanceOf(
                CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy.class,
                stage);
        QuarkusCqlSession session = stage.toCompletableFuture().get(60, TimeUnit.SECONDS);
        assertEquals("5.0.4", session.execute("SELECT release_version FROM system.local").one().getString(0));
        // The session's keyspace comes from the application config, not from any USE statement.
        assertEquals(Optional.of(KEYSPACE), session.getKeyspace().map(k -> k.asInternal()));
        session.execute("CREATE TABLE IF NOT EXISTS items (id int PRIMARY KEY, name text)");
        session.execute(session.prepare("INSERT INTO items (id, name) VALUES (?, ?)").bind(7, "seven"));
        Row row = session.execute(session.prepare("SELECT name FROM items WHERE id = ?").bind(7)).one();
        assertEquals("seven", row.getString("name"));
    }

    @Test
    void mongoClientStoresAndReadsDocuments() {
        MongoClient client = Arc.container().instance(MongoClients.class).get().createMongoClient("<default>");
        // Reads the runtime root that Config filled at startup; get() requires the database to be
        // configured.
        String database = Config.MongodbConfig.defaultMongoClientConfig.database.get();
        MongoCollection<Document> items = client.getDatabase(database).getCollection("items");
        items.insertMany(List.of(new Document("_id", 1).append("name", "one"), new Document("_id", 2).append("name", "two")));
        List<String> names = new ArrayList<>();
        // Sorting by _id makes the order of the names deterministic.
        items.find().sort(new Document("_id", 1)).forEach(d -> names.add(d.getString("name")));
        assertEquals(List.of("one", "two"), names);
    }

    @Test
    void containerHandsOutTheRuntimeBeans() throws Exception {
        Vertx vertx = Arc.container().instance(Vertx.class).get();
        assertNotNull(vertx.getOrCreateContext());
        // The event-loop group beans must be the very groups Vert.x runs on, not copies.
        assertSame(((VertxInternal) vertx).getEventLoopGroup(),
                Arc.container().instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get());
        assertSame(((VertxInternal) vertx).getAcceptorEventLoopGroup(),
                Arc.container().instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get());
        Router router = Arc.container().instance(Router.class).get();
        // A route added after startup is served at once, which shows the bean is the live router.
        router.get("/added-at-runtime").handler(context -> context.end("added"));
        assertEquals("added", TestSupport.get(port, "/added-at-runtime").body());
        assertEquals(200, TestSupport.get(port, "/q/health").statusCode());
        assertNotNull(Arc.container().instance(io.vertx.mutiny.ext.web.Router.class).get());
        ManagedExecutor executor = Arc.container().instance(ManagedExecutor.class).get();
        assertEquals("ran", executor.supplyAsync(() -> "ran").get(10, TimeUnit.SECONDS));
        assertArrayEquals(new String[] { "a", "b" }, Arc.container().instance(String[].class,
                new Default_ComponentsProvider.CommandLineArgumentsLiteral()).get());
    }

    @Test
    void durationConfigPropertiesResolve() {
        String unconfigured = "org.eclipse.microprofile.config.configproperty.unconfigureddvalue";
        // The first lookup passes the unconfigured-value marker as its default, so 30 seconds must
        // come from the config; the second key is unset and falls back to PT5S.
        assertEquals(Duration.ofSeconds(30), Arc.container().select(Duration.class,
                new ConfigProperty_ArcAnnotationLiteral("quarkus.http.test-timeout", unconfigured)).get());
        assertEquals(Duration.ofSeconds(5), Arc.container().select(Duration.class,
                new ConfigProperty_ArcAnnotationLiteral("unknown.timeout", "PT5S")).get());
    }

    @Test
    void dynamoDbClientSignsForTheRegionAndCallsTheEndpoint() {
        try (DynamoDbClient client = Arc.container().instance(DynamoDbClientBuilder.class).get().build()) {
            assertEquals(List.of(), client.listTables().tableNames());
        }
        String authorization = dynamoAuthorization.get();
        // A SigV4 header carries the scope access-key/date/region/service/aws4_request, so this
        // checks both the static key and the us-west-2 dynamodb scope.
        assertTrue(authorization.contains("Credential=test-key/") && authorization.contains("/us-west-2/dynamodb/aws4_request"),
                authorization);
    }

    @Test
    void googleCloudSettingsReachTheConfigHolder() {
        // The project id reaches the holder from the application's configuration, not from the map
        // above.
        assertEquals(Optional.of("demo-project"),
                Arc.container().instance(GcpConfigHolder.class).get().getBootstrapConfig().projectId);
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopMarksReadinessDownAndClosesTheCassandraSession() throws Exception {
        // The session is resolved before stop so that the final check is made on the session the
        // running application handed out.
        QuarkusCqlSession session = Arc.container().instance(new TypeLiteral<CompletionStage<QuarkusCqlSession>>() {
        }).get().toCompletableFuture().get(60, TimeUnit.SECONDS);
        ShutdownReadinessCheck readiness = Arc.container().instance(ShutdownReadinessCheck.class, Readiness.Literal.INSTANCE).get();
        assertEquals(HealthCheckResponse.Status.UP, readiness.call().getStatus());
        application.stop();
        // Stopping the application flips the shutdown readiness check from UP to DOWN.
        assertEquals(HealthCheckResponse.Status.DOWN, readiness.call().getStatus());
        assertTrue(session.isClosed());
    }
}
