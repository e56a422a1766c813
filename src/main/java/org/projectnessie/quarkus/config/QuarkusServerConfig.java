package org.projectnessie.quarkus.config;

/** Server settings, mapped under {@code nessie.server}. */
public interface QuarkusServerConfig {
    /** The default branch. */
    String defaultBranch();

    /** Whether stack traces are sent to clients. */
    boolean sendStacktraceToClient();
}
