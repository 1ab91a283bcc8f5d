package com.a.a.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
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
final class m<T> extends TypeAdapter<T> {
    private final Gson a;
    private final TypeAdapter<T> b;
    private final Type c;

    m(Gson context, TypeAdapter<T> delegate, Type type) {
        this.a = context;
        this.b = delegate;
        this.c = type;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        return this.b.read(reader);
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        TypeAdapter adapter = this.b;
        if(value != null && (this.c instanceof Class || this.c instanceof TypeVariable)
                && value.getClass() != this.c) {
            TypeAdapter runtime = this.a.getAdapter(TypeToken.get(value.getClass()));
            if(!reflective(runtime) || reflective(this.b)) {
                adapter = runtime;
            }
        }
        adapter.write(writer, value);
    }

    private static boolean reflective(TypeAdapter<?> adapter) {
        return adapter instanceof i.a_2 || adapter instanceof ReflectiveTypeAdapterFactory.Adapter;
    }
}
