/*
 * Retrofit converter that returns the response body's buffered source, so callers read the raw
 * bytes without any parsing.
 */
package com.norrara.network2;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;

final class ResponseBodyConverter implements Converter<ResponseBody, BufferedSource> {
    public static final ResponseBodyConverter INSTANCE = new ResponseBodyConverter();

    ResponseBodyConverter() {
    }

    @Override
    public final BufferedSource convert(ResponseBody responseBody) {
        return responseBody.source();
    }
}
