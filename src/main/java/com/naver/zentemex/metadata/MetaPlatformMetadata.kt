package com.naver.zentemex.metadata

class MetaPlatformMetadata(
        val component: MetaComponent
) : Metadata {

    /**
     * The type is namespaced by componentType, so components of different types report different
     * types.
     */
    override val type = "com.naver.zentemex.metadata.${component.componentType}"

    /**
     * Never set here, so it is always null.
     */
    override var data: Any? = null
        private set

    val componentType get() = component.componentType

    val events get() = component.events

    val isWithoutEvents get() = component.events.isEmpty()

    operator fun component1(): MetaComponent = component

    /**
     * Copies with an optional replacement component; with no argument it gives an equal instance.
     */
    fun withComponent(component: MetaComponent = this.component): MetaPlatformMetadata {
        return MetaPlatformMetadata(component)
    }

    /**
     * Equality and hash depend only on component, so two wrappers of equal components are
     * interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaPlatformMetadata) return false

        if (component != other.component) return false

        return true
    }

    override fun hashCode(): Int {
        return component.hashCode()
    }

    override fun toString(): String {
        return "MetaPlatformMetadata(component=$component)"
    }
}
