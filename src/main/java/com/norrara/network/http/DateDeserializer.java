/*
 * Builds a fresh SimpleDateFormat for each value, so no formatter is shared between threads. A
 * parse failure is turned into JsonParseException for Gson.
 */
package com.norrara.network.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the server's ISO-8601 UTC timestamps, e.g. 2019-05-01T12:00:00Z.
 */
public final class DateDeserializer implements JsonDeserializer<Date> {
  @Override
  public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // The Z is matched as a literal, so a value with fractional seconds before the Z, or a +02:00
    // offset in its place, fails to parse.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    try {
      // A JSON number reaches this line as its digit string, which does not match the pattern and
      // ends in JsonParseException.
      return format.parse(json.getAsString());
    } catch (ParseException e) {
      throw new JsonParseException(e);
    }
  }
}
