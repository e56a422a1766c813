/*
 * Builds the static-init or runtime SmallRyeConfig, makes it the process-wide config, and then
 * fills every public static root field of this class from it. Each create method goes through
 * builder, then install, then readRoots. RootReader walks each root's annotated fields with
 * readGroup, resolves single values, groups, Optionals and maps in readValue and readMap, and
 * turns strings into objects in convert. The root fields are the shared state: every create call
 * replaces all of them with values read from the config it just built.
 */
package io.quarkus.runtime.generated;

import com.datastax.oss.quarkus.runtime.api.config.CassandraClientConfig;
import io.quarkiverse.googlecloudservices.common.GcpBootstrapConfiguration;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.mongodb.runtime.MongodbConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.annotations.DefaultConverter;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.Converters;
import io.smallrye.config.NameIterator;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config roots the startup steps read, one public static field each, and the code that builds the
 * static-init and the runtime config and fills those fields from it.
 */
public final class Config {
    public static volatile HttpConfiguration HttpConfiguration_2;
    public static volatile HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile LiveReloadConfig LiveReloadConfig_2;
    public static volatile VertxConfiguration VertxConfiguration;
    public static volatile ThreadPoolConfig ThreadPoolConfig;
    public static volatile ShutdownConfig ShutdownConfig;
    public static volatile BannerRuntimeConfig BannerRuntimeConfig;
    public static volatile ConfigurationRuntimeConfig ConfigurationRuntimeConfig;
    public static volatile DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static volatile DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static volatile DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static volatile DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static volatile TransactionManagerConfiguration TransactionManagerConfiguration;
    public static volatile MongodbConfig MongodbConfig;
    public static volatile DynamodbConfig DynamodbConfig;
    public static volatile GcpBootstrapConfiguration GcpBootstrapConfiguration;
    public static volatile CassandraClientConfig CassandraClientConfig;
    public static volatile LogConfig LogConfig;
    public static volatile LogBuildTimeConfig LogBuildTimeConfig;
    public static volatile ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile LocalesBuildTimeConfig LocalesBuildTimeConfig;
    public static volatile HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
    public static volatile SmallRyeHealthRuntimeConfig SmallRyeHealthRuntimeConfig;

    /**
     * Order matters because the first suffix that matches is the only one removed, so longer
     * suffixes must come first: "LogBuildTimeConfig" loses "BuildTimeConfig" and becomes "Log",
     * whereas checking "Config" first would leave "LogBuildTime".
     */
    private static final String[] ROOT_SUFFIXES = { "RuntimeConfiguration", "RunTimeConfiguration", "BuildTimeConfiguration",
            "RuntimeConfig", "RunTimeConfig", "BuildTimeConfig", "Configuration", "Config" };

    private Config() {
    }

    /** Builds the static-init config, installs it and fills the roots from it. */
    public static SmallRyeConfig createStaticInitConfig() {
        return install(new StaticInitMappingsConfigBuilder().configBuilder(builder(false)).build());
    }

    /** Builds the runtime config, installs it and fills the roots from it. */
    public static SmallRyeConfig createRunTimeConfig() {
        return install(new RunTimeMappingsConfigBuilder().configBuilder(builder(true)).build());
    }

    private static SmallRyeConfigBuilder builder(boolean runTime) {
        // The four extra sources are added to both the static-init and the runtime builder;
        // HttpHostConfigSource gets Integer.MIN_VALUE + 100 as its ordinal, so any source with a
        // higher ordinal overrides what it supplies.
        return ConfigUtils.configBuilder(runTime, true, LaunchMode.NORMAL)
                .withSources(new BuildTimeRunTimeFixedConfigSource(), new RunTimeDefaultsConfigSource(),
                        new BootstrapDefaultValuesConfigSource(), new HttpHostConfigSource(Integer.MIN_VALUE + 100));
    }

    private static SmallRyeConfig install(SmallRyeConfig config) {
        // The factory receives the new config first, and whatever config the resolver currently
        // holds is released afterwards, so later lookups do not keep returning the previous
        // instance.
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        try {
            resolver.releaseConfig(resolver.getConfig());
        } catch (IllegalStateException ignored) {
            // no config was registered yet; one registered before the first install is not the factory's
        }
        // Roots are read only after the install, so a second create call replaces every field with
        // values from the newer config.
        readRoots(config);
        return config;
    }

    /** Fills every config root field of this class from the given config. */
    private static void readRoots(SmallRyeConfig config) {
        RootReader reader = new RootReader(config);
        // getFields lists only public fields; set(null, …) works because each of them is static.
        for (Field field : Config.class.getFields()) {
            try {
                field.set(null, reader.read(field.getType()));
            } catch (ReflectiveOperationException e) {
                // Only reflective failures, such as a missing no-argument constructor, are wrapped
                // with the root's name; conversion errors thrown by converters propagate
                // unchanged.
                throw new IllegalStateException("Cannot read config root " + field.getType().getName(), e);
            }
        }
    }

