package com.norrara.network2;

import g.f.b.Intrinsics;

import h.ResponseBody;

import i.BufferedSource;

import k.Converter;
import k.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Lets BufferedSource be used as a response type.
 */
public final class ResponseConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // The type must be exactly BufferedSource; a null return lets Retrofit try the next
        // converter factory.
        if (!Intrinsics.areEqual(BufferedSource.class, type)) {
            return null;
        }
        return ResponseBodyConverter.INSTANCE;
    }
}
