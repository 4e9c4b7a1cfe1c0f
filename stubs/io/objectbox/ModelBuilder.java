/*
 * Stand-in for ObjectBox's ModelBuilder (in memory, because ObjectBox's native core is served only
 * for x86-64 Linux): collects the model that MyObjectBox declares. build() writes it as lines of
 * text ("entity name id", "property name type id flags") instead of a FlatBuffer; the BoxStore
 * checks the registered EntityInfo classes against it when it opens.
 */
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Drops every uid argument, the value given to lastRelationId and the entity flags, all of which
 * ObjectBox writes into its model, so none of them reach the text; index ids are kept only as the
 * highest one, for the check in build().
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();
    private int lastEntityId;
    private int lastIndexId;
    private int maxEntityId;
    private int maxIndexId;

    public ModelBuilder lastEntityId(int lastEntityId, long lastEntityUid) {
        this.lastEntityId = lastEntityId;
        return this;
    }

    public ModelBuilder lastIndexId(int lastIndexId, long lastIndexUid) {
        this.lastIndexId = lastIndexId;
        return this;
    }

    public ModelBuilder lastRelationId(int lastRelationId, long lastRelationUid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    /** Fails like the native model check when an id lies above the last id declared for it. */
    public byte[] build() {
        if (maxEntityId > lastEntityId || maxIndexId > lastIndexId) {
            throw new IllegalStateException("Model ids above lastEntityId " + lastEntityId
                    + " or lastIndexId " + lastIndexId);
        }
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private final StringBuilder properties = new StringBuilder();
        private int id;
        private int lastPropertyId;
        private PropertyBuilder property;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int lastPropertyId, long lastPropertyUid) {
            this.lastPropertyId = lastPropertyId;
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            propertyDone();
            property = new PropertyBuilder(name, type);
            return property;
        }

        public ModelBuilder entityDone() {
            propertyDone();
            model.append("entity ").append(name).append(' ').append(id).append('\n')
                    .append(properties);
            maxEntityId = Math.max(maxEntityId, id);
            return ModelBuilder.this;
        }

        private void propertyDone() {
            if (property != null) {
                if (property.id > lastPropertyId) {
                    throw new IllegalStateException("Property " + name + "." + property.name
                            + " has id " + property.id + " above lastPropertyId " + lastPropertyId);
                }
                properties.append("property ").append(property.name).append(' ')
                        .append(property.type).append(' ').append(property.id).append(' ')
                        .append(property.flags).append('\n');
                property = null;
            }
        }
    }

    public class PropertyBuilder {
        private final String name;
        private final int type;
        private int id;
        private int flags;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder indexId(int indexId, long indexUid) {
            maxIndexId = Math.max(maxIndexId, indexId);
            return this;
        }
    }
}
