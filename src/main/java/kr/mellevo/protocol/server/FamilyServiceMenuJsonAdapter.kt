/*
 * Converts FamilyServiceMenu to and from a JSON object with Moshi. fromJson gathers each known key
 * into a local variable, rejects explicit nulls for the six required strings and skips unknown
 * keys. It then builds the object through the primary constructor, or, when badge was absent,
 * through Kotlin's default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes the seven properties in declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FamilyServiceMenuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FamilyServiceMenu>() {
    /**
     * Positions in this list are the indices that selectName returns and that the when branches in
     * fromJson match; -1 means a key not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
            "smallImageUrl", "largeImageUrl", "badge", "link", "loggingTitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBadgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java,
            emptySet(), "badge")

    /**
     * Filled by the first fromJson call that needs the default-argument constructor, so later
     * calls skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FamilyServiceMenu>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FamilyServiceMenu)"

    override fun fromJson(reader: JsonReader): FamilyServiceMenu {
        var title: String? = null
        var subtitle: String? = null
        var smallImageUrl: String? = null
        var largeImageUrl: String? = null
        var badge: Badge? = null
        var link: String? = null
        var loggingTitle: String? = null
        // Each set bit tells the default-argument constructor to use that parameter's default
        // value, so starting with every bit set means no defaulted parameter has been supplied
        // yet.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required string throws here, while a key that
                    // never appears is reported later through missingProperty.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                            "subtitle", reader)
                }
                2 -> {
                    smallImageUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("smallImageUrl", "smallImageUrl", reader)
                }
                3 -> {
                    largeImageUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("largeImageUrl", "largeImageUrl", reader)
                }
                4 -> {
                    badge = nullableBadgeAdapter.fromJson(reader)
                    // Clears bit 4 (0x10), which belongs to badge as the fifth parameter, so even
                    // an explicit JSON null counts as supplied and is kept as given.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                            "link", reader)
                }
                6 -> {
                    loggingTitle = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("loggingTitle", "loggingTitle", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only badge has a default, so this mask means its key was present and the plain
        // constructor is enough. Example: {"badge":null,...} leaves mask at 0xffffffef and takes
        // this path, while leaving badge out keeps 0xffffffff and falls through to the reflective
        // path below.
        if (mask == 0xffffffef.toInt()) {
            // All parameters with defaults are set
            return FamilyServiceMenu(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                smallImageUrl = smallImageUrl ?: throw Util.missingProperty("smallImageUrl",
                        "smallImageUrl", reader),
                largeImageUrl = largeImageUrl ?: throw Util.missingProperty("largeImageUrl",
                        "largeImageUrl", reader),
                badge = badge,
                link = link ?: throw Util.missingProperty("link", "link", reader),
                loggingTitle = loggingTitle ?: throw Util.missingProperty("loggingTitle",
                        "loggingTitle", reader)
            )
        }

        // The signature is the seven properties followed by the int mask and the
        // DefaultConstructorMarker that Kotlin adds to constructors with default arguments.
        val localConstructor: Constructor<FamilyServiceMenu> = this.constructorRef ?:
        FamilyServiceMenu::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Badge::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; because bit 4 is still set, the
        // constructor substitutes badge's default of null.
        return localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            smallImageUrl ?: throw Util.missingProperty("smallImageUrl", "smallImageUrl", reader),
            largeImageUrl ?: throw Util.missingProperty("largeImageUrl", "largeImageUrl", reader),
            badge,
            link ?: throw Util.missingProperty("link", "link", reader),
            loggingTitle ?: throw Util.missingProperty("loggingTitle", "loggingTitle", reader),
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value: FamilyServiceMenu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written, even when badge is null; whether a null badge appears in
        // the output then depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("smallImageUrl")
        stringAdapter.toJson(writer, value.smallImageUrl)
        writer.name("largeImageUrl")
        stringAdapter.toJson(writer, value.largeImageUrl)
        writer.name("badge")
        nullableBadgeAdapter.toJson(writer, value.badge)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("loggingTitle")
        stringAdapter.toJson(writer, value.loggingTitle)
        writer.endObject()
    }
}
