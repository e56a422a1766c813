package org.projectnessie.quarkus.config;

/** Config mapping under the prefix that the mappings config builders give it; no property of it is set here. */
public interface QuarkusBigTableConfig {
}
