/*
 * Gson factory that wraps each requested type's delegate adapter in a null-safe JsonDataAdapter,
 * so a response wrapped in a single "data" key is read from its inner value. getDelegateAdapter
 * skips past this factory, so the inner adapter does not loop back into this one.
 */
package com.norrara.network2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DataUnwrapAdapterFactory implements TypeAdapterFactory {
    /**
     * Keys whose single-entry wrapper objects get unwrapped; only "data" by default.
     */
    private List<String> unwrapKeys = CollectionsKt.listOf("data");

    public final List<String> getUnwrapKeys() {
        return this.unwrapKeys;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(typeToken, "type");
        TypeAdapter nullSafe = new JsonDataAdapter(this, gson.getDelegateAdapter(this, typeToken), gson.getAdapter(JsonElement.class)).nullSafe();
        Intrinsics.checkExpressionValueIsNotNull(nullSafe, "object : TypeAdapter<T>(\u2026   }\n        }.nullSafe()");
        return nullSafe;
    }
}
