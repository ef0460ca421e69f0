package com.naver.zentemex

/**
 * 미디어에 대한 정보를 표현한 클래스입니다.
 */
open class Source(
    val id: String,
    val url: String = id,
    val data: Any = id,
    val extras: MutableMap<String, Any> = mutableMapOf(),
    val title: String? = null,
    val description: String? = null,
    val coverUrl: String? = null

) {
    /**
     * url and data default to id, so a Source built from an id alone uses the id for all three.
     */
    companion object {

        @JvmField
        val EMPTY = Source("")
    }

    /**
     * 지정하지 않은 값은 현재 값을 그대로 사용하고, [extras]는 복사본을 사용합니다.
     */
    @JvmOverloads
    fun copy(
        id: String = this.id,
        url: String = this.url,
        data: Any = this.data,
        extras: MutableMap<String, Any> = this.extras.toMutableMap(),
        title: String? = this.title,
        description: String? = this.description,
        coverUrl: String? = this.coverUrl
    ): Source = Source(id, url, data, extras, title, description, coverUrl)

    override fun toString(): String {
        // Only the class of data and the size of extras are printed, so their contents never
        // appear in the string.
        return "${javaClass.simpleName}@${Integer.toHexString(hashCode())}(id='$id', url='$url', data class=${data::class.java.name}, extras size=${extras.size}, title='$title'description='$description'coverUrl='$coverUrl')"
    }
}
