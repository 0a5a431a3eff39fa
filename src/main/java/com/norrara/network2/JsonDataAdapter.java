/*
 * Gson adapter that reads the whole JSON value as a tree first, then decides whether to unwrap it
 * before passing it to the delegate object adapter. An object with exactly one entry, whose key is
 * among the factory's unwrap keys, is read from that entry's value; anything else is read as it
 * is. Writing adds no wrapper: values go straight to the delegate.
 */
package com.norrara.network2;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class JsonDataAdapter extends TypeAdapter<Object> {
    final DataUnwrapAdapterFactory factory;
    final TypeAdapter objectAdapter;

    JsonDataAdapter(DataUnwrapAdapterFactory factory, TypeAdapter objectAdapter, TypeAdapter elementAdapter) {
        this.factory = factory;
        this.objectAdapter = objectAdapter;
        this.elementAdapter = elementAdapter;
    }

    final TypeAdapter elementAdapter;

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Intrinsics.checkParameterIsNotNull(jsonWriter, "out");
        this.objectAdapter.write(jsonWriter, obj);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        Intrinsics.checkParameterIsNotNull(jsonReader, "in");
        // Reading a full tree lets the keys be inspected before the target type is parsed.
        JsonElement jsonElement = (JsonElement) this.elementAdapter.read(jsonReader);
        Intrinsics.checkExpressionValueIsNotNull(jsonElement, "jsonElement");
        // a single-entry wrapper whose key is one of the unwrap keys is read from its value
        if (jsonElement.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> entrySet = jsonElement.getAsJsonObject().entrySet();
            // Example: {"data": {"id": 1}} is read as {"id": 1}, but {"data": {...}, "meta":
            // {...}} has two entries and is read whole, as is {"result": {...}}.
            if (entrySet.size() == 1) {
                String key = entrySet.iterator().next().getKey();
                if (key == null) {
                    key = "";
                }
                JsonElement value = entrySet.iterator().next().getValue();
                Intrinsics.checkExpressionValueIsNotNull(value, "entry_set.iterator().next().value");
                if (this.factory.getUnwrapKeys().contains(key)) {
                    return this.objectAdapter.fromJsonTree(value);
                }
            }
        }
        return this.objectAdapter.fromJsonTree(jsonElement);
    }
}
