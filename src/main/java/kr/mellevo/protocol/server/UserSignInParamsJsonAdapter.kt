/*
 * Converts UserSignInParams to and from a JSON object with the keys email and password, using one
 * String adapter from the supplied Moshi for both fields. Keys may arrive in any order and unknown
 * keys are skipped, but a null value or an absent key for either field throws; toJson refuses a
 * null object and writes email before password.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [UserSignInParams] 객체를 Json 으로 변환시 이용하는 위임객체
 */
class UserSignInParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSignInParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "password"
    )
    /**
     * This one adapter is shared by both String fields, so the name passed here does not limit it
     * to email.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): UserSignInParams {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                1 ->
                    password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"email":"a"} leaves password null, so it fails here with a
        // missing-property error.
        return UserSignInParams(
            email
                ?: throw Util.missingProperty("email", "email", reader),
            password
                ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSignInParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSignInParams)"
}
