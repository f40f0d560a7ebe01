/*
 * Gathers small top-level helpers, each doing one fixed sequence of steps. They append values to a
 * caller's StringBuilder and return its full text, concatenate strings, or create an object or
 * list and store it under a key. Others request Moshi adapters, build Kotlin property references,
 * chain RxJava operators onto a repeating Flowable, or forward log messages. The functions keep no
 * state of their own. Any state lives in the builders, maps, parcels and providers the caller
 * passes in, and several helpers mutate these.
 */
package app.util

import android.net.Uri
import android.os.Parcel
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.rx.operators.RxOperatorsKt
import com.appboy.support.AppboyLogger
import g.h.a.b.k.b.q4
import g.k.a.b
import g.k.a.k4
import g.k.a.l3
import g.k.a.s4.b.i_2
import g.l.a.JsonAdapter
import g.l.a.Moshi
import i.a.Flowable
import i.a.w0.Function
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Iterator
import java.util.LinkedHashMap
import k.j0.d.MutablePropertyReference1Impl
import k.j0.d.PropertyReference1Impl
import k.j0.d.Reflection
import k.n0.KMutableProperty1
import k.n0.KProperty1
import k.n0.b0.f.n0.f.z.b.b_2
import kotlinx.serialization.KSerializer
import kr.mellevo.protocol.StringValue
import l.b.k.nullable
import l.b.n.f_2
import l.b.n.s1
import l.b.o.o.k_2
import org.conscrypt.OpenSSLProvider
import org.reactivestreams.Publisher

/**
 * Mutates the caller's builder and returns all of its text, not only the appended part. A builder
 * holding "id=", given 42 and ";", yields "id=42;" and keeps that text for later appends.
 */