    static String rootKey(Class<?> type) {
        ConfigRoot root = type.getAnnotation(ConfigRoot.class);
        if (root.name().equals(ConfigItem.PARENT)) {
            return root.prefix();
        }
        if (!root.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            return root.prefix() + "." + root.name();
        }
        String name = type.getSimpleName();
        for (String suffix : ROOT_SUFFIXES) {
            if (name.endsWith(suffix)) {
                name = name.substring(0, name.length() - suffix.length());
                break;
            }
        }
        return root.prefix() + "." + StringUtil.hyphenate(name);
    }

    /**
     * Reads one config root by its {@code @ConfigItem} and {@code @ConfigGroup} annotations: item names (hyphenated,
     * verbatim or {@code PARENT}), default values, groups, {@code Optional}s, collections and maps with named keys.
     */
    static final class RootReader {
        private final SmallRyeConfig config;
        /**
         * A snapshot of the property names taken once per reader; readMap and hasPropertiesUnder
         * scan it instead of asking the config again.
         */
        private final List<String> names = new ArrayList<>();

        RootReader(SmallRyeConfig config) {
            this.config = config;
            for (String name : config.getPropertyNames()) {
                names.add(name);
            }
        }

        Object read(Class<?> root) throws ReflectiveOperationException {
            return readGroup(root, rootKey(root));
        }

        /**
         * The group's no-argument constructor may be private. A field named PARENT shares the
         * group's key, so its items sit directly under it; any other field gets key.name, so field
         * maxSize under quarkus.log is read from quarkus.log.max-size.
         */
        private Object readGroup(Class<?> type, String key) throws ReflectiveOperationException {
            var constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object group = constructor.newInstance();
            for (Field field : fields(type)) {
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String name = itemName(field, item);
                String itemKey = name.equals(ConfigItem.PARENT) ? key : key + "." + name;
                // Fields without @ConfigItem are still read, under their hyphenated name and with
                // no default.
                String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
                field.setAccessible(true);
                field.set(group, readValue(field.getGenericType(), itemKey, defaultValue, field,
                        name.equals(ConfigItem.PARENT)));
            }
            return group;
        }

