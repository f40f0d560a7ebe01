/*
 * Provides a property delegate that holds one value, read and written through Kotlin delegation
 * and refreshable from a styled TypedArray with loadFrom. Both loadFrom and setValue store the new
 * value in field first and then call afterSetValue, so the callback sees the updated field. The
 * companion factories build delegates for common attribute types, each reading the TypedArray
 * index defId. Most factories fall back to the current field when the attribute is absent, while
 * the color and drawable variants reset to null.
 */
package app.ui.attr

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import app.errors.emptyText
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegated property whose value can be reloaded from a styled [TypedArray].
 */
open class TypedArrayProperty<ValueType>(
    defaultValue: ValueType,
    private val onLoadFromTypedArray: TypedArrayProperty<ValueType>.(TypedArray) -> ValueType,
    private val afterSetValue: TypedArrayProperty<ValueType>.(ValueType) -> Unit = {}
) : ReadWriteProperty<Any?, ValueType> {

    // Public so that the load and after-set lambdas, which receive this delegate, can read or
    // change the stored value directly.
    var field: ValueType = defaultValue

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): ValueType {
        return field
    }

    fun loadFrom(typedArray: TypedArray) {
        // Runs the loader with this delegate as receiver, letting it use field as the fallback
        // default.
        field = onLoadFromTypedArray(typedArray)
        // Called even when the loaded value equals the previous one: an ofInt delegate at 7,
        // reloaded from an array lacking defId, stays 7 and afterSetValue(7) still runs.
        afterSetValue.invoke(this, field)
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: ValueType
    ) {
        field = value
        afterSetValue.invoke(this, value)
    }

    companion object {
        fun ofBoolean(
            defId: Int,
            defaultValue: Boolean = false,
            afterSetValue: TypedArrayProperty<Boolean>.(Boolean) -> Unit = {}
        ): TypedArrayProperty<Boolean> {
            return TypedArrayProperty<Boolean>(
                defaultValue = defaultValue,
                onLoadFromTypedArray = { array -> array.getBoolean(defId, field) },
                afterSetValue = afterSetValue
            )
        }

        fun ofCharSequence(
            defId: Int,
            defaultValue: CharSequence = emptyText(),
            afterSetValue: TypedArrayProperty<CharSequence>.(CharSequence) -> Unit = {}
        ): TypedArrayProperty<CharSequence> {
            return TypedArrayProperty<CharSequence>(
                defaultValue = defaultValue,
                onLoadFromTypedArray = { array -> array.getText(defId) ?: field },
                afterSetValue = afterSetValue
            )
        }

        fun ofColorStateList(
            defId: Int,
            defaultValue: ColorStateList? = null,
            afterSetValue: TypedArrayProperty<ColorStateList?>.(ColorStateList?) -> Unit = {}
        ): TypedArrayProperty<ColorStateList?> {
            return TypedArrayProperty<ColorStateList?>(
                defaultValue = defaultValue,
                onLoadFromTypedArray = { array -> array.getColorStateList(defId) },
                afterSetValue = afterSetValue
            )
        }

        fun ofDimensionPixelSize(
            defId: Int,
            defaultValue: Int = 0,
            afterSetValue: TypedArrayProperty<Int>.(Int) -> Unit = {}
        ): TypedArrayProperty<Int> {
            return TypedArrayProperty<Int>(
                defaultValue = defaultValue,
                onLoadFromTypedArray = { array -> array.getDimensionPixelSize(defId, field) },
                afterSetValue = afterSetValue
            )
        }

        fun ofDrawable(
            defId: Int,
            defaultValue: Drawable? = null,
            afterSetValue: TypedArrayProperty<Drawable?>.(Drawable?) -> Unit = {}
        ): TypedArrayProperty<Drawable?> {
            return TypedArrayProperty<Drawable?>(
                defaultValue = defaultValue,
                onLoadFromTypedArray = { array -> array.getDrawable(defId) },
                afterSetValue = afterSetValue
            )
        }

        fun ofInt(
            defId: Int,
            defaultValue: Int = 0,
            afterSetValue: TypedArrayProperty<Int>.(Int) -> Unit = {}
        ): TypedArrayProperty<Int> {
            return TypedArrayProperty<Int>(
                defaultValue = defaultValue,
                onLoadFromTypedArray = { array -> array.getInt(defId, field) },
                afterSetValue = afterSetValue
            )
        }

        fun ofResourceId(
            defId: Int,
            defaultValue: Int = 0,
            afterSetValue: TypedArrayProperty<Int>.(Int) -> Unit = {}
        ): TypedArrayProperty<Int> {
            return TypedArrayProperty<Int>(
                defaultValue = defaultValue,
                onLoadFromTypedArray = { array -> array.getResourceId(defId, field) },
                afterSetValue = afterSetValue
            )
        }
    }
}
