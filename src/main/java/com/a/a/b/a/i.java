package com.a.a.b.a;

import com.a.a.d_2;
import com.a.a.r;
import com.a.a.t;
import com.a.a.u;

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
public final class i implements u {
    private final com.a.a.b.c_2 a;
    private final d_2 b;
    private final com.a.a.b.d c;
    private final d d;

    public i(com.a.a.b.c_2 constructors, d_2 namingStrategy, com.a.a.b.d excluder, d jsonAdapterFactory) {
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
    static boolean a(Field field, boolean serialize, com.a.a.b.d excluder) {
        return !excluder.a(field.getType(), serialize) && !excluder.a(field, serialize);
    }

    // The annotated name comes first, followed by its alternates.
    private List<String> a(Field field) {
        com.a.a.a.c_2 annotation = field.getAnnotation(com.a.a.a.c_2.class);
        List names;
        if(annotation == null) {
            // Without the annotation there is exactly one name, taken from this.b.translateName.
            names = Collections.singletonList(this.b.translateName(field));
        } else {
            String name = annotation.a();
            String[] alternates = annotation.b();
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
    public <T> t<T> a(com.a.a.e context, com.a.a.c.a_2<T> type) {
        Class rawType = type.a();
        a_2<T> result;
        if(!Object.class.isAssignableFrom(rawType)) {
            result = null;
        } else {
            com.a.a.b.h constructor = this.a.a(type);
            result = new a_2(constructor, this.a(context, type, rawType));
        }

        return result;
    }

    /**
     * Builds the read and write binding for one field under one JSON name.
     */
    private b_2 a(final com.a.a.e context, final Field field, String name,
                  final com.a.a.c.a_2<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = com.a.a.b.i.a((Type)fieldType.a());
        com.a.a.a.b_2 jsonAdapter = field.getAnnotation(com.a.a.a.b_2.class);
        t mapped = null;
        if(jsonAdapter != null) {
            mapped = this.d.a(this.a, context, fieldType, jsonAdapter);
        }

        // An adapter produced from the annotation is used as is. Only when none is produced does
        // the field fall back to context.a(fieldType), and annotated records which case applied.
        final boolean annotated = mapped != null;
        if(mapped == null) {
            mapped = context.a(fieldType);
        }

        final t typeAdapter = mapped;
        final boolean useDeclaredAdapter = annotated;
        return new b_2(name, serialize, deserialize) {
            @Override
            void a(com.a.a.d.c_2 writer, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);
                // A non-annotated adapter is wrapped in a new m on every write, given the context
                // and the declared field type.
                Object adapter = useDeclaredAdapter?typeAdapter:new m(context, typeAdapter, fieldType.b());
                ((t)adapter).a(writer, fieldValue);
            }

            @Override
            void a(com.a.a.d.a_2 reader, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.b(reader);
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
    private Map<String, b_2> a(com.a.a.e context, com.a.a.c.a_2<?> type, Class<?> raw) {
        LinkedHashMap result = new LinkedHashMap();
        if(!raw.isInterface()) {
            Type declaredType = type.b();

            // current tracks the type at each level, so inherited field types resolve against the
            // subclass's type arguments.
            for(com.a.a.c.a_2 current = type; raw != Object.class; raw = current.a()) {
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
                        Type fieldType = com.a.a.b.b_2.a(current.b(), raw, field.getGenericType());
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
                            b_2 replaced = (b_2)result.put(name, this.a(context, field, name, com.a.a.c.a_2.a(fieldType), serialize, deserialize));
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
                current = com.a.a.c.a_2.a(com.a.a.b.b_2.a(current.b(), raw, raw.getGenericSuperclass()));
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

        abstract void a(com.a.a.d.c_2 writer, Object value) throws IOException, IllegalAccessException;

        abstract void a(com.a.a.d.a_2 reader, Object value) throws IOException, IllegalAccessException;

        abstract boolean a(Object value) throws IOException, IllegalAccessException;
    }

    public static final class a_2<T> extends t<T> {
        private final com.a.a.b.h<T> a;
        private final Map<String, b_2> b;

        a_2(com.a.a.b.h<T> constructor, Map<String, b_2> boundFields) {
            this.a = constructor;
            this.b = boundFields;
        }

        @Override
        public T b(com.a.a.d.a_2 reader) throws IOException {
            Object instance = null;
            // A JSON null consumes the token and returns null without creating an instance.
            if(reader.f() == com.a.a.d.b_2.NULL) {
                reader.j();
            } else {
                // The instance exists before any field is read, so fields absent from the input
                // keep whatever the constructor set.
                instance = this.a.a();

                try {
                    reader.c();

                    while(reader.e()) {
                        String name = reader.g();
                        b_2 bound = (b_2)this.b.get(name);
                        // Unknown names, and names bound to fields that are not read, go to
                        // reader.n() instead of a field.
                        if(bound != null && bound.j) {
                            bound.a(reader, instance);
                        } else {
                            reader.n();
                        }
                    }
                } catch (IllegalStateException exception) {
                    // IllegalStateException from the reader is rethrown wrapped in r.
                    throw new r(exception);
                } catch (IllegalAccessException exception) {
                    // setAccessible(true) was called on every bound field, so an access failure is
                    // treated as unreachable.
                    throw new AssertionError(exception);
                }

                reader.d();
            }

            return (T)instance;
        }

        @Override
        public void a(com.a.a.d.c_2 writer, T value) throws IOException {
            // A null object is written via writer.f(), with no fields.
            if(value == null) {
                writer.f();
            } else {
                writer.d();

                try {
                    Iterator iterator = this.b.values().iterator();

                    while(iterator.hasNext()) {
                        b_2 bound = (b_2)iterator.next();
                        // Only bindings whose a(value) is true are written, with the name first
                        // and then the value.
                        if(bound.a(value)) {
                            writer.a(bound.h);
                            bound.a(writer, value);
                        }
                    }
                } catch (IllegalAccessException exception) {
                    throw new AssertionError(exception);
                }

                writer.e();
            }
        }
    }
}
