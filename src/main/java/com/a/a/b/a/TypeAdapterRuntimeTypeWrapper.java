/*
 * Lets a field declared with a general type be written with the adapter of the value's actual
 * class. ReflectiveTypeAdapterFactory wraps every non-annotated field adapter in it and leaves
 * reading unchanged.
 */
package com.a.a.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads with the given adapter. Writes with the adapter of the value's runtime class when the
 * declared type is a class or a type variable and the runtime class differs, unless that adapter is
 * reflective and the given one is not (an adapter registered for the declared type); else with the
 * given one.
 */
final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson context;
    private final TypeAdapter<T> delegate;
    private final Type type;

    TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        return this.delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        TypeAdapter adapter = this.delegate;
        // For a field declared Animal holding a Dog, Animal.class differs from Dog.class, so the
        // Dog adapter is looked up; parameterized types such as List<String> never switch.
        if(value != null && (this.type instanceof Class || this.type instanceof TypeVariable)
                && value.getClass() != this.type) {
            TypeAdapter runtime = this.context.getAdapter(TypeToken.get(value.getClass()));
            // A custom adapter registered for the declared type is kept over a reflective one for
            // the runtime class.
            if(!reflective(runtime) || reflective(this.delegate)) {
                adapter = runtime;
            }
        }
        adapter.write(writer, value);
    }

    private static boolean reflective(TypeAdapter<?> adapter) {
        // Both this package's Adapter and Gson's internal one count as reflective.
        return adapter instanceof ReflectiveTypeAdapterFactory.Adapter
                || adapter instanceof com.google.gson.internal.bind.ReflectiveTypeAdapterFactory.Adapter;
    }
}