fun concatLongAndString(builder: StringBuilder, value: Long, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun concatWithMarker(builder: StringBuilder, first: String, second: String, index: Int, tag: String): String {
    builder.append(first)
    builder.append(second)
    val result = builder.toString()
    return result
}

fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

/**
 * The list is appended through its toString, so a standard list of 1 and 2 with suffix "." adds
 * "[1, 2].".
 */
fun concatList(builder: StringBuilder, list: List<*>, suffix: String): String {
    builder.append(list)
    builder.append(suffix)
    return builder.toString()
}

fun concatStringValue(builder: StringBuilder, value: StringValue, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun concatBooleanAndChar(builder: StringBuilder, flag: Boolean, ch: Char): String {
    builder.append(flag)
    builder.append(ch)
    return builder.toString()
}

fun concatBooleanAndString(builder: StringBuilder, flag: Boolean, suffix: String): String {
    builder.append(flag)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The key and the constructor name are independent. An existing entry under the key is replaced,
 * and the caller gets the new object either way.
 */
fun createAndPutInMap(name: String, map: MutableMap<String, i_2>, key: String): i_2 {
    val controller = i_2(name)
    map.put(key, controller)
    return controller
}

fun newBuilderWithChar(ch: Char): StringBuilder {
    return StringBuilder().append(ch)
}

fun newBuilderWithString(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun newBuilderStringIntString(text: String, number: Int, suffix: String): StringBuilder {
    return StringBuilder().append(text).append(number).append(suffix)
}

/**
 * Numbers append in decimal, so "w", 3, "x", 4, "" builds "w3x4". The builder is returned
 * unfinished so the caller can keep appending.
 */
fun newBuilderMixed(text: String, number: Int, middle: String, otherNumber: Int, suffix: String): StringBuilder {
    return StringBuilder().append(text).append(number).append(middle).append(otherNumber).append(suffix)
}

fun newBuilderTwoStrings(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun newBuilderThreeStrings(first: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

fun newBuilderFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}

fun newBuilderWithObject(text: String, value: k.n0.b0.f.n0.n.p1.i_2, suffix: String): StringBuilder {
    return StringBuilder().append(text).append(value).append(suffix)
}

/**
 * key1 is stored before key2, so if both keys are equal, value2 remains. The returned builder is
 * new and empty, unrelated to the stored values.
 */
fun putPairsAndNewBuilder(provider: OpenSSLProvider, key1: String, value1: String, key2: String, value2: String): StringBuilder {
    provider.put(key1, value1)
    provider.put(key2, value2)
    return StringBuilder()
}

/**
 * Always stores a fresh empty list, discarding any list already under the key. Replacing a key in
 * a LinkedHashMap keeps that key's original iteration position.
 */
fun newListPutIntoLinkedMap(map: LinkedHashMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

/**
 * The empty annotation set requests the unqualified adapter. fieldName is passed so Moshi can name
 * the field in its error messages.
 */
fun resolveAdapter(moshi: Moshi, clazz: Class<*>, fieldName: String, message: String): JsonAdapter<Any> {
    val adapter = moshi.adapter<Any>(clazz, emptySet(), fieldName)
    return adapter
}

fun newListPutIntoMap(map: MutableMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

/**
 * Writes the value, then the list size, and returns an iterator so the caller writes each element.
 * A reader must read value, count, then count elements, in that order.
 */
fun writeIntAndGetIterator(parcel: Parcel, value: Int, list: List<*>): Iterator<*> {
    parcel.writeInt(value)
    parcel.writeInt(list.size)
    return list.iterator()
}

/**
 * The suppression lets this code reach members of k_2 that are not normally visible. The exception
 * is returned rather than thrown, so a call can follow a throw keyword.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun failWithDefault(k: k_2, message: String): KotlinNothingValueException {
    k.fail(message, k.a_4)
    return KotlinNothingValueException()
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun failWithIndex(k: k_2, message: String, index: Int): KotlinNothingValueException {
    k.fail(message, index)
    return KotlinNothingValueException()
}

/**
 * With mask 3, 3 and 2 is 2, so the one-argument fail runs and index is ignored. With mask 1 the
 * result is 0, and fail gets the index.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun failWithDefaultArgs(k: k_2, message: String, index: Int, mask: Int, extra: Any?): KotlinNothingValueException {
    // Bit 2 of the default-argument mask selects the default position.
    if ((mask and 2) != 0) k.fail(message) else k.fail(message, index)
    return KotlinNothingValueException()
}

/**
 * Builds a reference from the owner class, property name and signature string, and Reflection
 * returns the KMutableProperty1 view of it.
 */
fun createMutableProperty(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
    return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
}

/**
 * Scales the span by fraction and adds offset; start enters only through the span. Start 2, end 6,
 * fraction 0.5 and offset 1 give 4 * 0.5 + 1 = 3.
 */
fun lerp(start: Float, end: Float, fraction: Float, offset: Float): Float {
    return (end - start) * fraction + offset
}

fun createProperty(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> {
    return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
}

/**
 * Multiplies before dividing, then integer division truncates toward zero. Values 7, 3, 2, 1 give
 * 21 / 2 = 10, then 11. The product is an Int and wraps past Int range.
 */
fun scaleAndOffset(value: Int, scale: Int, divisor: Int, offset: Int): Int {
    return value * scale / divisor + offset
}

fun nullableSerializer(serializer: s1): KSerializer<*> {
    return f_2(serializer).nullable
}

/**
 * repeatWhen resubscribes to source each time the handler's Publisher emits after a completion.
 * The chain then passes through subscribeOnIo and observeOnMain. onBackpressureLatest keeps only
 * the newest item when downstream falls behind.
 */
fun <T> repeatWhenOnMainLatest(source: Flowable<T>, handler: Function<in Flowable<Any>, out Publisher<*>>, name1: String, name2: String): Flowable<T> {
    val repeated = source.repeatWhen(handler)
    val result = RxOperatorsKt.observeOnMain(RxOperatorsKt.subscribeOnIo(repeated)).onBackpressureLatest()
    return result
}

fun logToAnalyticsSink(q: q4, message: String) {
    q.zzau().zzb().zza(message)
}

/**
 * Throws IndexOutOfBoundsException when index is outside 0 until length. The mapper's result is
 * returned as is, including null.
 */
fun applyCharMapper(sequence: CharSequence, index: Int, mapper: (Char) -> Any?): Any? {
    return mapper.invoke(sequence[index])
}

fun logErrorToAnalyticsSink(q: q4, message: String) {
    q.zzau().zze().zza(message)
}

fun currentUserEncodedId(): String {
    return b.urlEncodeUTF8(l3.getCurrentUser().userId)
}

fun resolveParameterizedAdapter(moshi: Moshi, type: ParameterizedType, fieldName: String, message: String): JsonAdapter<Any> {
    val adapter = moshi.adapter<Any>(type, emptySet(), fieldName)
    return adapter
}

fun logEventToAnalyticsSink(q: q4, message: String) {
    q.zzau().zzk().zza(message)
}

/**
 * capacity only sizes the initial buffer, and longer text makes the builder grow. So capacity 2
 * with "page" and 12 still returns "page12".
 */
fun buildStringWithCapacity(capacity: Int, text: String, number: Int): String {
    return StringBuilder(capacity).append(text).append(number).toString()
}

fun buildStringWithCapacityChecked(capacity: Int, first: String, second: String, ch: Char, message: String): String {
    val result = StringBuilder(capacity).append(first).append(second).append(ch).toString()
    return result
}

fun logDebugWithNumber(text: String, number: Int, tag: String) {
    Log.d(tag, text + number)
}

/**
 * Integer.toHexString treats the value as unsigned, lowercase, with no prefix: 255 appends "ff"
 * and -1 appends "ffffffff".
 */
fun appendHexInt(value: Int, builder: StringBuilder): String {
    builder.append(Integer.toHexString(value))
    return builder.toString()
}

fun logDebugAppboy(first: String, second: String, tag: String) {
    AppboyLogger.d(tag, first + second)
}

fun appendRecyclerViewValue(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.v())
    return builder.toString()
}

fun logWarningAppboy(first: String, second: String, tag: String) {
    AppboyLogger.w(tag, first + second)
}

/**
 * Class.getName gives the binary name, so a nested class appears with '$' between the outer and
 * inner names.
 */
fun appendClassName(clazz: Class<*>, builder: StringBuilder): String {
    builder.append(clazz.name)
    return builder.toString()
}

fun checkNotNullParameters(value1: String, name1: String, value2: String, name2: String, value3: String, name3: String) {
    // The compiler checks each non-null parameter on entry.
}

/**
 * The simple name is appended twice, around first. Class Foo with "->" and "!" appends
 * "Foo->Foo!".
 */
fun appendClassSimpleNames(clazz: Class<*>, builder: StringBuilder, first: String, second: String): String {
    builder.append(clazz.simpleName)
    builder.append(first)
    builder.append(clazz.simpleName)
    builder.append(second)
    return builder.toString()
}

fun appendStringCharString(builder: StringBuilder, first: String, ch: Char, second: String) {
    builder.append(first)
    builder.append(ch)
    builder.append(second)
}

fun concatStringInt(text: String, number: Int): String {
    return text + number
}

fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * The binder is read before recycle returns the parcel to the pool. The caller must not touch the
 * parcel after this call.
 */
fun readInterfaceFromParcel(parcel: Parcel): g.h.a.b.f.a {
    val result = g.h.a.b.f.a.a_2.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return result
}

/**
 * The stored value is the builder's full text, including anything it held before first and second.
 * A value already under the key is replaced.
 */
fun appendAndPutProvider(builder: StringBuilder, first: String, second: String, provider: OpenSSLProvider, key: String) {
    builder.append(first)
    builder.append(second)
    provider.put(key, builder.toString())
}

fun concatStringIntString(text: String, number: Int, suffix: String): String {
    return text + number + suffix
}

fun hasJsonObjectKey(json: k4, key: String): Boolean {
    return json.data.asJsonObject.has(key)
}

fun concatStringIntStringInt(text: String, number: Int, suffix: String, otherNumber: Int): String {
    return text + number + suffix + otherNumber
}

fun resolveTypeAdapter(moshi: Moshi, type: Type, fieldName: String, message: String): JsonAdapter<Any> {
    val adapter = moshi.adapter<Any>(type, emptySet(), fieldName)
    return adapter
}

fun concatStringLong(text: String, value: Long): String {
    return text + value
}

fun getBooleanChecked(values: b_2, index: Int, message: String): Boolean {
    val value: Boolean = values.get(index)
    return value
}

fun concatStringUri(text: String, uri: Uri): String {
    return text + uri
}

/**
 * Same chain as repeatWhenOnMainLatest but without onBackpressureLatest, so this step drops no
 * items.
 */
fun <T> repeatWhenOnMain(source: Flowable<T>, handler: Function<in Flowable<Any>, out Publisher<*>>, message: String): Flowable<T> {
    val repeated = source.repeatWhen(handler)
    return RxOperatorsKt.observeOnMain(RxOperatorsKt.subscribeOnIo(repeated))
}

fun concatStringFragmentString(text: String, fragment: Fragment, suffix: String): String {
    return text + fragment + suffix
}

/**
 * Skips subscribeOnIo, so where the source subscribes is left to its own chain or the subscribing
 * thread.
 */
fun <T> repeatWhenObserveMainLatest(source: Flowable<T>, handler: Function<in Flowable<Any>, out Publisher<*>>, name1: String, name2: String): Flowable<T> {
    val repeated = source.repeatWhen(handler)
    val result = RxOperatorsKt.observeOnMain(repeated).onBackpressureLatest()
    return result
}

/**
 * A Class concatenates through toString, giving "class Foo" or "interface Foo" rather than the
 * bare name.
 */
fun concatStringClass(text: String, clazz: Class<*>): String {
    return text + clazz
}

/**
 * A null value becomes the text "null", so "x=" with null gives "x=null".
 */
fun concatStringObject(text: String, value: Any?): String {
    return text + value
}

fun concatStringPair(first: String, second: String): String {
    return first + second
}

fun concatStringTriple(first: String, second: String, third: String): String {
    return first + second + third
}

fun concatStringType(text: String, type: Type): String {
    return text + type
}

fun createAndPutInLinkedMap(name: String, map: LinkedHashMap<String, i_2>, key: String): i_2 {
    val controller = i_2(name)
    map.put(key, controller)
    return controller
}

fun appendIntAndChar(builder: StringBuilder, value: Int, ch: Char): String {
    builder.append(value)
    builder.append(ch)
    return builder.toString()
}

fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}
