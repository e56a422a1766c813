/*
 * Answers default-value lookups for a fixed tree of dotted configuration names by walking a
 * NameIterator one segment at a time through a chain of private methods, one per prefix level.
 * getValue rejects an empty name and hands off to getDefaultFor. Each level matches the next
 * segment, advances the iterator, then delegates to the method for the deeper prefix. Only two
 * leaf names yield a value; every other name, including a bare prefix, returns null.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractRawDefaultConfigSource;
import io.quarkus.runtime.configuration.NameIterator;

/**
 * Default values of the bootstrap configuration.
 */
public final class BootstrapDefaultValuesConfigSource extends AbstractRawDefaultConfigSource {

    /**
     * A name with one unknown segment after the first, such as quarkus.foo, matches quarkus, then
     * matches no child segment and returns null.
     */
    @Override
    public String getValue(NameIterator ni) {
        if (!ni.hasNext()) {
            return null;
        }
        return getDefaultFor(ni);
    }

    /**
     * A leaf returns its value only when the name ends here, so this key followed by one more
     * segment returns null.
     */
    private String getDefaultFor_quarkus_google_cloud_access_token_enabled(NameIterator ni) {
        if (!ni.hasNext()) {
            return "true";
        }
        return null;
    }

    private String getDefaultFor_quarkus_google_cloud_enable_metadata_server(NameIterator ni) {
        if (!ni.hasNext()) {
            return "false";
        }
        return null;
    }

    /**
     * Checks both child segments in turn; the first match advances the iterator and wins, and an
     * unknown segment yields null.
     */
    private String getDefaultFor_quarkus_google_cloud(NameIterator ni) {
        if (!ni.hasNext()) {
            return null;
        }
        if (ni.nextSegmentEquals("enable-metadata-server")) {
            ni.next();
            return getDefaultFor_quarkus_google_cloud_enable_metadata_server(ni);
        }
        if (ni.nextSegmentEquals("access-token-enabled")) {
            ni.next();
            return getDefaultFor_quarkus_google_cloud_access_token_enabled(ni);
        }
        return null;
    }

    private String getDefaultFor_quarkus_google(NameIterator ni) {
        if (!ni.hasNext()) {
            return null;
        }
        if (ni.nextSegmentEquals("cloud")) {
            ni.next();
            return getDefaultFor_quarkus_google_cloud(ni);
        }
        return null;
    }

    private String getDefaultFor_quarkus(NameIterator ni) {
        if (!ni.hasNext()) {
            return null;
        }
        if (ni.nextSegmentEquals("google")) {
            ni.next();
            return getDefaultFor_quarkus_google(ni);
        }
        return null;
    }

    private String getDefaultFor(NameIterator ni) {
        if (!ni.hasNext()) {
            return null;
        }
        if (ni.nextSegmentEquals("quarkus")) {
            ni.next();
            return getDefaultFor_quarkus(ni);
        }
        return null;
    }
}
