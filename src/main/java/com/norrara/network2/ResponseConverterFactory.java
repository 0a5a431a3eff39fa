/*
 * Retrofit converter factory that claims only response types exactly equal to BufferedSource and
 * answers with the shared ResponseBodyConverter. Returning null for other types lets Retrofit try
 * its next factory.
 */
package com.norrara.network2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ResponseConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        if (!Intrinsics.areEqual(BufferedSource.class, type)) {
            return null;
        }
        return ResponseBodyConverter.INSTANCE;
    }
}
