/*
 * Builds reflective JSON adapters for plain classes. create asks getBoundFields for a map from
 * JSON name to BoundField. That map is built by walking the class and its superclasses, filtering
 * fields with includeField, naming them with getFieldNames and binding each name with
 * createBoundField. The map and an ObjectConstructor go into one Adapter, whose read constructs
 * the instance first and routes each JSON name through the map, and whose write walks the same map
 * in insertion order. A bound field's adapter comes either from @JsonAdapter, through
 * jsonAdapterFactory, or from the Gson context.
 */
package com.a.a.b.a;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds each field of a class and its superclasses up to Object to a JSON name, skipping fields
 * excluded in both directions, and reads or writes whole objects through those bindings.
 */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingPolicy;
    private final Excluder excluder;
    private final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructors, FieldNamingStrategy namingStrategy, Excluder excluder, JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructors;
        this.fieldNamingPolicy = namingStrategy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    public boolean includeField(Field field, boolean serialize) {
        // Uses this factory's excluder; the static overload accepts any excluder.
        return includeField(field, serialize, this.excluder);
    }

    /**
     * A field is kept for a direction only if neither its declared type nor the field itself is
     * excluded for that direction.
     */
    static boolean includeField(Field field, boolean serialize, Excluder excluder) {
        // serialize true asks about writing and false about reading; a field excluded only for
        // reading gives true and false, so it is written but never set from JSON.
        return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
    }

    // The annotated name comes first, followed by its alternates.
    private List<String> getFieldNames(Field field) {
        SerializedName annotation = field.getAnnotation(SerializedName.class);
        List<String> names;
        if(annotation == null) {
            // Without the annotation there is exactly one name, taken from fieldNamingPolicy.translateName.
            names = Collections.singletonList(this.fieldNamingPolicy.translateName(field));
        } else {
            // The annotated value is used exactly as written; fieldNamingPolicy is applied neither
            // to it nor to the alternates.
            String name = annotation.value();
            String[] alternates = annotation.alternate();
            if(alternates.length == 0) {
                names = Collections.singletonList(name);
            } else {
                // Sized for the primary name plus every alternate, so two alternates give a list
                // of three.
                names = new ArrayList<>(alternates.length + 1);
                // The primary name sits at index 0, which getBoundFields treats as the only name
                // that is written.
                names.add(name);

                for(String alternate : alternates) {
                    names.add(alternate);
                }
            }
        }

        return names;
    }

    /**
     * Raw types not assignable to Object, which includes every primitive, get null. Otherwise the
     * constructor from constructorConstructor and the field map are built once here and shared by
     * every later read and write.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
        Class rawType = type.getRawType();
        Adapter<T> result;
        if(!Object.class.isAssignableFrom(rawType)) {
            result = null;
        } else {
            ObjectConstructor<T> constructor = this.constructorConstructor.get(type);
            // getBoundFields throws IllegalArgumentException on a duplicate JSON name, so create
            // fails for such a type instead of returning an adapter.
            result = new Adapter<>(constructor, this.getBoundFields(context, type, rawType));
        }

        return result;
    }

    /**
     * Builds the read and write binding for one field under one JSON name.
     */
    private BoundField createBoundField(final Gson context, final Field field, String name,
                                        final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        // Taken from the resolved field type: int gives true and Integer gives false, so only true
        // primitives keep their old value when the JSON holds null.
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
        JsonAdapter jsonAdapter = field.getAnnotation(JsonAdapter.class);
        TypeAdapter mapped = null;
        if(jsonAdapter != null) {
            // Throws IllegalArgumentException when the annotated class is neither an adapter nor a
            // factory.
            mapped = this.jsonAdapterFactory.getTypeAdapter(this.constructorConstructor, context, fieldType, jsonAdapter);
        }

        // An adapter produced from the annotation is used as is. Only when none is produced does
        // the field fall back to context.getAdapter(fieldType), and annotated records which case applied.
        final boolean annotated = mapped != null;
        if(mapped == null) {
            // Looked up for the resolved type, so a field declared T in Box<T>, read through
            // Box<String>, uses the String adapter.
            mapped = context.getAdapter(fieldType);
        }

        // A final copy, since the anonymous BoundField captures it.
        final TypeAdapter typeAdapter = mapped;
        return new BoundField(name, serialize, deserialize) {
            @Override
            void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                // field.get reads the field from the owning object passed in as value.
                Object fieldValue = field.get(value);
                // A non-annotated adapter is wrapped in a new TypeAdapterRuntimeTypeWrapper on every
                // write, given the context and the declared field type.
                TypeAdapter adapter = annotated?typeAdapter:new TypeAdapterRuntimeTypeWrapper(context, typeAdapter, fieldType.getType());
                adapter.write(writer, fieldValue);
            }

            @Override
            void read(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                // Reading always uses the adapter unwrapped, so only the declared type decides,
                // never a runtime class.
                Object fieldValue = typeAdapter.read(reader);
                // Null is stored unless isPrimitive is set. Field.set with null on a primitive
                // field throws IllegalArgumentException, so the value already in the field is kept
                // instead.
                if(fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }

            }

            // A field that refers back to its own object is skipped.
            @Override
            public boolean writeField(Object value) throws IOException, IllegalAccessException {
                // serialized is false for alternate names, so each field is written once, under its
                // first name only.
                return this.serialized && field.get(value) != value;
            }
        };
    }

    /**
     * Keys are JSON names in insertion order: the class's own fields first, then each
     * superclass's. This fixes the order fields are written in. Interfaces yield an empty map.
     */
    private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<>();
        // Interfaces get an empty map, so read skips every name and write produces {}.
        if(!raw.isInterface()) {
            // Kept only for the error message, which names the type create was asked for.
            Type declaredType = type.getType();

            // current tracks the type at each level, so inherited field types resolve against the
            // subclass's type arguments.
            for(TypeToken<?> current = type; raw != Object.class; raw = current.getRawType()) {
                // getDeclaredFields returns only the fields declared at this level; inherited ones
                // are met on later passes of the outer loop.
                for(Field field : raw.getDeclaredFields()) {
                    boolean serialize = this.includeField(field, true);
                    boolean deserialize = this.includeField(field, false);
                    // Fields excluded in both directions are skipped and never made accessible.
                    if(serialize || deserialize) {
                        // Needed so that private fields can be read and set by reflection.
                        field.setAccessible(true);
                        // For class Box<T> { T item; } seen as Box<String>, item resolves to
                        // String.
                        Type fieldType = $Gson$Types.resolve(current.getType(), raw, field.getGenericType());
                        List<String> names = this.getFieldNames(field);
                        BoundField previous = null;

                        // Every name gets its own BoundField on the same Field, so if the JSON
                        // holds two of a field's names, both are read and the later one wins.
                        for(int nameIndex = 0; nameIndex < names.size(); ++nameIndex) {
                            String name = names.get(nameIndex);
                            // Alternate names are only used when reading.
                            if(nameIndex != 0) {
                                // serialize is recomputed for the next field, so this only affects
                                // the remaining names of the current field.
                                serialize = false;
                            }

                            // put returns the binding this name replaces. Only the first clash for
                            // this field is kept, for the error message.
                            BoundField replaced = result.put(name, this.createBoundField(context, field, name, TypeToken.get(fieldType), serialize, deserialize));
                            if(previous == null) {
                                previous = replaced;
                            }
                        }

                        // A name already bound, by another field at any level or by a repeated
                        // name in this field's own list, is rejected rather than silently
                        // overwritten.
                        if(previous != null) {
                            // Example: a subclass and its superclass both declare id. The subclass
                            // binding goes in first, the superclass's put replaces it, and the
                            // message names id.
                            throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                        }
                    }
                }

                // Moves up one level, resolving the generic superclass against current so the next
                // level's field types stay concrete.
                current = TypeToken.get($Gson$Types.resolve(current.getType(), raw, raw.getGenericSuperclass()));
            }
        }

        return result;
    }

    /**
     * One field under one JSON name: whether it is written (serialized) and read (deserialized).
     */
    abstract static class BoundField {
        /**
         * The JSON name this binding answers to; a field with alternates has one binding per name.
         */
        final String name;
        /**
         * True only for a field's first name, and only when writing that field is not excluded.
         */
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        abstract void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

        abstract void read(JsonReader reader, Object value) throws IOException, IllegalAccessException;

        /**
         * Asked by Adapter.write before write; a false result leaves out both the name and the
         * value.
         */
        abstract boolean writeField(Object value) throws IOException, IllegalAccessException;
    }

    /**
     * The adapter create returns. It holds only the constructor and the binding map, which it
     * never changes, so one instance serves every read and write of its type.
     */
    public static final class Adapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        /**
         * Keyed by every JSON name, alternates included; write relies on its insertion order.
         */
        private final Map<String, BoundField> boundFields;

        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader reader) throws IOException {
            Object instance = null;
            // A JSON null consumes the token and returns null without creating an instance.
            if(reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                // The instance exists before any field is read, so fields absent from the input
                // keep whatever the constructor set.
                instance = this.constructor.construct();

                try {
                    // Throws IllegalStateException when the next token is not an object, such as a
                    // bare string; the catch below turns that into JsonSyntaxException.
                    reader.beginObject();

                    while(reader.hasNext()) {
                        String name = reader.nextName();
                        // The lookup is by exact name, case included; alternate names find their
                        // field here too.
                        BoundField bound = this.boundFields.get(name);
                        // Unknown names, and names bound to fields that are not read, go to
                        // reader.skipValue() instead of a field.
                        if(bound != null && bound.deserialized) {
                            bound.read(reader, instance);
                        } else {
                            reader.skipValue();
                        }
                    }
                } catch (IllegalStateException exception) {
                    // IllegalStateException from the reader is rethrown wrapped in JsonSyntaxException.
                    throw new JsonSyntaxException(exception);
                } catch (IllegalAccessException exception) {
                    // setAccessible(true) was called on every bound field, so an access failure is
                    // treated as unreachable.
                    throw new AssertionError(exception);
                }

                // Reached only after hasNext returned false, so this consumes the closing brace.
                reader.endObject();
            }

            // The result is null for JSON null and otherwise the filled instance; the cast is
            // unchecked.
            return (T)instance;
        }

        @Override
        public void write(JsonWriter writer, T value) throws IOException {
            // A null object is written via writer.nullValue(), with no fields.
            if(value == null) {
                writer.nullValue();
            } else {
                // An object with no bindings, or none whose writeField is true, is written as {}.
                writer.beginObject();

                try {
                    for(BoundField bound : this.boundFields.values()) {
                        // Only bindings whose writeField(value) is true are written, with the name
                        // first and then the value.
                        if(bound.writeField(value)) {
                            writer.name(bound.name);
                            // For non-annotated fields this goes through
                            // TypeAdapterRuntimeTypeWrapper, so a subclass value is written with
                            // its own adapter.
                            bound.write(writer, value);
                        }
                    }
                } catch (IllegalAccessException exception) {
                    // The same reasoning as in read applies: every bound field was made
                    // accessible.
                    throw new AssertionError(exception);
                }

                writer.endObject();
            }
        }
    }
}
