package ontime

import java.io.ByteArrayOutputStream

/** A byte stream whose buffer can be read without the copy toByteArray makes. */
class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    fun getBuffer(): ByteArray = buf
}
