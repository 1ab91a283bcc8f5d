/*
 * Tests the reflective adapter factory of this package directly, outside Gson's usual factory
 * chain. It covers names from @SerializedName and their alternates, a field adapter picked through
 * @JsonAdapter, the refusal of two fields under one JSON name, and how field values are written by
 * their runtime type. Each test asks the factory for an adapter with a plain or a custom Gson and
 * compares exact JSON, so field order matters.
 */
package com.a.a.b.a;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** ReflectiveTypeAdapterFactory with its @JsonAdapter and runtime-type write helpers. */
public class ReflectiveAdapterTest {
    /**
     * Passed to the factory for nested adapters; only the third test swaps in a Gson with a
     * registered serializer.
     */
    private final Gson gson = new Gson();
    private final ReflectiveTypeAdapterFactory factory = new ReflectiveTypeAdapterFactory(
            new ConstructorConstructor(Collections.emptyMap()), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT,
            new JsonAdapterAnnotationTypeAdapterFactory());

    private <T> TypeAdapter<T> adapter(TypeToken<T> type) {
        // Calls the factory itself, so no adapter registered in the Gson can stand in for the
        // top-level type.
        return factory.create(gson, type);
    }

    @Test
    public void namesAlternatesAndJsonAdapter() throws IOException {
        TypeAdapter<Named> adapter = adapter(TypeToken.get(Named.class));
        Named named = new Named();
        named.title = "t";
        named.plain = 2;
        named.code = "abc";
        // title is written under its primary name headline, and code passes through Upper, so abc
        // becomes ABC; fields appear in declaration order.
        assertEquals("{\"headline\":\"t\",\"plain\":2,\"code\":\"ABC\"}", adapter.toJson(named));

        // The alternate name fills title, the unknown key other is skipped, and Upper lowers XY to
        // xy on the way in.
        Named read = adapter.fromJson("{\"name\":\"x\",\"plain\":3,\"code\":\"XY\",\"other\":1}");
        assertEquals("x", read.title);
        assertEquals(3, read.plain);
        assertEquals("xy", read.code);
        // The primary name is accepted on reading as well as the alternate.
        assertEquals("h", adapter.fromJson("{\"headline\":\"h\"}").title);
    }

    @Test
    public void twoFieldsUnderOneNameAreRefused() {
        try {
            // The clash must be reported when the adapter is created, before any JSON is read.
            adapter(TypeToken.get(Twice.class));
            fail("two fields named same");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("declares multiple JSON fields named same"));
        }
    }

    @Test
    public void fieldsAreWrittenWithTheirValuesRuntimeType() {
        Holder<Base> holder = new Holder<>();
        holder.any = new Sub();
        holder.declared = new Sub();
        holder.variable = new Sub();
        // With a plain Gson, all three are written as Sub, with the subclass field extra before
        // the inherited base, whether declared as Object, Base or the type variable.
        assertEquals("{\"any\":{\"extra\":2,\"base\":1},\"declared\":{\"extra\":2,\"base\":1},\"variable\":{\"extra\":2,\"base\":1}}",
                adapter(TypeToken.get(Holder.class)).toJson(holder));
        Gson registered = new GsonBuilder().registerTypeAdapter(Base.class,
                (JsonSerializer<Base>) (value, type, context) -> new JsonPrimitive("base")).create();
        // With a serializer for Base, the field declared as Base keeps that serializer even though
        // its value is a Sub, while the Object field and the raw Holder's T still use Sub's
        // reflective form.
        assertEquals("{\"any\":{\"extra\":2,\"base\":1},\"declared\":\"base\",\"variable\":{\"extra\":2,\"base\":1}}",
                factory.create(registered, TypeToken.get(Holder.class)).toJson(holder));
    }

    static class Named {
        /**
         * headline is used for both writing and reading; name is accepted only when reading.
         */
        @SerializedName(value = "headline", alternate = {"name"})
        String title;
        int plain;
        @JsonAdapter(Upper.class)
        String code;
    }

    /**
     * Writes upper case and reads lower case, so the round trip shows the adapter was used in both
     * directions.
     */
    static class Upper extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value.toUpperCase());
        }

        @Override
        public String read(JsonReader in) throws IOException {
            return in.nextString().toLowerCase();
        }
    }

    /**
     * Two fields under the same JSON name, which the factory has to reject.
     */
    static class Twice {
        @SerializedName("same")
        String one;
        @SerializedName("same")
        String two;
    }

    static class Base {
        int base = 1;
    }

    static class Sub extends Base {
        int extra = 2;
    }

    /**
     * The declared types are Object, Base and T; passing Holder.class as a raw type leaves T
     * unresolved.
     */
    static class Holder<T> {
        Object any;
        Base declared;
        T variable;
    }
}