        private static List<Field> fields(Class<?> type) {
            List<Field> fields = new ArrayList<>();
            // Walks from the class up to, but not including, Object, so inherited items are read
            // too, with subclass fields listed first; static and synthetic fields are skipped
            // because they hold no config.
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        fields.add(field);
                    }
                }
            }
            return fields;
        }

        /**
         * When there is no annotation or it asks for the hyphenated name, maxSize becomes
         * max-size. ELEMENT_NAME keeps the field name as written. Any other value, including
         * PARENT, is returned as is for the caller to interpret.
         */
        private static String itemName(Field field, ConfigItem item) {
            if (item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
                return StringUtil.hyphenate(field.getName());
            }
            return item.name().equals(ConfigItem.ELEMENT_NAME) ? field.getName() : item.name();
        }

        /**
         * Structural types come first, namely groups, maps and Optional groups, because none of
         * them has a single value at the key; every other type reads one string and converts it.
         */
        private Object readValue(Type type, String key, String defaultValue, Field field, boolean parent)
                throws ReflectiveOperationException {
            Class<?> raw = rawType(type);
            if (raw.isAnnotationPresent(ConfigGroup.class)) {
                // A nested group is always constructed, even when no property under its key is
                // set.
                return readGroup(raw, key);
            }
            if (raw == Map.class) {
                // Argument 1 is the map's value type; keys are always the name segments, as
                // strings.
                return readMap(argument(type, 1), key, field, parent);
            }
            if (raw == Optional.class && rawType(argument(type, 0)).isAnnotationPresent(ConfigGroup.class)) {
                // An Optional group is present only when some property name starts with key plus
                // "."; defaults declared inside the group do not make it present.
                return hasPropertiesUnder(key) ? Optional.of(readGroup(rawType(argument(type, 0)), key)) : Optional.empty();
            }
            String value = config.getConfigValue(key).getValue();
            // The default applies only when the config has no value at all.
            if (value == null && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
                value = defaultValue;
            }
            // An empty string, whether it comes from the config or from the default, counts as
            // absent, so Optionals come out empty and collections empty.
            if (value != null && value.isEmpty()) {
                value = null;
            }
            if (raw == Optional.class) {
                return value == null ? Optional.empty() : Optional.of(convert(argument(type, 0), value, field));
            }
            if (raw == OptionalInt.class) {
                return value == null ? OptionalInt.empty() : OptionalInt.of(convert(Integer.class, value, field));
            }
            if (raw == OptionalLong.class) {
                return value == null ? OptionalLong.empty() : OptionalLong.of(convert(Long.class, value, field));
            }
            if (raw == OptionalDouble.class) {
                return value == null ? OptionalDouble.empty() : OptionalDouble.of(convert(Double.class, value, field));
            }
            if (value == null) {
                // An absent collection becomes an empty mutable Set or List rather than null.
                if (Collection.class.isAssignableFrom(raw)) {
                    return raw == Set.class ? new HashSet<>() : new ArrayList<>();
                }
                // A one-element array of the primitive type yields that type's zero, for example 0
                // for int or false for boolean; absent object types stay null.
                return raw.isPrimitive() ? Array.get(Array.newInstance(raw, 1), 0) : null;
            }
            return convert(type, value, field);
        }

        /** A map's keys are the next name segment below its key; a PARENT map skips the names its root owns. */
        private Map<String, Object> readMap(Type valueType, String key, Field field, boolean parent)
                throws ReflectiveOperationException {
            Class<?> valueRaw = rawType(valueType);
            // For group or map values a key must have further segments below it, because
            // key.users.url gives the key users; for leaf values the segment must be the last one.
            boolean nested = valueRaw.isAnnotationPresent(ConfigGroup.class) || valueRaw == Map.class;
            // Only a PARENT map, which shares its key with a root's own items, skips those item
            // names so they are not read as map keys.
            Set<String> reserved = parent ? reservedNames(key) : Set.of();
            // Many properties share a segment, so this map collapses them and each key is read
            // once; it also keeps the text up to the end of the segment, quotes included, so a
            // quoted segment is looked up again exactly as it was written.
            Map<String, String> segments = new LinkedHashMap<>();
            for (String name : names) {
                if (!name.startsWith(key + ".")) {
                    continue;
                }
                String rest = name.substring(key.length() + 1);
                NameIterator ni = new NameIterator(rest);
                String segment = ni.getNextSegment();
                // After next(), getPosition is the end of the first segment, which the substring
                // below relies on.
                ni.next();
                if (nested == ni.hasNext() && !reserved.contains(segment)) {
                    segments.put(segment, rest.substring(0, ni.getPosition()));
                }
            }
            // A HashMap, so the order of the property names is not kept in the result.
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, String> entry : segments.entrySet()) {
                // Entries have no default, and nested levels never skip reserved names because
                // parent is false.
                map.put(entry.getKey(), readValue(valueType, key + "." + entry.getValue(), ConfigItem.NO_DEFAULT, field, false));
            }
            return map;
        }

        private boolean hasPropertiesUnder(String key) {
            for (String name : names) {
                if (name.startsWith(key + ".")) {
                    return true;
                }
            }
            return false;
        }

        /** The first name segments that the config roots sharing this key use for their own items. */
        private static Set<String> reservedNames(String key) {
            Set<String> reserved = new HashSet<>();
            for (Field root : Config.class.getFields()) {
                if (rootKey(root.getType()).equals(key)) {
                    collectNames(root.getType(), reserved);
                }
            }
            return reserved;
        }

        private static void collectNames(Class<?> type, Set<String> reserved) {
            for (Field field : fields(type)) {
                String name = itemName(field, field.getAnnotation(ConfigItem.class));
                if (!name.equals(ConfigItem.PARENT)) {
                    // Only the first segment of a dotted item name is reserved: pool.size reserves
                    // pool.
                    reserved.add(name.split("\\.")[0]);
                } else if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                    collectNames(field.getType(), reserved);
                }
            }
        }

        @SuppressWarnings({ "unchecked", "rawtypes" })
        private <T> T convert(Type type, String value, Field field) throws ReflectiveOperationException {
            Class<?> raw = rawType(type);
            // A List or Set is built from one string by SmallRye's collection converter, which
            // splits on commas, so "a,b" becomes two elements, each converted with the element
            // converter.
            if (raw == List.class || raw == Set.class) {
                Converter item = converter(rawType(argument(type, 0)), field);
                return (T) Converters.newCollectionConverter(item, raw == Set.class ? HashSet::new : ArrayList::new)
                        .convert(value);
            }
            return (T) converter(raw, field).convert(value);
        }

        @SuppressWarnings({ "unchecked", "rawtypes" })
        private Converter<?> converter(Class<?> type, Field field) throws ReflectiveOperationException {
            ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
            if (convertWith != null) {
                var constructor = convertWith.value().getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
            if (type.isEnum() && !field.isAnnotationPresent(DefaultConverter.class)) {
                return HyphenateEnumConverter.of((Class) type);
            }
            // Lookup uses the boxed type, so that an int field finds the Integer converter.
            Optional<Converter<?>> converter = (Optional) config.getConverter(boxed(type));
            return converter.orElseGet(() -> Converters.getImplicitConverter(type));
        }

        private static Class<?> boxed(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            return switch (type.getName()) {
                case "boolean" -> Boolean.class;
                case "int" -> Integer.class;
                case "long" -> Long.class;
                case "float" -> Float.class;
                case "double" -> Double.class;
                case "short" -> Short.class;
                case "byte" -> Byte.class;
                // char is the only primitive left once the other seven are handled.
                default -> Character.class;
            };
        }

        private static Class<?> rawType(Type type) {
            // The type must be a Class or a ParameterizedType; a wildcard or type variable fails
            // the cast.
            return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        }

        private static Type argument(Type type, int index) {
            // The type must be parameterized: a raw Map or Optional field fails the cast.
            return ((ParameterizedType) type).getActualTypeArguments()[index];
        }
    }
}
