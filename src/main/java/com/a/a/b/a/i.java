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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds each field of a class and its superclasses up to Object to a JSON name, skipping fields
 * excluded in both directions, and reads or writes whole objects through those bindings.
 */
public final class i implements TypeAdapterFactory {
    private final ConstructorConstructor a;
    private final FieldNamingStrategy b;
    private final Excluder c;
    private final d d;

    public i(ConstructorConstructor constructors, FieldNamingStrategy namingStrategy, Excluder excluder, d jsonAdapterFactory) {
        this.a = constructors;
        this.b = namingStrategy;
        this.c = excluder;
        this.d = jsonAdapterFactory;
    }

    public boolean a(Field field, boolean serialize) {
        return a(field, serialize, this.c);
    }

    /**
     * A field is kept for a direction only if neither its declared type nor the field itself is
     * excluded for that direction.
     */
    static boolean a(Field field, boolean serialize, Excluder excluder) {
        return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
    }

    // The annotated name comes first, followed by its alternates.
    private List<String> a(Field field) {
        SerializedName annotation = field.getAnnotation(SerializedName.class);
        List names;
        if(annotation == null) {
            // Without the annotation there is exactly one name, taken from this.b.translateName.
            names = Collections.singletonList(this.b.translateName(field));
        } else {
            String name = annotation.value();
            String[] alternates = annotation.alternate();
            if(alternates.length == 0) {
                names = Collections.singletonList(name);
            } else {
                // Sized for the primary name plus every alternate, so two alternates give a list
                // of three.
                names = new ArrayList(alternates.length + 1);
                names.add(name);
                String[] array = alternates;
                int length = alternates.length;

                for(int index = 0; index < length; ++index) {
                    String alternate = array[index];
                    names.add(alternate);
                }
            }
        }

        return names;
    }

    /**
     * Raw types not assignable to Object, which includes every primitive, get null. Otherwise the
     * constructor from this.a and the field map are built once here and shared by every later read
     * and write.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
        Class rawType = type.getRawType();
        a_2<T> result;
        if(!Object.class.isAssignableFrom(rawType)) {
            result = null;
        } else {
            ObjectConstructor constructor = this.a.get(type);
            result = new a_2(constructor, this.a(context, type, rawType));
        }

        return result;
    }

    /**
     * Builds the read and write binding for one field under one JSON name.
     */
    private b_2 a(final Gson context, final Field field, String name,
                  final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = Primitives.isPrimitive((Type)fieldType.getRawType());
        JsonAdapter jsonAdapter = field.getAnnotation(JsonAdapter.class);
        TypeAdapter mapped = null;
        if(jsonAdapter != null) {
            mapped = this.d.a(this.a, context, fieldType, jsonAdapter);
        }

        // An adapter produced from the annotation is used as is. Only when none is produced does
        // the field fall back to context.getAdapter(fieldType), and annotated records which case applied.
        final boolean annotated = mapped != null;
        if(mapped == null) {
            mapped = context.getAdapter(fieldType);
        }

        final TypeAdapter typeAdapter = mapped;
        final boolean useDeclaredAdapter = annotated;
        return new b_2(name, serialize, deserialize) {
            @Override
            void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);
                // A non-annotated adapter is wrapped in a new m on every write, given the context
                // and the declared field type.
                Object adapter = useDeclaredAdapter?typeAdapter:new m(context, typeAdapter, fieldType.getType());
                ((TypeAdapter)adapter).write(writer, fieldValue);
            }

            @Override
            void a(JsonReader reader, Object value) throws IOException, IllegalAccessException {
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
            public boolean a(Object value) throws IOException, IllegalAccessException {
                // this.i is false for alternate names, so each field is written once, under its
                // first name only.
                return this.i && field.get(value) != value;
            }
        };
    }

    /**
     * Keys are JSON names in insertion order: the class's own fields first, then each
     * superclass's. This fixes the order fields are written in. Interfaces yield an empty map.
     */
    private Map<String, b_2> a(Gson context, TypeToken<?> type, Class<?> raw) {
        LinkedHashMap result = new LinkedHashMap();
        if(!raw.isInterface()) {
            Type declaredType = type.getType();

            // current tracks the type at each level, so inherited field types resolve against the
            // subclass's type arguments.
            for(TypeToken current = type; raw != Object.class; raw = current.getRawType()) {
                Field[] fields = raw.getDeclaredFields();
                Field[] array = fields;
                int length = fields.length;

                for(int index = 0; index < length; ++index) {
                    Field field = array[index];
                    boolean serialize = this.a(field, true);
                    boolean deserialize = this.a(field, false);
                    // Fields excluded in both directions are skipped and never made accessible.
                    if(serialize || deserialize) {
                        // Needed so that private fields can be read and set by reflection.
                        field.setAccessible(true);
                        Type fieldType = $Gson$Types.resolve(current.getType(), raw, field.getGenericType());
                        List names = this.a(field);
                        b_2 previous = null;

                        for(int nameIndex = 0; nameIndex < names.size(); ++nameIndex) {
                            String name = (String)names.get(nameIndex);
                            // Alternate names are only used when reading.
                            if(nameIndex != 0) {
                                serialize = false;
                            }

                            // put returns the binding this name replaces. Only the first clash for
                            // this field is kept, for the error message.
                            b_2 replaced = (b_2)result.put(name, this.a(context, field, name, TypeToken.get(fieldType), serialize, deserialize));
                            if(previous == null) {
                                previous = replaced;
                            }
                        }

                        // A name already bound, by another field at any level or by a repeated
                        // name in this field's own list, is rejected rather than silently
                        // overwritten.
                        if(previous != null) {
                            throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.h);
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
     * One field under one JSON name: h is the name, i whether it is written, j whether it is read.
     */
    abstract static class b_2 {
        final String h;
        final boolean i;
        final boolean j;

        protected b_2(String name, boolean serialized, boolean deserialized) {
            this.h = name;
            this.i = serialized;
            this.j = deserialized;
        }

        abstract void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

        abstract void a(JsonReader reader, Object value) throws IOException, IllegalAccessException;

        abstract boolean a(Object value) throws IOException, IllegalAccessException;
    }

    public static final class a_2<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> a;
        private final Map<String, b_2> b;

        a_2(ObjectConstructor<T> constructor, Map<String, b_2> boundFields) {
            this.a = constructor;
            this.b = boundFields;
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
                instance = this.a.construct();

                try {
                    reader.beginObject();

                    while(reader.hasNext()) {
                        String name = reader.nextName();
                        b_2 bound = (b_2)this.b.get(name);
                        // Unknown names, and names bound to fields that are not read, go to
                        // reader.skipValue() instead of a field.
                        if(bound != null && bound.j) {
                            bound.a(reader, instance);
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

                reader.endObject();
            }

            return (T)instance;
        }

        @Override
        public void write(JsonWriter writer, T value) throws IOException {
            // A null object is written via writer.nullValue(), with no fields.
            if(value == null) {
                writer.nullValue();
            } else {
                writer.beginObject();

                try {
                    Iterator iterator = this.b.values().iterator();

                    while(iterator.hasNext()) {
                        b_2 bound = (b_2)iterator.next();
                        // Only bindings whose a(value) is true are written, with the name first
                        // and then the value.
                        if(bound.a(value)) {
                            writer.name(bound.h);
                            bound.a(writer, value);
                        }
                    }
                } catch (IllegalAccessException exception) {
                    throw new AssertionError(exception);
                }

                writer.endObject();
            }
        }
    }
}
