/*
 * Gson hook that turns a JSON date value into a Date.
 */
package com.bralerix.cark.network.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the API's dates, written as ISO-8601 UTC strings or as epoch milliseconds.
 */
class DateTypeDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        // A number is read as milliseconds since the epoch, so 0 gives the epoch itself.
        if (json.asJsonPrimitive.isNumber) return Date(json.asLong)
        // A new format is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        // Text in any other shape makes parse throw ParseException.
        return format.parse(json.asString)
    }
}
