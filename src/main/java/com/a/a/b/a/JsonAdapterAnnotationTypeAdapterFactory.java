/*
 * Turns the class named in a field's @JsonAdapter annotation into that field's adapter.
 * ReflectiveTypeAdapterFactory.createBoundField calls it with the resolved field type.
 */
package com.a.a.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

/**
 * Gives the adapter that a field's @JsonAdapter names: the named class is built through the
 * constructors, and is either the TypeAdapter itself or a TypeAdapterFactory asked for the field's
 * type.
 */
public final class JsonAdapterAnnotationTypeAdapterFactory {

    public TypeAdapter<?> getTypeAdapter(ConstructorConstructor constructors, Gson context,
                                         TypeToken<?> type, JsonAdapter annotation) {
        // The named class is instantiated through whatever constructor constructors picks for it,
        // on every call.
        Object instance = constructors.get(TypeToken.get(annotation.value())).construct();
        if(instance instanceof TypeAdapter) {
            return (TypeAdapter<?>)instance;
        }
        if(instance instanceof TypeAdapterFactory) {
            // A factory may return null for a type it does not handle; createBoundField then falls
            // back to the context's adapter.
            return ((TypeAdapterFactory)instance).create(context, type);
        }
        // Any other class, such as a plain serializer, is rejected here.
        throw new IllegalArgumentException(
                "@JsonAdapter value must be a TypeAdapter or TypeAdapterFactory reference.");
    }
}
